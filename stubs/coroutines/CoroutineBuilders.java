// Stand-in for kotlinx-coroutines' CompletableDeferred() builder under the name the app uses.
package coroutines;

import kotlinx.coroutines.CompletableDeferredKt;

public final class CoroutineBuilders {
    private CoroutineBuilders() {
    }

    public static Completion createCompletion() {
        return new Completion(CompletableDeferredKt.CompletableDeferred(null));
    }
}
