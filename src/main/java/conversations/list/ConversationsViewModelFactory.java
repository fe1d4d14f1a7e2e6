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
    public final ChatDetails configuration;
    public final ConversationRepository connectionStorage;
    public final ConversationService eventTracker;
    public final SeenTracker settingsProvider;
    public final ConversationsSource repository;
    public final CoroutineDispatcher authProvider;

    public ConversationsViewModelFactory(ConversationsSource repository, ChatDetails configuration, ConversationService eventTracker, SavedStateRegistryOwner owner, CoroutineDispatcher authProvider, ConversationRepository connectionStorage, SeenTracker settingsProvider) {
        // Default arguments are null, so the handle only holds what was saved earlier.
        super(owner, null);
        this.repository = repository;
        this.configuration = configuration;
        this.eventTracker = eventTracker;
        this.authProvider = authProvider;
        this.connectionStorage = connectionStorage;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final ViewModel create(String key, Class modelClass, SavedStateHandle handle) {
        // key, modelClass and the handle are ignored.
        return new ConversationsViewModel(this.repository, this.configuration, this.eventTracker, this.authProvider, this.connectionStorage, this.settingsProvider);
    }
}
