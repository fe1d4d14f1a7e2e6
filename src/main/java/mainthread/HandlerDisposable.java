package mainthread;

import coroutines.Disposable;

public final class HandlerDisposable implements Disposable {
    public final HandlerDispatcher handler;
    public final Runnable block;

    public HandlerDisposable(final HandlerDispatcher handler, final Runnable block) {
        this.handler = handler;
        this.block = block;
    }

    @Override
    public final void dispose() {
        this.handler.handler.removeCallbacks(this.block);
    }
}
