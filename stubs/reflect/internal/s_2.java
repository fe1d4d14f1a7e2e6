// Stands in for kotlin-reflect's lambdas under a shortened name: kind 7 (the one the app's
// KClassImpl makes) gives its data.
package reflect.internal;

public final class s_2 implements kotlin.jvm.functions.Function0 {
    public final Object owner;
    public final int kind;

    public s_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new v_2((k8.c_2) owner);
    }
}
