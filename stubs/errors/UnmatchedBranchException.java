// Stands in for kotlin-stdlib's kotlin.NoWhenBranchMatchedException under a shortened name.
package errors;

public class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException(int unused) {
    }
}
