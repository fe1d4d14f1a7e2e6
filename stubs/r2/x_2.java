// Stand-in for a plug-in host under a shortened name (library not identified): b is its context.
package r2;

public final class x_2 {
    public final Object b;

    public x_2(Object b) {
        this.b = b;
    }
}
