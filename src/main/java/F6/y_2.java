package F6;

/**
 * The composer's typing as CallbackHandler kind 3 (a text sent) reads it: whether typing was reported
 * (i), and stop it for a conversation (v). PermissionRequester's composerTyping is the composer's.
 */
public interface y_2 {
    boolean i();

    void v(String conversationId);
}
