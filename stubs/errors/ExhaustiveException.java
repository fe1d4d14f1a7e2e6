// Stands in for kotlin.NoWhenBranchMatchedException (kotlin-stdlib) under a shortened name: the
// error a `when` over every case throws when no case matched.
package errors;

public class ExhaustiveException extends kotlin.NoWhenBranchMatchedException {
    public ExhaustiveException(int kind) {
        super();
    }
}
