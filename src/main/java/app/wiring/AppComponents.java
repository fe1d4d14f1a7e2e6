package app.wiring;

import app.binding.LinkedProvider;
import app.binding.ModuleProvider;
import app.builders.JsonMapperProvider;
import app.compat.CompatAdapter;
import app.context.ContextModule;
import app.dispatch2.IndexedProvider;
import app.dispatch2.TaggedWrapper;
import app.inject.InstanceProvider;
import app.lambdas.HeaderBuilder;
import app.modules.PushModule;
import app.network.NetworkModule;
import app.prefs.SubscriberRegistryProvider;
import app.proactive.SettingsRepositoryProvider;
import app.push.ChannelFactory;
import app.scoping.Providers;
import app.settings.SettingsProvider;
import app.store.StoreProvider;

import com.google.firebase.messaging.q_2;

/**
 * Builds the provider graph once. The fields are final, so each provider must be created after
 * every provider it takes.
 */
public final class AppComponents {

    public final AppComponents self;

    public final InstanceProvider client;
    public final InstanceProvider config;
    public final InstanceProvider executor;
    public final LinkedProvider scope;
    public final InstanceProvider httpClient;
    public final InstanceProvider clientId;
    public final InstanceProvider settingsLoader;
    public final InstanceProvider jsonMapper;
    public final InstanceProvider retrofit;
    public final InstanceProvider store;
    public final InstanceProvider identity;
    public final InstanceProvider registry;
    public final InstanceProvider analytics;
    /** The conversation service (an app.conversation.ConversationService), made once. */
    public final InstanceProvider conversationService;

    public AppComponents(
        ContextModule ctx,
        NetworkModule network,
        PushModule push
    ) {
        this.self = this;
        this.client = Providers.scoped(new CallbackAdapter(0, ctx));
        this.config = Providers.scoped(new ProviderFactory(0, ctx));
        this.executor = Providers.scoped(new TaggedWrapper(27, ctx));
        // This is the only field not wrapped by Providers.scoped. It depends on both executor and
        // config, so those two must be assigned first.
        this.scope = new LinkedProvider(executor, config, 1);
        this.clientId = Providers.scoped(new LinkedProvider(config, scope, 0));
        // manager and converterFactory stay local. They are reachable only through the providers
        // built from them.
        InstanceProvider manager = Providers.scoped(new ModuleProvider(network, executor, 0));
        this.httpClient = Providers.scoped(new HeaderBuilder(network, clientId, manager, 7));
        this.jsonMapper = Providers.scoped(new JsonMapperProvider(7, network));
        InstanceProvider converterFactory = Providers.scoped(new ModuleProvider(network, jsonMapper, 1));
        // Takes config, httpClient and converterFactory, so it must follow all three.
        this.retrofit = Providers.scoped(new q_2(network, config, httpClient, converterFactory, 4));
        InstanceProvider settingsApi = Providers.scoped(new CompatAdapter(15, ctx, retrofit));
        // settingsApi, jsonMapper and config must already exist here. Moving this line earlier
        // would pass null providers.
        InstanceProvider settingsRepository = Providers.scoped(new SettingsRepositoryProvider(settingsApi, jsonMapper, config, 3));
        this.settingsLoader = Providers.scoped(new SettingsProvider(settingsRepository));
        // store, analytics and registry all draw on the push module. store is built from the
        // scoped channel rather than from push directly.
        InstanceProvider channel = Providers.scoped(new ChannelFactory(29, push));
        this.store = Providers.scoped(new StoreProvider(channel, 2));
        this.identity = Providers.scoped(new ModuleFactory(1, ctx));
        this.analytics = Providers.scoped(new IndexedProvider(29, push));
        this.registry = Providers.scoped(new SubscriberRegistryProvider(29, push));
        // Made from the providers above (through self), so it follows them all.
        this.conversationService = Providers.scoped(new ConversationServiceFactory(self));
    }
}
