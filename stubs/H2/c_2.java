// Stand-in for datatransport's TransportBackend under a shortened name: a decorates an event
// through the real backend.
package H2;

import com.google.android.datatransport.runtime.backends.TransportBackend;

public final class c_2 {
    private final TransportBackend real;

    public c_2(TransportBackend real) {
        this.real = real;
    }

    public J2.i_2 a(J2.i_2 event) {
        return new J2.i_2(real.decorate(event.real));
    }
}
