// Stand-in for datatransport's SynchronizationGuard under a shortened name: u runs the task
// in the real guard's critical section.
package Q2;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class k {
    private final SynchronizationGuard real;

    public k(SynchronizationGuard real) {
        this.real = real;
    }

    public void u(Runnable task) {
        real.runCriticalSection(() -> {
            task.run();
            return null;
        });
    }
}
