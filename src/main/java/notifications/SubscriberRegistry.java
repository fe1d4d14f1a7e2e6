package notifications;

import kotlinx.coroutines.CoroutineScope;

import java.util.LinkedHashSet;

public final class SubscriberRegistry {
    public final LinkedHashSet subscribers;
    public final CoroutineScope owner;

    public SubscriberRegistry(final CoroutineScope owner) {
        this.owner = owner;
        this.subscribers = new LinkedHashSet();
    }
}
