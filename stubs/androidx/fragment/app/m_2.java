// Stand-in for androidx.fragment's transition info under a shortened name: whether it is a pop (o).
package androidx.fragment.app;

public final class m_2 {
    public boolean o;
}
