package app.dispatch2;

import app.context.ContextModule;
import app.inject.InstanceProvider;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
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
        throw new UnsupportedOperationException("TaggedWrapper kind " + kind + " is not wired yet");
    }
}
