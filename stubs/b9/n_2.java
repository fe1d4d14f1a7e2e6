// Stands in for kotlin-reflect's MemberScope (a: its variables, g: its functions) under a shortened name: wraps the real one.
package b9;

public final class n_2 {
    public final kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope real;

    public n_2(kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope real) {
        this.real = real;
    }

    public final java.util.Collection a(R8.f_2 name, A8.b_2 location) {
        return real.getContributedVariables(name.real, location.real);
    }

    public final java.util.Collection g(R8.f_2 name, A8.b_2 location) {
        return real.getContributedFunctions(name.real, location.real);
    }
}
