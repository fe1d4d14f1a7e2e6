package app.coroutines;

public final class Failure extends State {
    public final Throwable cause;

    public Failure(Throwable th) {
        // The code is fixed at Integer.MAX_VALUE, unlike ErrorState, whose code is supplied.
        super(Integer.MAX_VALUE);
        this.cause = th;
    }
}
