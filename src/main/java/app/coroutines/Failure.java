package app.coroutines;

public final class Failure extends State {
    public final Throwable cause;

    public Failure(Throwable cause) {
        // The version is fixed at Integer.MAX_VALUE, unlike ErrorState, whose version is supplied.
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
