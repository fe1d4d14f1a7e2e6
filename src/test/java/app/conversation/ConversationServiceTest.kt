/*
 * Drives a ConversationService against a local ConversationServer, checking user and conversation
 * creation, uploads, sent text, message paging and network callbacks end to end. The service is
 * built through the app's component wiring, not constructed directly. JUnit creates a new instance
 * for each test, so every test gets its own started server, which the After method closes. Each
 * test builds its service with service(), which opens a new channel on that server. Results are
 * read with value(), which fails with a ClassCastException when a call returns an ErrorState
 * instead of a Success. Event checks register a listener through awaitEvent before the call that
 * triggers the event, then await it under a five-second timeout.
 */
package app.conversation

import android.content.Context
import android.net.ConnectivityManager
import app.client.Client
import app.model.AttachmentData
import app.model.ConversationActionType
import app.context.ContextModule
import app.modules.PushModule
import app.network.NetworkModule
import app.wiring.AppComponents
import app.wiring.ComponentConfig
import java.io.File
import java.net.URL
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import retrofit2.HttpException
import server.ConversationServer
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.ConversationsPagination
import zendesk.conversationkit.android.model.Message
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

@RunWith(RobolectricTestRunner::class)
class ConversationServiceTest {
    /**
     * The server returns at most two items per page, so aPageOfOlderMessagesIsLoaded sees three
     * replies as a latest page of two and one older message.
     */
    private val server = ConversationServer(pageSize = 2).start()

    @After
    fun stop() = server.close()

    /**
     * Each call opens a new channel and builds the whole component graph again. The channel's key
     * and the server's base URL configure the context module. The cast fails if the wiring
     * supplies some other implementation.
     */
    private fun service() = AppComponents(
        ContextModule(Client(RuntimeEnvironment.getApplication()), ComponentConfig(server.baseUrl, server.channelKey(server.openChannel()))),
        NetworkModule(),
        PushModule(),
    ).conversationService.get() as ConversationService

    /**
     * An ErrorState or any other non-Success value makes the first cast throw. A wrong T only
     * fails where the value is later used, because the second cast is unchecked.
     */
    private fun <T> Any?.value(): T {
        @Suppress("UNCHECKED_CAST")
        return (this as Success<*>).value as T
    }

    /** Waits for the first event that [accept] takes. */
    private fun ConversationService.awaitEvent(accept: (Event) -> Boolean): CompletableDeferred<Event> =
        CompletableDeferred<Event>().also { seen -> addListener { if (accept(it)) seen.complete(it) } }

    /**
     * Assumes the message holds text content; any other content type throws ClassCastException.
     */
    private fun Message.text() = (content as MessageContent.Text).b

    @Test
    fun aConversationIsCreatedFetchedAndListed() = runBlocking {
        val service = service()
        // Before any user exists, creating a conversation fails with the shared INVALID_STATE
        // instance.
        assertSame(InvalidStateError.INVALID_STATE, (service.createConversation(null) as ErrorState).error)
        // createUser(null) succeeds, and the service keeps that same User object as its current
        // user.
        val user = service.createUser(null).value<User>()
        assertSame(user, service.user)
        // A second createUser on the same service is refused with USER_EXISTS.
        assertSame(UserExistsError.USER_EXISTS, (service.createUser(null) as ErrorState).error)
        val created = service.createConversation(null).value<Conversation>()
        assertTrue(created.isDefault)
        assertEquals(created.id, service.fetchConversation(created.id).value<Conversation>().id)
        // loadPage(0) lists only the one conversation, and fetchUser reports the same list.
        assertEquals(listOf(created.id), service.loadPage(0).value<ConversationsPagination>().conversations.map { it.id })
        assertEquals(listOf(created.id), service.fetchUser().value<User>().conversations.map { it.id })
        // For an unknown id, the server's 404 comes back as the HttpException inside the
        // ErrorState.
        assertEquals(404, ((service.fetchConversation("unknown") as ErrorState).error as HttpException).code())
        // The referral call returns the conversation, and the server records the passed value 7
        // against it.
        assertEquals(created.id, service.sendProactiveMessageReferral(7, created.id).value<Conversation>().id)
        assertEquals(listOf(7), server.referrals(created.id))
        service.logout()
        assertNull(service.user)
    }

    @Test
    fun anUploadIsServedBackAsAnImageOrAFileByItsMediaType() = runBlocking {
        val service = service()
        // The state error comes back even though the path names no file, so no user means no
        // upload attempt is reported.
        assertSame(InvalidStateError.INVALID_STATE, (service.uploadFile(AttachmentData("x", "missing/none.txt", "text/plain")) as ErrorState).error)
        service.createUser(null)
        val conversation = service.createConversation(null).value<Conversation>()
        // Three known bytes let the test check both the recorded size and the served content.
        val file = File.createTempFile("photo", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val sent = service.uploadFile(AttachmentData(conversation.id, file.path, "image/png")).value<Message>()
        val content = sent.content as MessageContent.Image
        // 3L matches the three bytes written to the file.
        assertEquals("image/png" to 3L, content.e to content.f)
        // The content's c value is opened as a URL; the server must serve back the same bytes with
        // the same content type.
        URL(content.c).openConnection().apply {
            assertEquals("image/png", contentType)
            assertEquals(listOf<Byte>(1, 2, 3), getInputStream().readBytes().toList())
        }
        // The same PNG file sent as text/plain comes back as File content, so the kind of content
        // follows the given media type, not the file extension.
        val text = service.uploadFile(AttachmentData(conversation.id, file.path, "text/plain")).value<Message>()
        assertEquals(3L, (text.content as MessageContent.File).f)
        // The fetched conversation holds both uploads in sending order, equal to what uploadFile
        // returned.
        assertEquals(listOf(sent, text), service.fetchConversation(conversation.id).value<Conversation>().messages)
    }

    @Test
    fun aTextSentComesBackToTheListeners() = runBlocking {
        val service = service()
        service.createUser(null)
        // The listener is registered before sending, so the update event cannot be missed.
        val update = service.awaitEvent { it is ConversationUpdateEvent }
        val sent = service.sendText("hello").value<Message>()
        // If no matching event arrives within five seconds, the test fails with a timeout.
        val event = withTimeout(5000) { update.await() } as ConversationUpdateEvent
        assertEquals(sent, event.message)
        assertEquals("hello", event.message.text())
        // No conversation was created beforehand, so the event supplies the id for the fetch.
        val conversation = service.fetchConversation(event.conversationId).value<Conversation>()
        assertEquals(listOf(sent), conversation.messages)
        service.sendActivity(ConversationActionType.CONVERSATION_READ, conversation.id)
        // The server's activity for the conversation must hold exactly one entry: service.user.a
        // mapped to the read action's name.
        assertEquals(mapOf(service.user.a to "CONVERSATION_READ"), server.activity(conversation.id))
    }

    @Test
    fun aPageOfOlderMessagesIsLoaded() = runBlocking {
        val service = service()
        service.createUser(null)
        val id = service.createConversation(null).value<Conversation>().id
        // With a page size of two, three server replies mean the fetch below returns only the
        // newest two.
        for (text in listOf("one", "two", "three")) server.reply(id, text)
        val latest = service.fetchConversation(id).value<Conversation>()
        assertEquals(listOf("two", "three"), latest.messages.map { it.text() })
        assertTrue(latest.hasPrevious)
        // The first message of the latest page supplies the f value that loadMoreMessages is
        // given. The result holds the older message before the two already loaded.
        val all = service.loadMoreMessages(latest.id, latest.messages.first().f).value<Conversation>()
        assertEquals(listOf("one", "two", "three"), all.messages.map { it.text() })
        assertFalse(all.hasPrevious)
        // A fetch again (the list's, on each event) keeps the older page that the device holds.
        assertEquals(all, service.fetchConversation(id).value<Conversation>())
    }

    @Test
    fun theNetworkListenerIsRegisteredAndItsChangesReachTheListeners() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val service = service()
        val callback = shadowOf(manager).networkCallbacks.single()
        val lost = service.awaitEvent { it == ConnectionStatusChanged(ConnectionStatus.DISCONNECTED) }
        callback.onLost(ShadowNetwork.newInstance(1))
        withTimeout(5000) { lost.await() }
        val available = service.awaitEvent { it == ConnectionStatusChanged(ConnectionStatus.CONNECTED) }
        callback.onAvailable(ShadowNetwork.newInstance(1))
        withTimeout(5000) { available.await() }
        // Returns Unit so runBlocking, and therefore the test method, yields Unit rather than the
        // awaited Event. JUnit 4 needs a void test method.
        Unit
    }
}
