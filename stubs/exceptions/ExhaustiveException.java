// Stands in for kotlin-stdlib's kotlin.NoWhenBranchMatchedException under a shortened name.
package exceptions;

public class ExhaustiveException extends kotlin.NoWhenBranchMatchedException {
    public ExhaustiveException(int unused) {
    }
}
