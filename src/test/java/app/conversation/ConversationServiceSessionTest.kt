/*
 * Robolectric tests of the conversation service's session against a local ConversationServer built
 * with a page size of 2. Each test builds services from fresh app components on the Robolectric
 * application. Services made one after another share its stored preferences, which is how restored
 * users are tested. value() unwraps a Success result, and awaitEvent completes a deferred from a
 * listener. until polls the server's records, the preferences or the log. The tests cover login
 * and logout, push tokens, the device's client, restore, unread counts and a pending credential.
 */
package app.conversation

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import app.client.Client
import app.context.ContextModule
import app.conversation.state.ConversationResult
import app.model.ConversationActionType
import app.modules.PushModule
import app.network.NetworkModule
import app.push.PushToken
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import cache.UiPersistenceStore
import conversation.ChatViewModel
import conversation.PendingCredentialCoroutine
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import registry.ListenerRegistry
import server.ConversationServer
import settings.ConversationSource
import state.ViewModelHolder
import theme.ChatDetails
import tracking.MessageTimestampTracker
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

/** The service's session: login and logout, this device's client, the stored user, unread counts. */
@RunWith(RobolectricTestRunner::class)
class ConversationServiceSessionTest {
    private val server = ConversationServer(pageSize = 2).start()
    private val channelKey = server.channelKey(server.openChannel())
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The tests read this preferences file to check the stored client id and visit type.
     */
    private val stored = context.getSharedPreferences("conversations", 0)

    @After
    fun stop() = server.close()

    /**
     * A different key points the components at another channel.
     */
    private fun components(key: String = channelKey) = AppComponents(ContextModule(Client(context), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())

    private fun service() = components().conversationService.get() as ConversationServiceImpl

    /**
     * Throws unless the result is a Success. The cast to T is unchecked, so a wrong T fails only
     * where the value is used.
     */
    private fun <T> Any?.value(): T {
        @Suppress("UNCHECKED_CAST")
        return (this as Success<*>).value as T
    }

    private fun ConversationService.awaitEvent(accept: (Event) -> Boolean): CompletableDeferred<Event> =
        CompletableDeferred<Event>().also { seen -> addListener { if (accept(it)) seen.complete(it) } }

    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(10) }

    @Test
    fun aUserLogsInWithAJwtAndOutOnTheServer() = runBlocking {
        val service = service()
        // Listening starts before login, so the UserEvent can't be missed.
        val seen = service.awaitEvent { it is UserEvent }
        val user = service.loginUser(server.jwt("user-1")).value<User>()
        assertEquals(user, (withTimeout(5000) { seen.await() } as UserEvent).user)
        assertEquals(user, service.user)
        // The login request carries the JWT as a bearer token.
        assertEquals("Bearer ${server.jwt("user-1")}", server.received.last { it.path.endsWith("/login") }.headers["Authorization"])
        service.logout()
        assertNull(service.user)
        // After logout no user is held, and the last request is the logout for this user.
        assertEquals("v2/apps/${server.appId}/appusers/${user.a}/logout", server.received.last().path)
    }

    @Test
    fun aRefusedJwtIsUnauthorized() = runBlocking {
        // A JWT with one extra character must be refused with an ErrorState.
        val refused = (service().loginUser(server.jwt("user-1") + "x") as ErrorState).error
        // The refusal counts as unauthorized and not as forbidden.
        assertTrue(ConversationResult.isUnauthorized(refused))
        assertFalse(ConversationResult.isForbidden(refused))
    }

    @Test
    fun thePushTokenReachesTheServerWithThisDevicesClient() = runBlocking {
        val service = service()
        // A token set before any user exists goes out with the client when the user is created.
        service.setPushToken(PushToken("first"))
        val user = service.createUser(null).value<User>()
        assertEquals("first", server.clients(user.a).values.single()["pushToken"])
        service.setPushToken(PushToken("second"))
        // The later token must reach the same single client. It is polled, because the send isn't
        // awaited here.
        until { server.clients(user.a).values.single()["pushToken"] == "second" }
    }

    @Test
    fun aMessageIsDeletedOnTheServer() = runBlocking {
        val service = service()
        service.createUser(null)
        for (text in listOf("one", "two")) service.sendText(text)
        // Deleting at 0 must leave only the second text on the server.
        assertEquals(Unit, service.deleteMessage(0).value<Unit>())
        val conversation = service.fetchConversation(service.user.conversations.single().id).value<Conversation>()
        assertEquals(listOf("two"), conversation.messages.map { (it.content as MessageContent.Text).b })
    }

    @Test
    fun theUserIsCreatedWithThisDevicesClientWhoseIdAndVisitAreStored() = runBlocking {
        val user = service().createUser(null).value<User>()
        val client = server.clients(user.a).values.single()
        // The client id sent to the server is the one stored. A first user marks the visit as NEW.
        assertEquals(stored.getString("CLIENT_ID", null), client["id"])
        assertEquals("NEW", stored.getString("VISIT_TYPE", null))
        assertEquals(context.packageName, (client["info"] as Map<*, *>)["appPackage"])
        val headers = server.received.last { it.path.endsWith("/appusers") }.headers
        assertEquals("android/conversation-kit/2.13.0", headers["X-Sdk-Identifier"])
        // The user agent ends with the device's Android release.
        assertTrue(headers["User-Agent"]!!.endsWith("; Android ${Build.VERSION.RELEASE})"))
    }

    @Test
    fun theServiceIsMadeFromTheComponentsProviders() {
        val components = components()
        val service = components.conversationService.get() as ConversationServiceImpl
        // The repository uses the components' own executor and identity instances.
        assertSame(components.executor.get(), service.repository.dispatcher)
        assertSame(components.identity.get(), service.repository.identity)
        assertEquals(context.packageName, service.repository.identity.hostAppInfo.appPackage)
        assertSame(context, (components.client.get() as Client).context)
        assertEquals(channelKey, (components.clientId.get() as ClientId).value)
    }

    @Test
    fun theUnreadCountIsPublishedAndLogged() = runBlocking {
        val service = service()
        service.createUser(null)
        val conversation = service.createConversation(null).value<Conversation>()
        val one = service.awaitEvent { it == UnreadCountEvent(1) }
        server.reply(conversation.id, "hello")
        service.fetchConversation(conversation.id)
        // Fetching the conversation with the agent's reply publishes a count of 1.
        withTimeout(5000) { one.await() }
        val none = service.awaitEvent { it == UnreadCountEvent(0) }
        service.sendActivity(ConversationActionType.CONVERSATION_READ, conversation.id)
        withTimeout(5000) { none.await() }
        // Both counts are also logged in order under tag FA.
        until { ShadowLog.getLogsForTag("FA").map { it.msg } == listOf("unread_messages {messages_count=1}", "unread_messages {messages_count=0}") }
    }

    @Test
    fun aNewServiceOnTheDeviceHasTheStoredUser() = runBlocking {
        val user = service().createUser(null).value<User>()
        assertEquals(user, service().user)
        // The second service starts with the first one's user, and the stored visit type turns to
        // RETURNING.
        until { stored.getString("VISIT_TYPE", null) == "RETURNING" }
    }

    @Test
    fun aRestoredUserStartsTheSessionAndReachesTheServer() = runBlocking {
        val first = service()
        val user = first.createUser(null).value<User>()
        first.sendText("first")
        val service = service()
        // The restore runs in the background. Once the app id is known, the session serves calls.
        until { service.repository.appId != null }
        // The one conversation made by the first service is on the first page.
        assertEquals(1, service.loadPage(0).value<ConversationsPagination>().conversations.size)
        assertTrue(service.sendText("again") is Success<*>)
        service.setPushToken(PushToken("restored"))
        until { server.clients(user.a).values.single()["pushToken"] == "restored" }
    }

    @Test
    fun aRestoredUserWhoseSessionCouldNotStartSendsOnceTheServerAnswers() = runBlocking {
        service().createUser(null)
        // The channel's settings answer an error until the channel opens.
        val service = components(server.channelKey("later")).conversationService.get() as ConversationServiceImpl
        // The first send fails while the channel is closed. Once the channel opens, the same
        // service sends and fetches with the restored user, without being built again.
        assertTrue(service.sendText("lost") !is Success<*>)
        server.openChannel("later")
        assertTrue(service.sendText("again") is Success<*>)
        assertTrue(service.fetchUser() is Success<*>)
    }

    @Test
    fun aPushTokenThatCantReachTheServerIsAnErrorEvent() = runBlocking {
        val service = service()
        service.createUser(null)
        val error = service.awaitEvent { it is ErrorEvent }
        // With the server closed, setting the token publishes an ErrorEvent.
        server.close()
        service.setPushToken(PushToken("lost"))
        withTimeout(5000) { error.await() }
        // The last expression would otherwise be the Event, and the test method must return Unit.
        Unit
    }

    @Test
    fun aConversationReadAndThenWrittenToHasNoUnread() = runBlocking {
        val service = service()
        service.createUser(null)
        service.sendText("hello")
        val id = service.user.conversations.single().id
        repeat(2) { server.reply(id, "answer") }
        service.fetchConversation(id)
        val counts = mutableListOf<Int>()
        service.addListener { if (it is UnreadCountEvent) counts += it.count }
        service.sendActivity(ConversationActionType.CONVERSATION_READ, id)
        service.sendText("thanks")
        // Reading publishes 0, and the user's own text publishes nothing more. So the two earlier
        // agent replies don't come back as unread.
        assertEquals(listOf(0), counts)
    }

    @Test
    fun aPendingCredentialConnectsTheServiceOnlyWhenNothingIsRegisteredAndItCan() = runBlocking {
        val service = service()
        // A holder with a view model on this service, unconfined scopes and a fresh listener
        // registry.
        val holder = ViewModelHolder().apply {
            viewModel = ChatViewModel(ConversationSource(title = "Support"), ChatDetails(1, 2, 3, 4), service, ViewModelHolder(), UiPersistenceStore(),
                MessageTimestampTracker(), SavedStateHandle(), ListenerRegistry(), CoroutineScope(Dispatchers.Unconfined), null)
            scope = CoroutineScope(Dispatchers.Unconfined)
            listenerRegistry = ListenerRegistry()
        }
        // canConnect is false before disconnect, and true after disconnect and one run of the
        // coroutine.
        assertFalse(holder.canConnect())
        service.disconnect()
        @Suppress("UNCHECKED_CAST")
        suspend fun run() = withContext(Dispatchers.Unconfined, PendingCredentialCoroutine(holder, "c1", null) as suspend CoroutineScope.() -> Any?)
        run()
        assertTrue(holder.canConnect())
        // With the registry's listeners field set to null by reflection, a further run leaves
        // canConnect false.
        ListenerRegistry::class.java.getField("listeners").set(holder.listenerRegistry, null)
        run()
        assertFalse(holder.canConnect())
    }
}
