// Stand-in for datatransport's TransportContext under a shortened name: holds the real one;
// a is its backend name.
package J2;

import com.google.android.datatransport.runtime.TransportContext;

public final class j_2 {
    public final TransportContext real;
    public final String a;

    public j_2(TransportContext real) {
        this.real = real;
        this.a = real.getBackendName();
    }
}
