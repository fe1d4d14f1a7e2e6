package conversation;

/**
 * The task that EmitHandler kind 3 hands to the coordinator's Hb.a_2 with a new screen state. Its
 * body is not in the app: only what it is made of.
 */
public final class ScreenStateTask {
    public final A7.l owner;
    public final ConversationScreenState state;
    public final int kind;

    public ScreenStateTask(A7.l owner, ConversationScreenState state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }
}
