package app.proactive

import R7.v_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import app.conversation.AgentTypingEvent
import app.conversation.ClientEvent
import app.conversation.ConnectedEvent
import app.conversation.ConnectionStatus
import app.conversation.ConnectionStatusChanged
import app.conversation.ConversationListener
import app.conversation.ConversationReadEvent
import app.conversation.ConversationUpdateEvent
import app.conversation.DisconnectedEvent
import app.conversation.ErrorEvent
import app.conversation.Event
import app.conversation.MessageEvent
import app.conversation.MessageReceivedEvent
import app.conversation.ParticipantEvent
import app.conversation.ProactiveMessageEvent
import app.conversation.ResetEvent
import app.conversation.SettingsEvent
import app.conversation.TransportEvent
import app.conversation.TypingEvent
import app.conversation.UserEvent
import campaign.ProactiveCampaignType
import diagnostics.LogConfig
import conversation.ChatViewModel
import conversation.SendActivityData
import conversation.StartConversationJob
import conversations.list.collectConversationEvent
import conversations.list.ConversationsListScreenState
import conversations.list.ConversationsViewModel
import messaging.ConversationScopeProvider
import handlers.ConversationEventHandler
import handlers.ConversationEventHolder
import java.time.LocalDateTime
import java.util.Objects
import logging.ChatLogger
import messaging.ProactiveReplyCoroutine
import app.model.ConversationActionType
import model.OpenedProactiveMessage
import model.RepliedToProactiveMessage
import model.SentProactiveMessage
import typing.TypingStarted
import typing.TypingStopped
import u9.C_2

/**
 * Behaviour depends on kind. 0 handles proactive campaign analytics, 1 forwards events, 2 updates
 * the conversation screen, and any other value updates the conversations list. target must have
 * the type that kind casts it to, or the first handled event throws ClassCastException.
 */
class ProactiveEventHandler(
    val kind: Int,
    val target: Any?
) : ConversationListener {
    override fun onEvent(event: Event) {
        when(kind) {
            // Proactive campaign analytics
            0 -> {
                if (event is ProactiveMessageEvent) {
                    // Only the three proactive subtypes produce data, mapped to SENT, REPLIED_TO
                    // and OPENED. Any other subtype gives null, so nothing is sent.
                    val eventData = when (val proactiveEvent = event.proactiveEvent) {
                        is SentProactiveMessage -> proactiveEvent.message.run {
                            v_2(ProactiveCampaignType.SENT, d, e)
                        }
                        is RepliedToProactiveMessage -> proactiveEvent.message.run {
                            v_2(ProactiveCampaignType.REPLIED_TO, d, e)
                        }
                        is OpenedProactiveMessage -> proactiveEvent.message.run {
                            v_2(ProactiveCampaignType.OPENED, d, e)
                        }
                        else -> null
                    }
                    if (eventData != null) {
                        val type = eventData.a
                        val id = eventData.b
                        val messageCount = eventData.c.toInt()
                        // This cast runs only after eventData is non-null. A mismatched target
                        // therefore goes unnoticed until a matching proactive event arrives.
                        val tracker = target as ProactiveCampaignTracker
                        C_2.s(
                            tracker.scope,
                            null,
                            0,
                            SendAnalyticsCoroutine(tracker, id, type, messageCount, null),
                            3
                        )
                    }
                }
            }
            // Forwards the event to the conversation event handler
            1 -> {
                // target must be both a ConversationEventHolder and a ConversationEventHandler.
                // Either cast failing throws.
                val eventHandler = (target as ConversationEventHolder) as ConversationEventHandler
                eventHandler.handleEvent(event)
            }
            // Conversation screen updates
            2 -> {
                (target as ChatViewModel).run {
                    when(event) {
                        is MessageReceivedEvent -> {
                            val conversation = event.conversation
                            ChatLogger.level
                            // Only messages for the conversation already in uiState are handled.
                            // Messages for any other conversation leave the screen untouched.
                            if(conversation.a == uiState.value.conversation?.a) {
                                // Timestamps are recorded only while eventHandler.entries is
                                // empty.
                                if (eventHandler.entries.isEmpty()) {
                                    timestamps.record(conversation)
                                }
                                val localNotificationId = notificationId?.toInt()
                                // The proactive reply is reported at most once.
                                // hasRepliedToProactive is set and also stored in savedState under
                                // HAS_REPLIED_TO_PROACTIVE_MESSAGE.
                                if (localNotificationId != null && !hasRepliedToProactive) {
                                    // Counts messages matching the predicate in the state shown so
                                    // far and in the incoming conversation. For example, 2 shown
                                    // and 3 incoming means one new match, so the reply is
                                    // reported. With no conversation shown the baseline is 0.
                                    val agentReplies = uiState.value.conversation?.l?.count { it.c(conversation.j) } ?: 0
                                    val agentMessageCount = conversation.l.count { it.c(conversation.j) }
                                    if (agentMessageCount > agentReplies) {
                                        LogConfig.logger
                                        val conversationScope = ConversationScopeProvider.current()
                                        if (conversationScope != null) {
                                            C_2.s(
                                                conversationScope.coroutineScope,
                                                null,
                                                0,
                                                ProactiveReplyCoroutine(localNotificationId, conversationScope, 2, null),
                                                3
                                            )
                                        }
                                        // The flag is set even when no scope was available, so the
                                        // reply is not attempted again.
                                        hasRepliedToProactive = true
                                        savedState["HAS_REPLIED_TO_PROACTIVE_MESSAGE"] = true
                                    }
                                }
                                // The UI state is replaced only after the count comparison.
                                // Replacing it first would make both counts equal, and the reply
                                // would never be detected.
                                uiState.compareAndSet(null, buildUiState(conversation, "", false))
                            }
                        }
                        is ConnectionStatusChanged -> {
                            Objects.toString(event.connectionStatus)
                            ChatLogger.level

                            // The status is stored for every change, before the realtime check
                            // below.
                            uiState.compareAndSet(null, uiState.value.copy(connectionStatus = event.connectionStatus))
                            if (event.connectionStatus == ConnectionStatus.CONNECTED_REALTIME) {
                                val coroutineScopeHolder = coroutineScopeHolder
                                // A new StartConversationJob is created only when there is no
                                // previous holder or it has completed. Otherwise the existing
                                // holder is kept.
                                if (coroutineScopeHolder == null || coroutineScopeHolder.isCompleted) {
                                    this.coroutineScopeHolder = C_2.s(
                                        viewModelScope,
                                        null,
                                        0,
                                        StartConversationJob(this, null),
                                        3
                                    )
                                }
                            }
                        }
                        is ConversationReadEvent -> {
                            val conversationId = event.conversationId
                            // The read activity is sent only when eventHandler.accept returns true
                            // for this id.
                            if (eventHandler.accept(conversationId)) {
                                handleEvent(
                                    SendActivityData(
                                        activityData = ConversationActionType.CONVERSATION_READ,
                                        conversationId = conversationId
                                    )
                                )
                            }
                        }
                        is TypingEvent -> {
                            val typingActivity = event.activity

                            // TypingStarted needs a display name, so a TYPING_START without one is
                            // treated as TypingStopped.
                            val typingState = when (typingActivity.type) {
                                ConversationActionType.TYPING_START -> {
                                    val displayName = typingActivity.displayName
                                    if (displayName != null) TypingStarted(displayName)
                                    else TypingStopped
                                }

                                else -> TypingStopped
                            }
                            // The message log is remapped only when the typing state actually
                            // changes and the activity belongs to the shown conversation.
                            if (uiState.value.typingUser != typingState) {
                                val currentConversation = uiState.value.conversation
                                if (currentConversation != null &&
                                    currentConversation.a == typingActivity.conversationId
                                ) {
                                    val state = uiState.value
                                    // Null when no time has been recorded for this conversation.
                                    val time: LocalDateTime? = timestamps.lastReadTimes[currentConversation.a]
                                    uiState.compareAndSet(
                                        null,
                                        state.copy(
                                            messageLog = conversationMapper.buildMessageLog(
                                                currentConversation,
                                                time,
                                                typingState,
                                                3
                                            ),
                                            typingUser = typingState
                                        )
                                    )
                                }
                            }
                        }
                        is ConnectedEvent,
                        is SettingsEvent,
                        is ResetEvent,
                        is MessageEvent,
                        is ParticipantEvent,
                        is AgentTypingEvent,
                        is TransportEvent,
                        is ClientEvent,
                        is ErrorEvent,
                        is ConversationUpdateEvent,
                        is UserEvent,
                        is ProactiveMessageEvent -> {
                            ChatLogger.level
                        }
                        is DisconnectedEvent -> {}
                    }
                }
            }
            // Conversations list updates
            else -> {
                // Only these six event types reach the list collector; all others are just logged.
                // The state is read before launching, so the collector gets the state as it was
                // when the event arrived.
                if (event is ConversationReadEvent ||
                    event is ConversationUpdateEvent ||
                    event is ConnectionStatusChanged ||
                    event is MessageEvent ||
                    event is AgentTypingEvent ||
                    event is TypingEvent) {
                    (target as ConversationsViewModel).run {
                        val state: ConversationsListScreenState = this.state.value
                        val collect: suspend CoroutineScope.() -> Unit = { collectConversationEvent(event, state) }
                        C_2.s(
                            viewModelScope,
                            null,
                            0,
                            collect,
                            3
                        )
                    }
                } else {
                    ChatLogger.level
                }
            }
        }
    }
}
