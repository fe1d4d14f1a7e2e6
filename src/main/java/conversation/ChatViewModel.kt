/*
 * Loads the conversation a chat screen shows and keeps it in a state flow that the screen
 * observes. fetchConversation picks the conversation in this order: the forced id, then the first
 * idle conversation, then the user's default one, and otherwise it creates one. The proactive
 * referral for a notification is sent until one call succeeds. A flag mirrored into the saved
 * state then stops further sends, even after the view model is recreated. Every state builder
 * copies the current uiState value, so any field it does not name keeps its value. Screen events
 * run as coroutines on viewModelScope.
 */
package conversation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cache.UiPersistenceStore
import comparators.ConversationComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import diagnostics.LogConfig
import action.ScreenAction as ConversationEvent
import flow.CompletionFlow
import flow.MappedFlow
import app.flow.MutableStateFlow
import flow.StartFlow
import logging.ChatLogger
import state.ViewModelHolder
import messaging.ConversationChecks
import registry.ListenerRegistry
import messaging.ProactiveReplyCoroutine
import app.proactive.ProactiveEventHandler
import messaging.ConversationScopeProvider
import app.conversation.AuthState
import app.conversation.ConversationService
import app.conversation.ErrorState
import app.conversation.InvalidParametersError
import app.conversation.Success
import app.conversation.UserExistsError
import settings.ConversationSource
import status.ConversationStatus
import tasks.CompletionHandler
import theme.ChatDetails
import tracking.MessageTimestampTracker
import zendesk.conversationkit.android.model.Author
import zendesk.conversationkit.android.model.Conversation
import zendesk.conversationkit.android.model.MessageContent
import zendesk.conversationkit.android.model.User

class ChatViewModel(
    val settings: ConversationSource,
    chatDetails: ChatDetails,
    @JvmField val repository: ConversationService,
    val conversationMapper: ViewModelHolder,
    val persistence: UiPersistenceStore,
    val timestamps: MessageTimestampTracker,
    val savedState: SavedStateHandle,
    val eventHandler: ListenerRegistry,
    val viewModelScope: CoroutineScope,
    val forcedConversationId: String?,
) : ViewModel() {
    
    var coroutineScopeHolder: Job? = null

    @JvmField val conversationListener: ProactiveEventHandler

    /**
     * Read once from the saved state in init and null when absent. While it is non-null and
     * hasSentProactiveReferral is false, each of the fetch and create paths passes it as a
     * referral.
     */
    val notificationId: Int?
    var hasSentProactiveReferral: Boolean
    var hasRepliedToProactive: Boolean
    /**
     * Restored from the saved state and passed by loadConversation to buildUiState as
     * isStartedFromNotification.
     */
    @JvmField var isFromRegularNotification: Boolean
    
    /**
     * The only place the screen state is kept; each builder below starts from its current value.
     */
    val uiState: MutableStateFlow<ConversationScreenState>
    
    /**
     * Each call builds a new chain over the same uiState: the state is mapped through
     * UiStateTransform, then wrapped by StartFlow with ChatSuspendLambda and finally by
     * CompletionFlow with CompletionHandler.
     */
    fun createConversationFlow(): CompletionFlow {
        val transformed = MappedFlow(this.uiState, UiStateTransform(this, null));
        val onStart = ChatSuspendLambda(this, null);
        val started = StartFlow(onStart, transformed);
        val completion = CompletionHandler(this, null, 1);
        
        return CompletionFlow(started, completion);
    }

    suspend fun loadConversation() {
        // Any exception from choosing, fetching or creating the user or conversation ends up in
        // the error field rather than leaving the coroutine.
        try {
            val conversation = fetchConversation();
            // The composer draft is looked up under the conversation's id.
            val composerText = loadPersistedValue(conversation.id);
            // Read times are recorded only when the conversation has messages, and once a screen: a
            // reload (the realtime connection's, a restart) keeps where the unread began when it opened.
            if (conversation.messages.isNotEmpty() && uiState.value.conversation?.id != conversation.id) {
                timestamps.record(conversation);
            }
            // The answers kept for the conversation's forms show again (RestoreStoredForms).
            val forms = LinkedHashMap<String, app.ui.form.FormState>().also { restoreStoredForms(this, conversation.id, it) };
            // The restored forms are applied after buildUiState, so they replace whatever forms
            // map the current state held.
            val state = buildUiState(conversation, composerText, isFromRegularNotification).copy(mapOfDisplayedForms = forms);
            uiState.value = state;
        } catch (e: Exception) {
            // Only error changes, so the conversation already on screen stays visible.
            uiState.value = uiState.value.copy(error = e);
            ChatLogger.level;
        }
    }

    suspend fun loadMoreMessages(event: LoadMoreMessages) {
        var conversation = getCurrentConversation(event.conversationId);
        // Nothing older to load, or a load is already running.
        if (!conversation.hasPrevious || uiState.value.loadMoreStatus == 1) {
            ChatLogger.level;
            return;
        }

        // The state is set to status 1 before the request, so a second event arriving meanwhile
        // returns at the check above.
        uiState.value = updateConversationState(event.conversationId);
        
        when (val result = repository.loadMoreMessages(event.conversationId, event.beforeTimestamp)) {
            is Success<*> -> uiState.value = refreshState(result.value as Conversation);
            is ErrorState -> uiState.value = refreshConversation(event.conversationId);
            else          -> null
        };
    }

    fun handleEvent(event: ConversationEvent) {
        val block = HandleEventCoroutine(event, this, null);
        this.viewModelScope.launch(block = block);
    }
    
    /**
     * Writes only when the theme differs from the current one.
     */
    fun setColorTheme(chatDetails: ChatDetails) {
        if (this.uiState.value.colorTheme != chatDetails) uiState.value = uiState.value.copy(colorTheme = chatDetails);
    }

    /**
     * Builds the loading state: the message log is rebuilt with mode 1 and loadMoreStatus is set
     * to 1.
     */
    suspend fun updateConversationState(conversationId: String): ConversationScreenState {
        val conversation = getCurrentConversation(conversationId);
        return uiState.value
            .copy(messageLog = conversationMapper.buildMessageLog(
                conversation,
                timestamps.lastReadTimes.get(conversation.id),
                uiState.value.typingUser,
                1
            ), loadMoreStatus = 1);
    }

    /**
     * With showAuthorInfo on and messages [agent, me], the agent's message is the latest one not
     * by myself, so the title is its displayName, or settings.title when that is null. The avatar
     * falls back to logoUrl in the same way. With showAuthorInfo off, the title and image always
     * come from settings.
     */
    fun buildUiState(conversation: Conversation, composerText: String?, fromNotification: Boolean): ConversationScreenState {
        // The toolbar shows the sender of the latest message not written by the current user.
        val author: Author? = conversation.messages?.lastOrNull { !it.isAuthoredBy(conversation.myself) }?.author;
        val authorName = author?.displayName;
        val authorAvatar = author?.avatarUrl;
        return uiState.value.copy(
            title = if (settings.showAuthorInfo && authorName != null) authorName else settings.title,
            toolbarImageUrl = if (settings.showAuthorInfo && authorAvatar != null) authorAvatar else settings.logoUrl,
            messageLog = conversationMapper.buildMessageLog(
                conversation,
                timestamps.lastReadTimes[conversation.id],
                uiState.value.typingUser,
                3
            ),
            conversation = conversation,
            error = null,
            blockChatInput = (conversation.messages.lastOrNull()?.content as? MessageContent.Form)?.blockChatInput == true,
            composerVisibility = 0,
            connectionStatus = uiState.value.connectionStatus,
            composerText = composerText,
            typingUser = uiState.value.typingUser,
            loadMoreStatus = uiState.value.loadMoreStatus,
            shouldAnnounceMessage = ConversationChecks.shouldAnnounce(conversation),
            isStartedFromNotification = fromNotification,
        ).apply { ChatLogger.level }
    }

    suspend fun refreshState(conversationId: String): ConversationScreenState = refreshState(getCurrentConversation(conversationId))

    /** The state showing [conversation], the result of a load of older messages, with the load done. */
    fun refreshState(conversation: Conversation): ConversationScreenState {
        return uiState.value.copy(conversation = conversation,
            messageLog = conversationMapper.buildMessageLog(
                conversation,
                timestamps.lastReadTimes.get(conversation.id),
                uiState.value.typingUser,
                3
            ), loadMoreStatus = 0);
    }

    /**
     * Builds the failure state of a load of older messages: the log is rebuilt from the current
     * conversation with mode 2 and loadMoreStatus is set to 2.
     */
    suspend fun refreshConversation(conversationId: String): ConversationScreenState {
        val conversation = getCurrentConversation(conversationId);
        return uiState.value.copy(messageLog = this.conversationMapper.buildMessageLog(
            conversation,
            this.timestamps.lastReadTimes.get(conversation.id),
            this.uiState.value.typingUser,
            2
        ), loadMoreStatus = 2);
    }

    /**
     * When a conversation is already in the state it is returned and conversationId is ignored;
     * the id is fetched only when none is shown.
     */
    suspend fun getCurrentConversation(conversationId: String) = uiState.value.conversation ?: fetchConversationById(conversationId);
    
    suspend fun fetchConversation(): Conversation {
        // This is evaluated even when forcedConversationId is set, so fetchUser, and possibly user
        // creation, always runs first.
        val idleConversationId = findIdleConversationId();
        return if (forcedConversationId != null) {
            fetchConversationById(forcedConversationId);
        } else if (idleConversationId != null) {
            // With a notification whose referral is not yet sent, the conversation comes from the
            // referral call instead of a plain fetch.
            if (!this.hasSentProactiveReferral && this.notificationId != null) {
                sendProactiveMessage(this.notificationId, idleConversationId);
            } else {
                fetchConversationById(idleConversationId);
            }
        } else {
            // On this path fetchUser runs a second time, after findIdleConversationId already
            // called it.
            val firstOrNull = fetchUser().conversations.firstOrNull { it.isDefault };
            if (firstOrNull != null) {
                if (!this.hasSentProactiveReferral && this.notificationId != null) {
                    sendProactiveMessage(this.notificationId, firstOrNull.id);
                } else {
                    fetchConversationById(firstOrNull.id);
                }
            } else {
                ensureConversation();
            }
        }
    }

    /**
     * An ErrorState is rethrown. Only on success are the flag and its saved-state copy set, so a
     * failed referral is attempted again on the next load.
     */
    suspend fun sendProactiveMessage(referralNotificationId: Int?, conversationId: String): Conversation = when (val result = this.repository.sendProactiveMessageReferral(referralNotificationId, conversationId) as AuthState) {
        is ErrorState -> throw result.error;
        is Success<*> -> {
            this.hasSentProactiveReferral = true;
            this.savedState["HAS_SENT_PROACTIVE_REFERRAL_DATA"] = true;
            result.value as Conversation;
        }
    };

    /**
     * Turns the repository result into a Conversation or throws its error; there is no retry.
     */
    suspend fun fetchConversationById(conversationId: String): Conversation = when (val result = this.repository.fetchConversation(conversationId) as AuthState) {
        is Success<*> -> result.value as Conversation;
        
        is ErrorState -> throw result.error;
    };

    suspend fun ensureConversation(): Conversation {
        // The notification id is sent only while no referral has succeeded; otherwise null is
        // passed.
        val referralNotificationId = if (hasSentProactiveReferral) null else notificationId;
        return when (val result = this.repository.createConversation(referralNotificationId) as AuthState) {
            is ErrorState -> throw result.error;
            
            is Success<*> -> {
                // The flag is set only when an id was actually sent; with notificationId null the
                // flag stays false.
                if (this.notificationId != null && !this.hasSentProactiveReferral) {
                    this.hasSentProactiveReferral = true;
                    this.savedState["HAS_SENT_PROACTIVE_REFERRAL_DATA"] = true;
                }
                
                result.value as Conversation;
            }
        };
    }
    
    /**
     * Returns the stored user when there is one. Otherwise it creates the user, following the same
     * referral rule as ensureConversation.
     */
    suspend fun fetchUser(): User {
        return this.repository.getUser()
            ?: run {
                ChatLogger.level;
            
                val historyResult = this.repository.createUser(if (this.hasSentProactiveReferral) null else this.notificationId) as AuthState;
                when (historyResult) {
                    is Success<*> -> {
                        if (this.notificationId != null && !this.hasSentProactiveReferral) {
                            this.hasSentProactiveReferral = true;
                            this.savedState["HAS_SENT_PROACTIVE_REFERRAL_DATA"] = true;
                        }

                        historyResult.value as User;
                    }
                    
                    is ErrorState -> {
                        // An already existing user is read back locally; any other failure is rethrown.
                        val error = historyResult.error;
                        if (error !is UserExistsError) throw error;
                        // If the user still cannot be read after a UserExistsError,
                        // INVALID_PARAMETERS is thrown.
                        this.repository.getUser() ?: throw InvalidParametersError.INVALID_PARAMETERS;
                    }
                };
            };
    }

    /**
     * The id may be null; the result is only the stored composerText, which may itself be null.
     */
    suspend fun loadPersistedValue(conversationId: String?): String? {
        return persistence.load(conversationId).composerText;
    }
    
    /**
     * Collects the IDLE conversations, orders them with ConversationComparator(14) and returns the
     * id of the first; returns null when none is idle.
     */
    suspend fun findIdleConversationId(): String? {
        val collection = ArrayList<Conversation>();
        for (conversation in fetchUser().conversations) {
            if (conversation.status == ConversationStatus.IDLE) {
                collection.add(conversation);
            }
        }
        val nextOrNull: Conversation? = collection.sortedWith(ConversationComparator(14)).firstOrNull();
        return nextOrNull?.id;
    }
    
    init {
        // Unlike the flags below, this has no default, so it stays null when the screen was not
        // opened with one.
        notificationId = savedState.getLiveData<Int>("NOTIFICATION_ID").value
        // Restored so that a recreated view model does not send the same referral again.
        hasSentProactiveReferral = savedState.getLiveData(
            "HAS_SENT_PROACTIVE_REFERRAL_DATA",
            false
        ).value ?: false
        hasRepliedToProactive = savedState.getLiveData(
            "HAS_REPLIED_TO_PROACTIVE_MESSAGE",
            false
        ).value ?: false
        isFromRegularNotification = savedState.getLiveData(
            "IS_FROM_REGULAR_NOTIFICATION",
            false
        ).value ?: false
        
        LogConfig.logger
        
        // ProactiveReplyCoroutine is launched on the component's own scope with the notification
        // id only when a current component exists; otherwise nothing is launched.
        ConversationScopeProvider.current().let { component ->
            if (component != null) component.coroutineScope.launch(
                block = ProactiveReplyCoroutine(notificationId, component, 1, null)
            );
        };

        // The initial state comes from settings. buildUiState later replaces the title and image
        // with the author's when showAuthorInfo allows it.
        uiState = MutableStateFlow(ConversationScreenState(colorTheme = chatDetails, title = settings.title, description = settings.description, toolbarImageUrl = settings.logoUrl));
        
        // Built last, after uiState is assigned, and given this view model.
        conversationListener = ProactiveEventHandler(2, this);
    }
}
