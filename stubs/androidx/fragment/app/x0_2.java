// Stand-in for androidx.fragment's FragmentTransitionImpl under a shortened name: a type.
package androidx.fragment.app;

public class x0_2 {
}
