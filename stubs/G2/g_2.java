// Stand-in for datatransport's TransportScheduleCallback under a shortened name: hands on to it.
package G2;

import com.google.android.datatransport.TransportScheduleCallback;

public final class g_2 {
    private final TransportScheduleCallback real;

    public g_2(TransportScheduleCallback real) {
        this.real = real;
    }

    public void f(Exception error) {
        real.onSchedule(error);
    }
}
