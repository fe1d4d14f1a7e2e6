package app.dispatch2;

import app.context.ContextModule;
import app.inject.InstanceProvider;

import kotlinx.coroutines.Dispatchers;

/**
 * A provider of the app's components by kind: 27 gives the dispatcher that storage and server calls
 * run on.
 */
public final class TaggedWrapper implements InstanceProvider {
    public final int kind;
    public final ContextModule module;

    /** As a builder of an action button's state (kind 2): the colours it holds. */
    public Object value;

    public TaggedWrapper(int kind) {
        this(kind, null);
    }

    public TaggedWrapper(int kind, ContextModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        if (kind == 27) return Dispatchers.getIO();
        throw new UnsupportedOperationException("TaggedWrapper kind " + kind + " is not wired yet");
    }
}
