package conversation;

import android.os.Bundle;

import cache.UiPersistenceStore;
import theme.ChatDetails;
import settings.ConversationSource;
import state.ViewModelHolder;
import tracking.MessageTimestampTracker;
import registry.ListenerRegistry;
import app.conversation.ConversationService;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * Holds every dependency a ChatViewModel needs. The saved-state owner and bundle go to the base
 * factory.
 */
public final class ConversationViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final MessageTimestampTracker linkHandler;
    public final ListenerRegistry credentialsStore;
    public final ConversationSource conversations;
    public final UiPersistenceStore attachments;
    public final kotlinx.coroutines.CoroutineScope appScope;
    public final String conversationId;
    public final ConversationService typingSource;
    public final ViewModelHolder sessionStore;
    public final ChatDetails uploads;

    public ConversationViewModelFactory(ConversationSource conversationSource, ChatDetails chatDetails, ConversationService conversationService, ViewModelHolder viewModelHolder, UiPersistenceStore attachment, MessageTimestampTracker linkHandler, ListenerRegistry listenerRegistry, kotlinx.coroutines.CoroutineScope coroutineScope, String str, SavedStateRegistryOwner savedStateOwner, Bundle bundle) {
        super(savedStateOwner, bundle);
        this.conversations = conversationSource;
        this.uploads = chatDetails;
        this.typingSource = conversationService;
        this.sessionStore = viewModelHolder;
        this.attachments = attachment;
        this.linkHandler = linkHandler;
        this.credentialsStore = listenerRegistry;
        this.appScope = coroutineScope;
        this.conversationId = str;
    }

    /**
     * The key and requested class are ignored. Every call returns a new ChatViewModel sharing the
     * same dependencies, with the handle supplied by the base class.
     */
    @Override
    protected final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        MessageTimestampTracker linkHandler = this.linkHandler;
        ListenerRegistry listenerRegistry = this.credentialsStore;
        ConversationSource conversationSource = this.conversations;
        UiPersistenceStore attachment = this.attachments;
        ViewModelHolder viewModelHolder = this.sessionStore;
        ConversationService conversationService = this.typingSource;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.appScope;
        String str2 = this.conversationId;
        ChatDetails chatDetails = this.uploads;
        // The ChatViewModel constructor order differs from this factory's, because the saved-state
        // handle sits before the listener registry. Match positions carefully when adding
        // parameters.
        return new ChatViewModel(conversationSource, chatDetails, conversationService, viewModelHolder, attachment, linkHandler, savedStateHandle, listenerRegistry, coroutineScope, str2);
    }
}
