// Stand-in for kotlin-stdlib's Result.Failure (internal to the stdlib): a failed result holding its exception.
package result;

public final class RetryableFailure {
    public final Throwable exception;

    public RetryableFailure(Throwable exception) {
        this.exception = exception;
    }
}
