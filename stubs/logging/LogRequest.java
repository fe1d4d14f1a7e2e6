// Stand-in for ML Kit face detection's internals under the shortened names (mlkit face detection is not served): a log request.
package logging;

import com.google.android.gms.internal.measurement.F1_2;

public final class LogRequest {
    public final F1_2 event;
    public final int kind;

    public LogRequest(F1_2 event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
