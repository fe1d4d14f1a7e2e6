package app.binding;

import app.inject.InstanceProvider;

/**
 * A provider of the app's components whose part is not wired yet: get() says so.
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
        throw new UnsupportedOperationException("LinkedProvider kind " + kind + " is not wired yet");
    }
}
