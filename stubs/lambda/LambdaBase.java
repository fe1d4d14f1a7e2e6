// Stands in for kotlin-stdlib's kotlin.jvm.internal.Lambda under a shortened name.
package lambda;

public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
