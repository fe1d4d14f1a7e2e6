package bc;

import conversations.list.ConversationsListStatus;

/** The list's load state as the screen shows it (a). */
public final class b_2 {
    public final ConversationsListStatus a;

    public b_2(ConversationsListStatus a) {
        this.a = a;
    }
}
