package app.wiring

import android.content.Context
import android.net.ConnectivityManager
import app.connection.ConnectionServiceImpl
import app.context.ContextModule
import app.conversation.ConversationServiceImpl
import app.conversation.state.ConversationReducer
import app.conversation.state.NetworkStateListener
import app.conversation2.ConversationRepository
import app.fields.FieldPreferences
import app.inject.InstanceProvider
import app.settings.SettingsLoader
import auth.AuthApi
import cache.CacheHolder
import contexts.ContextScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import prefs.PreferenceStore
import retrofit2.Retrofit
import storage.KeyValueStore
import viewmodel.ViewModelHolder

/**
 * Makes the conversation service: the conversation API on the app's Retrofit, the repository with
 * its cache on the device's storage, the store with its reducer, and the connection service on the
 * device's ConnectivityManager.
 */
internal class ConversationServiceFactory(
    private val ctx: ContextModule,
    private val retrofit: InstanceProvider,
    private val settings: InstanceProvider,
) : InstanceProvider {
    override fun get(): Any {
        val context = ctx.client.context
        val scope = ContextScope(SupervisorJob() + Dispatchers.Default)
        val repository = ConversationRepository(
            (retrofit.get() as Retrofit).create(AuthApi::class.java),
            settings.get() as SettingsLoader,
            CacheHolder(KeyValueStore(context.getSharedPreferences("conversations", Context.MODE_PRIVATE))),
            Dispatchers.IO,
        )
        val fields = FieldPreferences(PreferenceStore(context.getSharedPreferences("fields", Context.MODE_PRIVATE)))
        val store = ViewModelHolder(scope, ConversationReducer(fields, repository)::reduce)
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConversationServiceImpl(repository, ConnectionServiceImpl(manager), store, NetworkStateListener(manager, scope), scope)
    }
}
