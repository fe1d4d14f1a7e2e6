package bc;

import conversations.list.ConversationsListStatus;

/** The list's load state as the screen shows it. */
public final class LoadState {
    public final ConversationsListStatus status;

    public LoadState(ConversationsListStatus status) {
        this.status = status;
    }
}
