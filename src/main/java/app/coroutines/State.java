/*
 * Base of the store states; each state carries one final int version.
 */
package app.coroutines;

public abstract class State {

    public final int version;

    public State(int version) {
        this.version = version;
    }
}
