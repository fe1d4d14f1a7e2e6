package mainthread;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {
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
