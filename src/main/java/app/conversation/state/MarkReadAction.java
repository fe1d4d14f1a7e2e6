package app.conversation.state;

public final class MarkReadAction extends Action {
    /**
     * Has no fields, so the single shared INSTANCE is enough.
     */
    public static final MarkReadAction INSTANCE = new MarkReadAction();
}
