/*
 * Robolectric tests of the conversation service against a local ConversationServer, with no
 * screen. Each test builds services from fresh app components and collects the events they
 * publish. It opens the realtime connection by calling the service's registered network callback,
 * then waits for the CONNECTED_REALTIME status event. The server then replies as an agent. The
 * tests check the conversation in the MessageReceivedEvent, the fetched conversation, or the
 * published unread counts.
 */
package app.connection

import app.client.Client
import app.context.ContextModule
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationServiceImpl
import app.conversation.Event
import app.conversation.MessageReceivedEvent
import app.conversation.Success
import app.conversation.UnreadCountEvent
import app.model.ConversationActionType
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowNetwork
import server.ConversationServer
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

/** The service's realtime connection: what the server pushes, a restored user's connection, the unread count on a push. */
@RunWith(RobolectricTestRunner::class)
class RealtimeServiceTest {
    private val server = ConversationServer().start()
    private val key = server.channelKey(server.openChannel())
    /**
     * Every service made is kept here so that stop disconnects each one, including a service a
     * test has replaced.
     */
    private val services = mutableListOf<ConversationServiceImpl>()

    @After
    fun stop() = runBlocking {
        services.forEach { it.disconnect() }
        server.close()
    }

    private fun service() = (AppComponents(ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, key)), NetworkModule(), PushModule())
        .conversationService.get() as ConversationServiceImpl).also { services += it }

    /**
     * Polls every 10 ms and throws after 5 seconds, which fails the test. delay suspends rather
     * than blocks, so the coroutines sharing runBlocking's thread can still run.
     */
    private suspend fun until(done: () -> Boolean) = withTimeout(5000) { while (!done()) delay(10) }

    /** The events that [service] publishes from now on. */
    private fun events(service: ConversationServiceImpl) = CopyOnWriteArrayList<Event>().also { seen -> service.addListener { seen += it } }

    /** The device's network comes up for [service]: its realtime connection opens. */
    private suspend fun connected(service: ConversationServiceImpl) {
        // The listener is added before the callback fires, so the status event can't be missed.
        val events = events(service)
        // registered must already be set by the service, or the !! throws.
        service.connection.registered!!.onAvailable(ShadowNetwork.newInstance(1))
        until { ConnectionStatusChanged(ConnectionStatus.CONNECTED_REALTIME) in events }
    }

    /**
     * Throws unless the result is a Success holding a Conversation.
     */
    private fun Any?.conversation() = (this as Success<*>).value as Conversation

    private fun Conversation.texts() = messages.map { (it.content as MessageContent.Text).b }

    @Test
    fun aMessagePushedWhileItsConversationIsFetchedStays() = runBlocking {
        val service = service()
        service.createUser(null)
        val id = service.createConversation(null).conversation().id
        connected(service)
        val events = events(service)
        // The server makes the fetch's page, then stores an agent's message, pushed before the page is answered.
        server.beforeAnswer = {
            server.beforeAnswer = null
            server.reply(id, "pushed")
            runBlocking { until { events.any { it is MessageReceivedEvent } } }
        }
        // The hook clears itself, so only this fetch is held. It waits for the
        // MessageReceivedEvent, so the push has landed before the page is answered.
        val fetched = service.fetchConversation(id).conversation()
        // The fetched conversation keeps the pushed message, and a second fetch agrees with it.
        assertEquals(listOf("pushed") to 1, fetched.texts() to fetched.myself!!.c)
        assertEquals(listOf("pushed"), service.fetchConversation(id).conversation().texts())
    }

    @Test
    fun aMessagePushedAfterTheListReloadsJoinsTheWholeConversation() = runBlocking {
        val service = service()
        service.createUser(null)
        // The first text makes the conversation, so the user has exactly one conversation.
        for (text in listOf("one", "two")) service.sendText(text)
        val id = (service.user as User).conversations.single().id
        // Fetched first, so the service holds the whole conversation before the list page loads.
        service.fetchConversation(id)
        connected(service)
        // The list's page of conversations (each with its last message) while the conversation is shown.
        service.loadPage(0)
        // Listening starts after the page load, so only the pushed message's event is counted.
        val events = events(service)
        server.reply(id, "three")
        until { events.any { it is MessageReceivedEvent } }
        // Exactly one MessageReceivedEvent is published. Its conversation joins the push to every
        // earlier message, not only to the page's last message.
        assertEquals(listOf("one", "two", "three"), events.filterIsInstance<MessageReceivedEvent>().single().conversation.texts())
    }

    @Test
    fun aRestoredUsersConnectionOpensAndItsPushedMessagesArrive() = runBlocking {
        val first = service()
        first.createUser(null)
        val id = first.createConversation(null).conversation().id
        // The second service is built on the same device and restores the stored user by itself.
        first.disconnect()
        val service = service()
        // The test makes no call to restore the user, so it polls until the user is there.
        until { service.user != null }
        connected(service)
        val events = events(service)
        server.reply(id, "welcome back")
        until { events.any { it is MessageReceivedEvent } }
        assertEquals(listOf("welcome back"), events.filterIsInstance<MessageReceivedEvent>().single().conversation.texts())
    }

    @Test
    fun aReadConversationCountsAPushedMessageAndNotTheUsersOwn() = runBlocking {
        val service = service()
        service.createUser(null)
        service.sendText("hello")
        val id = (service.user as User).conversations.single().id
        server.reply(id, "answer")
        service.fetchConversation(id)
        connected(service)
        val counts = CopyOnWriteArrayList<Int>()
        service.addListener { if (it is UnreadCountEvent) counts += it.count }
        service.sendActivity(ConversationActionType.CONVERSATION_READ, id)
        // Marking the conversation read publishes a single count of 0.
        assertEquals(listOf(0), counts)
        val events = events(service)
        server.reply(id, "more")
        until { events.any { it is MessageReceivedEvent } }
        // The agent's pushed message publishes 1.
        assertEquals(listOf(0, 1), counts)
        service.sendText("thanks")
        // The user's own text publishes no new count.
        assertEquals(listOf(0, 1), counts)
    }
}
