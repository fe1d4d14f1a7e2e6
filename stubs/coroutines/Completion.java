// Stand-in for kotlinx-coroutines' CompletableDeferred under the name the app uses: holds the real
// one and hands on to it.
package coroutines;

import kotlinx.coroutines.CompletableDeferred;

public final class Completion {
    public final CompletableDeferred<Object> deferred;

    Completion(CompletableDeferred<Object> deferred) {
        this.deferred = deferred;
    }

    public boolean complete(Object value) {
        return deferred.complete(value);
    }
}
