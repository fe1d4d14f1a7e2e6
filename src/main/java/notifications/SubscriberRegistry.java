package notifications;

import coroutines.Owner;

import java.util.LinkedHashSet;

public final class SubscriberRegistry {
    public final LinkedHashSet subscribers;
    public final Owner owner;

    public SubscriberRegistry(final Owner owner) {
        this.owner = owner;
        this.subscribers = new LinkedHashSet();
    }
}
