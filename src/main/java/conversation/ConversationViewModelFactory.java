package conversation;

import android.os.Bundle;

import attachments.AttachmentHandler;
import chat.ChatDetails;
import config.ConversationSource;
import holder.ViewModelHolder;
import links.LinkHandler;
import registry.ListenerRegistry;
import app.conversation.ConversationService;

/**
 * Holds every dependency a ChatViewModel needs. The saved-state owner and bundle go to the base
 * factory.
 */
public final class ConversationViewModelFactory extends androidx.lifecycle.b_2 {
    public final LinkHandler linkHandler;
    public final ListenerRegistry credentialsStore;
    public final ConversationSource conversations;
    public final AttachmentHandler attachments;
    public final kotlinx.coroutines.CoroutineScope appScope;
    public final String conversationId;
    public final ConversationService typingSource;
    public final ViewModelHolder sessionStore;
    public final ChatDetails uploads;

    public ConversationViewModelFactory(ConversationSource conversationSource, ChatDetails chatDetails, ConversationService conversationService, ViewModelHolder viewModelHolder, AttachmentHandler attachment, LinkHandler linkHandler, ListenerRegistry listenerRegistry, kotlinx.coroutines.CoroutineScope coroutineScope, String str, e1.g_2 savedStateOwner, Bundle bundle) {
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
    public final androidx.lifecycle.t0_2 create(String str, Class cls, androidx.lifecycle.i0_2 savedStateHandle) {
        LinkHandler linkHandler = this.linkHandler;
        ListenerRegistry listenerRegistry = this.credentialsStore;
        ConversationSource conversationSource = this.conversations;
        AttachmentHandler attachment = this.attachments;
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
