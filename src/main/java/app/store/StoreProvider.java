package app.store;

import app.conversation.store.ConversationStore;
import app.inject.InstanceProvider;

/**
 * A provider of the app's components: kind 2 gives the conversation store that the service's login
 * and logout results belong to.
 */
public final class StoreProvider implements InstanceProvider {
    public final InstanceProvider source;
    public final int kind;

    public StoreProvider(InstanceProvider source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 2) return new ConversationStore();
        throw new UnsupportedOperationException("StoreProvider kind " + kind + " is not wired yet");
    }
}
