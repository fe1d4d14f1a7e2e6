// Stands in for kotlin-stdlib's kotlin.jvm.internal.Lambda under a shortened name.
package e8;

public abstract class m_2 extends kotlin.jvm.internal.Lambda {
    public m_2(int arity) {
        super(arity);
    }
}
