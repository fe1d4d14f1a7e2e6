/*
 * Checks two listeners over conversation events. One is the chat view model's listener, which
 * folds messages, connection status and typing into its uiState. The other is
 * ProactiveEventHandler built with kind 0, which passes sent proactive messages to
 * ProactiveCampaignTracker. Both tests use an unconfined dispatcher, so each event is handled
 * before the next assertion reads the result.
 */
package app.proactive

import androidx.lifecycle.SavedStateHandle
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationService
import app.conversation.MessageReceivedEvent
import app.conversation.ProactiveMessageEvent
import app.conversation.TypingEvent
import app.conversation.UserActivity
import app.model.ConversationActionType
import cache.UiPersistenceStore
import campaign.ProactiveCampaignType
import conversation.ChatViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import model.ProactiveMessage
import model.SentProactiveMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registry.ListenerRegistry
import settings.ConversationSource
import state.ViewModelHolder
import theme.ChatDetails
import tracking.MessageTimestampTracker
import typing.TypingStarted
import zendesk.android.internal.frontendevents.analyticsevents.model.ProactiveCampaignAnalyticsDTO
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.Message

@RunWith(RobolectricTestRunner::class)
class ProactiveEventHandlerTest {
    /** A service the chat-screen kind never calls. */
    private val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConversationService::class.java)) { _, _, _ -> null } as ConversationService

    @Test
    fun theChatScreenKindShowsMessagesStatusAndTyping() {
        // The scope runs on Dispatchers.Unconfined, so work the model launches starts in the
        // calling thread and uiState is already updated when each onEvent returns.
        val model = ChatViewModel(
            ConversationSource(title = "Support"), ChatDetails(1, 2, 3, 4), service, ViewModelHolder(), UiPersistenceStore(),
            MessageTimestampTracker(), SavedStateHandle(), ListenerRegistry(), CoroutineScope(Dispatchers.Unconfined), null,
        )
        val shown = Conversation("c1")
        // The listener matches incoming conversations against the one held in uiState, so
        // conversation c1 is put there first.
        model.uiState.value = model.uiState.value.copy(conversation = shown)
        // An event for a different conversation id must leave messageLog untouched.
        model.conversationListener.onEvent(MessageReceivedEvent(Conversation("other", l = listOf(Message("x")))))
        assertEquals(emptyList<Any>(), model.uiState.value.messageLog)
        // The shown conversation with one message fills the log. messageLog holds more than chat
        // events, hence the filterIsInstance before each message's a is read.
        model.conversationListener.onEvent(MessageReceivedEvent(shown.copy(l = listOf(Message("m1")))))
        assertEquals(listOf("m1"), model.uiState.value.messageLog.filterIsInstance<chat.ChatEvent>().map { it.message.a })
        model.conversationListener.onEvent(ConnectionStatusChanged(ConnectionStatus.DISCONNECTED))
        assertEquals(ConnectionStatus.DISCONNECTED, model.uiState.value.connectionStatus)
        // The activity's conversation id c1 matches the shown one, and a TYPING_START action
        // becomes TypingStarted carrying the user's name.
        model.conversationListener.onEvent(TypingEvent(UserActivity("c1", ConversationActionType.TYPING_START, "Ann")))
        assertEquals(TypingStarted("Ann"), model.uiState.value.typingUser)
    }

    @Test
    fun theAnalyticsKindSendsTheCampaignEvent() {
        val sent = ArrayList<ProactiveCampaignAnalyticsDTO>()
        // The sender lambda collects each DTO and ignores its second argument. c1 is the
        // conversation id the tracker puts on every event it sends.
        val tracker = ProactiveCampaignTracker(CoroutineScope(Dispatchers.Unconfined), { dto, _ -> sent.add(dto) }, "c1")
        ProactiveEventHandler(0, tracker).onEvent(ProactiveMessageEvent(SentProactiveMessage(ProactiveMessage("pm", 2))))
        // This event carries a plain string rather than a SentProactiveMessage and must send
        // nothing. The list below therefore holds only the SENT event for pm with message count 2.
        ProactiveEventHandler(0, tracker).onEvent(ProactiveMessageEvent("other"))
        assertEquals(listOf(Triple("pm", ProactiveCampaignType.SENT, 2)), sent.map { Triple(it.proactiveMessageId, it.type, it.messageCount) })
        // single() also fails if more than one event was sent.
        assertEquals("c1", sent.single().conversationId)
    }
}
