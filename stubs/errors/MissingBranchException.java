// Stands in for kotlin-stdlib's kotlin.NoWhenBranchMatchedException under a shortened name.
package errors;

public class MissingBranchException extends kotlin.NoWhenBranchMatchedException {
    public MissingBranchException(int unused) {
    }
}
