// Stands in for kotlin-stdlib's Lambda (kotlin.jvm.internal) under a shortened name.
package e8;

public abstract class m_2 extends kotlin.jvm.internal.Lambda {
    public m_2(int arity) {
        super(arity);
    }
}
