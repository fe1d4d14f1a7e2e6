// Stands in for kotlinx-coroutines-android's HandlerContext: the real dispatcher over a Handler.
package mainthread;

import android.os.Handler;

import kotlinx.coroutines.android.HandlerDispatcherKt;

public final class HandlerDispatcher {
    public final Handler handler;
    public final kotlinx.coroutines.android.HandlerDispatcher dispatcher;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
        this.dispatcher = HandlerDispatcherKt.from(handler);
    }
}
