// Stands in for kotlinx-coroutines' CompletableDeferredImpl (private there): a CompletableDeferred
// on the real JobSupport, as kotlinx builds it.
package u9;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause1;

/**
 * Both complete and completeExceptionally finish the job through W; the exception is first wrapped
 * in CompletedExceptionally.
 */
public class r_2 extends q0_2 implements kotlinx.coroutines.CompletableDeferred {
    public r_2(Job parent) {
        super(true);
        initParentJob(parent);
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    @Override
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public Object await(Continuation continuation) {
        return awaitInternal(continuation);
    }

    @Override
    public SelectClause1 getOnAwait() {
        return (SelectClause1) getOnAwaitInternal();
    }

    @Override
    public boolean complete(Object value) {
        return W(value);
    }

    @Override
    public boolean completeExceptionally(Throwable exception) {
        return W(new kotlinx.coroutines.CompletedExceptionally(exception, false));
    }
}
