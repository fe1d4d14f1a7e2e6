package app.coroutines;

public abstract class State {

    /**
     * Set once in the constructor and never changed.
     */
    public final int code;

    public State(int i) {
        this.code = i;
    }
}
