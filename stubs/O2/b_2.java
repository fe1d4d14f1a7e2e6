// Stand-in for datatransport's DefaultScheduler under a shortened name: its backend registry (c,
// whose a looks a backend up by name), synchronization guard (e), event store, work scheduler and
// logger, the real ones.
package O2;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

import java.util.logging.Logger;

public final class b_2 {
    public static final Logger f = Logger.getLogger(TransportRuntime.class.getName());

    public final Registry c;
    public final Object e;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public b_2(BackendRegistry registry, Q2.k guard, EventStore eventStore, WorkScheduler workScheduler) {
        this.c = new Registry(registry);
        this.e = guard;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    public static final class Registry {
        private final BackendRegistry real;

        Registry(BackendRegistry real) {
            this.real = real;
        }

        public Object a(String name) {
            TransportBackend backend = real.get(name);
            return backend == null ? null : new H2.c_2(backend);
        }
    }
}
