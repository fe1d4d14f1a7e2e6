// Stand-in for the Flutter embedding's FlutterLoader step that completes initialisation on the
// main thread and then posts the caller's callback to its handler (a host; this host's loader has
// nothing left to complete).
package H;

import android.content.Context;
import android.os.Handler;

public final class N_2 implements Runnable {
    private final c7.c_2 loader;
    private final Context context;
    private final Handler handler;
    private final Y6.y_2 callback;

    public N_2(c7.c_2 loader, Context context, Handler handler, Y6.y_2 callback) {
        this.loader = loader;
        this.context = context;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void run() {
        handler.post(callback);
    }
}
