package app.coroutines;

public final class ErrorState extends State {

    public final Throwable error;

    /**
     * The code is supplied by the caller, unlike Failure, which always uses Integer.MAX_VALUE.
     */
    public ErrorState(int i, Throwable th) {
        super(i);
        this.error = th;
    }
}
