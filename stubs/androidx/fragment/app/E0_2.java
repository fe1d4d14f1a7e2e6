// Stand-in for androidx.fragment's FragmentStateManager under a shortened name: its fragment (c).
package androidx.fragment.app;

public final class E0_2 {
    public final Fragment c;

    public E0_2(Fragment c) {
        this.c = c;
    }
}
