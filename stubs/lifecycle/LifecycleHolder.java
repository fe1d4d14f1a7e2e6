// Stand-in for a holder whose delegate is told when it is ready (library not identified).
package lifecycle;

public final class LifecycleHolder {
    public final Delegate delegate;

    public LifecycleHolder(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void onReady();
    }
}
