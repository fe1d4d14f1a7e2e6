package conversation

import app.conversation.ConnectionStatus
import theme.ChatDetails
import typing.TypingStopped
import typing.TypingUser
import zendesk.conversationkit.android.model.Conversation

/** What the conversation screen shows. loadMoreStatus: 0 none, 1 loading, 2 failed. */
data class ConversationScreenState(
    @JvmField val colorTheme: ChatDetails? = null,
    @JvmField val title: String = "",
    @JvmField val description: String? = null,
    @JvmField val toolbarImageUrl: String? = null,
    @JvmField val messageLog: List<Any> = emptyList(),
    @JvmField val conversation: Conversation? = null,
    @JvmField val error: Throwable? = null,
    @JvmField val blockChatInput: Boolean = false,
    @JvmField val composerVisibility: Int = 0,
    @JvmField val connectionStatus: ConnectionStatus? = null,
    @JvmField val composerText: String? = null,
    @JvmField val typingUser: TypingUser = TypingStopped,
    @JvmField val loadMoreStatus: Int = 0,
    @JvmField val shouldAnnounceMessage: Boolean = false,
    @JvmField val isStartedFromNotification: Boolean = false,
    @JvmField val cameraSupported: Boolean = false,
    @JvmField val gallerySupported: Boolean = false,
    @JvmField val attachmentsEnabled: Boolean = false,
    @JvmField val mapOfDisplayedForms: Map<String, Any> = emptyMap(),
    @JvmField val showDeniedPermission: Boolean = false,
)
