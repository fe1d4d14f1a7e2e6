// Stands in for kotlin-stdlib's kotlin.jvm.internal.FunctionReference under a shortened name.
package e8;

public abstract class i_2 extends kotlin.jvm.internal.FunctionReference {
    public i_2(int arity) {
        super(arity);
    }
}
