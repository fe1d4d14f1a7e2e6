/*
 * Holds the dependencies the conversations list view model needs and hands them over unchanged.
 * The androidx base class does the saved-state bookkeeping and calls create when a model is
 * requested.
 */
package conversations.list;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

import app.config.ConversationsSource;
import app.conversation.ConversationService;
import app.conversations.ConversationRepository;
import app.tracking.SeenTracker;

import kotlinx.coroutines.CoroutineDispatcher;

import theme.ChatDetails;

/**
 * Saved-state factory. Every create call builds a new ConversationsViewModel from the same injected dependencies.
 */
public final class ConversationsViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ChatDetails settings;
    public final ConversationRepository conversationRepository;
    public final ConversationService conversationService;
    public final SeenTracker seenTracker;
    public final ConversationsSource source;
    /**
     * Only passed on to the view model; the factory itself runs no coroutines.
     */
    public final CoroutineDispatcher dispatcher;

    /**
     * Parameters arrive in a different order from the view model's constructor; each is kept in
     * its own field, and create reorders them to source, settings, service, dispatcher,
     * repository, tracker.
     */
    public ConversationsViewModelFactory(ConversationsSource source, ChatDetails settings, ConversationService conversationService, SavedStateRegistryOwner owner, CoroutineDispatcher dispatcher, ConversationRepository conversationRepository, SeenTracker seenTracker) {
        // Passing null as default arguments gives the saved-state handle no preset values.
        super(owner, null);
        this.source = source;
        this.settings = settings;
        this.conversationService = conversationService;
        this.dispatcher = dispatcher;
        this.conversationRepository = conversationRepository;
        this.seenTracker = seenTracker;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // key, modelClass and the handle are ignored.
        return new ConversationsViewModel(this.source, this.settings, this.conversationService, this.dispatcher, this.conversationRepository, this.seenTracker);
    }
}
