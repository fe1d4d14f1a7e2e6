package app.binding;

import app.conversation.ClientId;
import app.inject.InstanceProvider;
import app.wiring.ComponentConfig;

import contexts.ContextScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.SupervisorKt;

/**
 * A provider of the app's components from two others, by kind: 1 gives a new scope for the
 * conversation service's work on the executor (first); 0 gives the conversation settings of the
 * config (first), identified by its channel key.
 */
public final class LinkedProvider implements InstanceProvider {
    public final InstanceProvider first;
    public final InstanceProvider second;
    public final int kind;

    public LinkedProvider(InstanceProvider first, InstanceProvider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) return new ContextScope(SupervisorKt.SupervisorJob(null).plus((CoroutineContext) first.get()));
        if (kind == 0) return new ClientId(((ComponentConfig) first.get()).getChannelKey());
        throw new UnsupportedOperationException("LinkedProvider kind " + kind + " is not wired yet");
    }
}
