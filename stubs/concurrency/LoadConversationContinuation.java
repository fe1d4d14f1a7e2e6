// Stands in for kotlinx-coroutines' executor dispatcher (ExecutorCoroutineDispatcher over an ExecutorService).
package concurrency;

import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class LoadConversationContinuation {
    public final CoroutineDispatcher dispatcher;

    public LoadConversationContinuation(ExecutorService executor) {
        this.dispatcher = ExecutorsKt.from(executor);
    }
}
