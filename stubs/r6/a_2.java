// Stand-in for a Flutter plug-in's holder of a method-call result under a shortened name (a host):
// b is the result.
package r6;

public final class a_2 {
    public final i7.p_2 b;

    public a_2(i7.p_2 b) {
        this.b = b;
    }
}
