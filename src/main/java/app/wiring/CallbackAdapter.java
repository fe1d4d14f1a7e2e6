/*
 * Serves two roles, picked by kind and by the type of target. As a provider, get returns the
 * ContextModule's client for kind 0 and otherwise builds a fresh LifecycleWatcher. As a future
 * callback on a CaptureSessionImpl target, a failure releases that session and every session
 * listed before it, then removes the session from its repository.
 */
package app.wiring;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

import app.capture.CaptureSession;
import app.capture.CaptureSessionImpl;
import app.client.Client;
import app.context.ContextModule;
import kotlinx.coroutines.flow.StateFlowKt;
import app.inject.InstanceProvider;
import app.lifecycle.LifecycleWatcher;
import app.sessions.ViewModelHolder;
import app.support.NullChecks;

public final class CallbackAdapter implements InstanceProvider, FutureCallback {

    /**
     * Chooses the branch in get; every kind other than 0 takes the watcher branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public Object get() {
        switch (this.kind) {
            case 0: {
                Client value = ((ContextModule) target).client;
                NullChecks.requireProvided(value);
                return value;
            }
            default: {
                ((ContextModule) target).getClass();
                LifecycleWatcher watcher = new LifecycleWatcher();
                // The state starts as false before the watcher is registered with the process
                // lifecycle.
                watcher.state = StateFlowKt.MutableStateFlow(Boolean.FALSE);
                // Each call to get adds one more observer to the process lifecycle.
                ProcessLifecycleOwner.get().getLifecycle().addObserver(watcher);
                return watcher;
            }
        }
    }

    /**
     * A successful result needs no action.
     */
    @Override public void onSuccess(Object result) {}
    @Override public void onFailure(Throwable t) {
        // This cast only succeeds when the adapter was built with a CaptureSessionImpl as its
        // target.
        CaptureSessionImpl session = (CaptureSessionImpl) this.target;
        session.release();
        ViewModelHolder repository = session.repository;
        // Release every session listed ahead of this one, then drop this one from the set.
        for (CaptureSession other : (ArrayList<CaptureSession>) repository.listSessions()) {
            if (other == session) {
                break;
            }
            ((CaptureSessionImpl) other).release();
        }
        // Only the removal is guarded by the repository lock; the release loop above runs outside
        // it.
        synchronized (repository.lock) {
            repository.sessions.remove(session);
        }
    }
}
