package messaging

import android.Manifest
import android.content.Context
import app.config.ConversationsSource
import app.conversation.ConversationService
import app.conversations.ConversationCache
import app.conversations.ConversationItemMapper
import app.conversations.ConversationRepository
import app.conversations.TimeFormatter
import app.filter.ConversationFilter
import app.tracking.SeenTracker
import app.usecase.ConversationUseCase
import app.wiring.AppComponents
import cache.UiPersistenceStore
import items.ChatDetails
import registry.ListenerRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import settings.ConversationSource
import setup.ConversationSetup
import storage.ConversationsListCache
import storage.Storage
import tracking.MessageTimestampTracker
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity

/** The messaging scope the screens take their parts from, once the app has made it. */
object ConversationScopeProvider {
    @Volatile
    var scope: MessagingScope? = null

    fun get(): MessagingScope? = scope

    /** The same scope, under the name the conversation screen's view model and event handler call. */
    fun current(): MessagingScope? = scope
}

class MessagingScope(val messagingComponent: MessagingComponent?) {
    /** Where the messaging component's own work runs, beyond any screen (a proactive message's report). */
    val coroutineScope = MainScope()
}

/** The app's components, what the list screen shows at its top and the user's dark and light colours (null: none). */
class MessagingComponent(
    val components: AppComponents,
    val source: ConversationsSource,
    val darkColors: theme.ChatDetails? = null,
    val lightColors: theme.ChatDetails? = null,
) {
    /** The conversations shown on the conversation screen now: the screen fills it, the list's seen state reads it. */
    val registry = ListenerRegistry()

    /** What the conversation screens keep for as long as the process lives: their values (composer text, forms' answers) and when each conversation was last read. */
    val persistence = UiPersistenceStore()
    val timestamps = MessageTimestampTracker()

    fun conversationsListComponent(activity: ConversationsListActivity) = ConversationsListComponent(this)
}

/** Gives the list screen its service, repository, use case, filter, the permission it asks for and its colours. */
class ConversationsListComponent(private val component: MessagingComponent) {
    fun inject(activity: ConversationsListActivity) {
        val context = activity.applicationContext
        val service = component.components.conversationService.get() as ConversationService
        val storage = Storage(context.getSharedPreferences("conversations_list", Context.MODE_PRIVATE))
        val mapper = ConversationItemMapper(
            context,
            TimeFormatter(context),
            ConversationSource(component.source.title, component.source.title),
            ChatDetails(),
            ConversationsListCache(storage, Dispatchers.IO),
        )
        activity.service = service
        activity.source = component.source
        activity.seenTracker = SeenTracker(component.registry)
        activity.repository = ConversationRepository(service, Dispatchers.IO, Dispatchers.Default, mapper, ConversationCache())
        activity.useCase = ConversationUseCase(activity.repository)
        activity.filter = ConversationFilter(activity::render)
        activity.permissions = listOf(Manifest.permission.POST_NOTIFICATIONS)
        activity.colors = ConversationSetup.create(activity, null, null, null)
        activity.darkColors = component.darkColors
        activity.lightColors = component.lightColors
    }
}
