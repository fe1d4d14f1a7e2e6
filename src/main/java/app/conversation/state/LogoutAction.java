package app.conversation.state;

public final class LogoutAction extends Action {
    /**
     * Has no fields, so the single shared INSTANCE is enough.
     */
    public static final LogoutAction INSTANCE = new LogoutAction();
}
