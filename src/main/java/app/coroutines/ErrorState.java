package app.coroutines;

public final class ErrorState extends State {

    public final Throwable error;

    /**
     * The version is supplied by the caller, unlike Failure, which always uses Integer.MAX_VALUE.
     */
    public ErrorState(int version, Throwable error) {
        super(version);
        this.error = error;
    }
}
