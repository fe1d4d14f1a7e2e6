// Stands in for kotlin-stdlib's Result.Failure: a failed runCatching holding its exception.
package outcomes;

public final class RetryableFailure {
    public final Throwable exception;

    public RetryableFailure(Throwable exception) {
        this.exception = exception;
    }
}
