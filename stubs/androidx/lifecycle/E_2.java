// Stand-in for androidx.lifecycle's LifecycleOwner under a shortened name: extends it.
package androidx.lifecycle;

public interface E_2 extends LifecycleOwner {
}
