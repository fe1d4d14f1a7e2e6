// Stands in for kotlin-stdlib's kotlin.jvm.internal.FunctionReference under another name.
package runtime;

public abstract class FunctionBase extends kotlin.jvm.internal.FunctionReference {
    public FunctionBase(int arity) {
        super(arity);
    }
}
