package app.wiring;

import app.binding.LinkedProvider;
import app.binding.ModuleProvider;
import app.builders.ListBuilder;
import app.compat.CompatAdapter;
import app.context.ContextModule;
import app.dispatch2.IndexedProvider;
import app.dispatch2.TaggedWrapper;
import app.inject.InstanceProvider;
import app.lambdas.HeaderBuilder;
import app.modules.PushModule;
import app.network.NetworkModule;
import app.prefs.PreferenceFactory;
import app.proactive.ProactiveProvider;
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
    public final InstanceProvider context;
    public final InstanceProvider executor;
    public final LinkedProvider bridge;
    public final InstanceProvider service;
    public final InstanceProvider repository;
    public final InstanceProvider pipeline;
    public final InstanceProvider scheduler;
    public final InstanceProvider messenger;
    public final InstanceProvider store;
    public final InstanceProvider settings;
    public final InstanceProvider registry;
    public final InstanceProvider preferences;
    /** The conversation service (an app.conversation.ConversationService), made once. */
    public final InstanceProvider conversationService;

    public AppComponents(
        ContextModule ctx,
        NetworkModule network,
        PushModule push
    ) {
        this.self = this;
        this.client = Providers.scoped(new CallbackAdapter(0, ctx));
        this.context = Providers.scoped(new ProviderFactory(0, ctx));
        this.executor = Providers.scoped(new TaggedWrapper(27, ctx));
        // This is the only field not wrapped by Providers.scoped. It depends on both executor and
        // context, so those two must be assigned first.
        this.bridge = new LinkedProvider(executor, context, 1);
        this.repository = Providers.scoped(new LinkedProvider(context, bridge, 0));
        // manager and planner stay local. They are reachable only through the providers built from
        // them.
        InstanceProvider manager = Providers.scoped(new ModuleProvider(network, executor, 0));
        this.service = Providers.scoped(new HeaderBuilder(network, repository, manager, 7));
        this.scheduler = Providers.scoped(new ListBuilder(7, network));
        InstanceProvider planner = Providers.scoped(new ModuleProvider(network, scheduler, 1));
        // Takes context, service and planner, so it must follow all three.
        this.messenger = Providers.scoped(new q_2(network, context, service, planner, 4));
        InstanceProvider controller = Providers.scoped(new CompatAdapter(15, ctx, messenger));
        // controller, scheduler and context must already exist here. Moving this line earlier
        // would pass null providers.
        InstanceProvider handler = Providers.scoped(new ProactiveProvider(controller, scheduler, context, 3));
        this.pipeline = Providers.scoped(new SettingsProvider(handler));
        // store, preferences and registry all draw on the push module. store is built from the
        // scoped channel rather than from push directly.
        InstanceProvider channel = Providers.scoped(new ChannelFactory(29, push));
        this.store = Providers.scoped(new StoreProvider(channel, 2));
        this.settings = Providers.scoped(new ModuleFactory(1, ctx));
        this.preferences = Providers.scoped(new IndexedProvider(29, push));
        this.registry = Providers.scoped(new PreferenceFactory(29, push));
        // Made from the providers above (through self), so it follows them all.
        this.conversationService = Providers.scoped(new ConversationServiceFactory(self));
    }
}
