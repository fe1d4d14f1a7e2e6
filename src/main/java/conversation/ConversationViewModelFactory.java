/*
 * Supplies ChatViewModel instances through the AndroidX saved-state factory. Every dependency is
 * fixed at construction, and only the SavedStateHandle that the base class creates for each
 * request is added. The savedStateOwner and bundle go to the base class, which uses them to
 * restore or seed that handle.
 */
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

public final class ConversationViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final MessageTimestampTracker timestamps;
    public final ListenerRegistry eventHandler;
    public final ConversationSource settings;
    public final UiPersistenceStore persistence;
    public final kotlinx.coroutines.CoroutineScope appScope;
    public final String conversationId;
    public final ConversationService repository;
    public final ViewModelHolder conversationMapper;
    public final ChatDetails chatDetails;

    public ConversationViewModelFactory(ConversationSource conversationSource, ChatDetails chatDetails, ConversationService conversationService, ViewModelHolder viewModelHolder, UiPersistenceStore persistence, MessageTimestampTracker timestamps, ListenerRegistry listenerRegistry, kotlinx.coroutines.CoroutineScope coroutineScope, String str, SavedStateRegistryOwner savedStateOwner, Bundle bundle) {
        super(savedStateOwner, bundle);
        this.settings = conversationSource;
        this.chatDetails = chatDetails;
        this.repository = conversationService;
        this.conversationMapper = viewModelHolder;
        this.persistence = persistence;
        this.timestamps = timestamps;
        this.eventHandler = listenerRegistry;
        this.appScope = coroutineScope;
        this.conversationId = str;
    }

    @Override
    protected final ViewModel create(String str, Class cls, SavedStateHandle savedStateHandle) {
        // The key and class arguments are ignored, so any requested ViewModel type gets a
        // ChatViewModel. The per-request savedStateHandle sits between timestamps and eventHandler
        // in the argument order.
        return new ChatViewModel(settings, chatDetails, repository, conversationMapper, persistence, timestamps, savedStateHandle, eventHandler, appScope, conversationId);
    }
}
