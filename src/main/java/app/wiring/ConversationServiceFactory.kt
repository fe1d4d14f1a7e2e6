package app.wiring

import android.content.Context
import android.net.ConnectivityManager
import app.api.ApiResponse
import app.client.Client
import app.connection.ConnectionServiceImpl
import app.connection.RealtimeConnection
import app.conversation.ClientId
import app.conversation.ConversationServiceImpl
import app.conversation.state.BuildSdkIdentifierCoroutine
import app.conversation.state.BuildUserAgentCoroutine
import app.conversation.state.ConversationReducer
import app.conversation.state.NetworkStateListener
import app.conversation.state.ReadAppNameCoroutine
import app.conversation.state.ClientStorage
import app.conversation.store.ConversationStore
import app.conversation2.ConversationRepository
import app.fields.FieldPreferences
import app.headers.HeaderInterceptor
import app.inject.InstanceProvider
import app.network.AppUserService
import app.settings.SettingsLoader
import auth.AuthApi
import cache.CacheHolder
import contexts.ContextScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.MessagingStateBuilder
import notifications.AddSubscriberAction
import notifications.NotifyUnreadAction
import notifications.SubscriberRegistry
import okhttp3.OkHttpClient
import prefs.PreferenceStore
import retrofit2.Retrofit
import storage.KeyValueStore
import unnamed.Subscriber
import viewmodel.ViewModelHolder

/**
 * Makes the conversation service from the app's components: the conversation API on the app's
 * Retrofit (its calls carry the host app's User-Agent, SDK identifier and app name), the repository
 * with its cache, client id and visit type on the device's storage, the store with its reducer, and
 * the connection service on the device's ConnectivityManager, with the realtime connection through
 * the same client (it follows the store's network status and the repository's user). The registry
 * of unread-count subscribers follows the service's events, with the app's analytics subscribed.
 */
internal class ConversationServiceFactory(private val components: AppComponents) : InstanceProvider {
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = with(components) {
        val context = (client.get() as Client).context
        val dispatcher = executor.get() as CoroutineDispatcher
        val scope = components.scope.get() as ContextScope
        val identity = components.identity.get() as MessagingStateBuilder
        val storage = KeyValueStore(context.getSharedPreferences("conversations", Context.MODE_PRIVATE))
        val scheduler = ClientStorage(storage, dispatcher)
        // The client id tells the server which of the user's devices made a call.
        val headers = setOf("User-Agent" to BuildUserAgentCoroutine(identity, null), "X-Sdk-Identifier" to BuildSdkIdentifierCoroutine(identity, null),
            "X-App-Name" to ReadAppNameCoroutine(identity, null), "X-Client-Id" to scheduler::readClientId) as Set<Pair<String, Function1<Continuation<Any?>, Any?>>>
        // Its headers go after the app's, ahead of the last interceptor, which makes the call.
        val retrofit = (components.retrofit.get() as Retrofit).let {
            val client = (it.callFactory() as OkHttpClient).newBuilder().apply { interceptors().add(interceptors().size - 1, HeaderInterceptor(0, headers)) }
            it.newBuilder().client(client.build()).build()
        }
        val repository = ConversationRepository(retrofit.create(AuthApi::class.java), retrofit.create(AppUserService::class.java), settingsLoader.get() as SettingsLoader,
            CacheHolder(storage), dispatcher, scheduler, identity)
        val fields = FieldPreferences(PreferenceStore(context.getSharedPreferences("fields", Context.MODE_PRIVATE)))
        val reducer = ConversationReducer(fields, repository, clientId.get() as ClientId, store.get() as ConversationStore)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val holder = ViewModelHolder(scope, reducer::reduce)
        val realtime = RealtimeConnection(retrofit.callFactory() as OkHttpClient, retrofit.responseBodyConverter(ApiResponse::class.java, arrayOf()), repository, holder, scope)
        holder.addListener(realtime)
        repository.onUser = realtime::follow
        val service = ConversationServiceImpl(repository, ConnectionServiceImpl(manager, realtime), holder, NetworkStateListener(manager, scope), scope)
        val subscribers = registry.get() as SubscriberRegistry
        subscribers.owner.launch(block = AddSubscriberAction(subscribers, Subscriber(Subscriber.Service(analytics.get())), null) as suspend CoroutineScope.() -> Unit)
        service.addListener { subscribers.owner.launch(block = NotifyUnreadAction(subscribers, it, null) as suspend CoroutineScope.() -> Unit) }
        service
    }
}
