package conversations.list;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Saved-state factory. Every create call builds a new B_2 from the same injected dependencies.
 */
public final class ConversationsViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final ub.k configuration;
    public final ob.s_2 connectionStorage;
    public final Oa.b_2 eventTracker;
    public final hb.x_2 settingsProvider;
    public final Ma.b_2 repository;
    public final hb.a_2 authProvider;

    public ConversationsViewModelFactory(Ma.b_2 repository, ub.k configuration, Oa.b_2 eventTracker, j.j_2 owner, hb.a_2 authProvider, ob.s_2 connectionStorage, hb.x_2 settingsProvider) {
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
        // key, modelClass and the handle are ignored. Only authProvider.b is passed on, not the
        // provider itself.
        return new B_2(this.repository, this.configuration, this.eventTracker, this.authProvider.b, this.connectionStorage, this.settingsProvider);
    }
}
