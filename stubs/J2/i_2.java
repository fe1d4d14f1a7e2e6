// Stand-in for datatransport's EventInternal under a shortened name: holds the real one.
package J2;

import com.google.android.datatransport.runtime.EventInternal;

public final class i_2 {
    public final EventInternal real;

    public i_2(EventInternal real) {
        this.real = real;
    }
}
