package app.prefs;

import app.inject.InstanceProvider;
import app.modules.PushModule;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import notifications.SubscriberRegistry;

/**
 * A provider of the app's components: kind 29 gives the registry of the unread-count subscribers,
 * whose scope runs their work one piece at a time, in order.
 */
public final class SubscriberRegistryProvider implements InstanceProvider {
    public final int kind;
    public final PushModule module;

    public SubscriberRegistryProvider(int kind, PushModule module) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public Object get() {
        if (kind == 29) {
            CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault().limitedParallelism(1, null));
            return new SubscriberRegistry((CoroutineScope) () -> context);
        }
        throw new UnsupportedOperationException("SubscriberRegistryProvider kind " + kind + " is not wired yet");
    }
}
