// Stands in for androidx's ProcessLifecycleOwner under its shortened name: i is the process
// owner, f its lifecycle, f.a adds an observer. The host sends no process lifecycle events, so
// the observers are only kept (lifecycle-process is an AAR that the build cannot put on its
// class path: a system-scope dependency fails to resolve before the AAR is unzipped).
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class X_2 {
    public static final X_2 i = new X_2();
    public final Registry f = new Registry();

    public static final class Registry {
        public final List<LifecycleObserver> observers = new ArrayList<>();

        public void a(LifecycleObserver observer) {
            observers.add(observer);
        }
    }
}
