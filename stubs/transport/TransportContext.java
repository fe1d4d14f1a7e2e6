// Stand-in for ML Kit's shared transport context under the app's name (not served): its context.
package transport;

import android.content.Context;

public final class TransportContext {
    public final Context context;

    public TransportContext(Context context) {
        this.context = context;
    }
}
