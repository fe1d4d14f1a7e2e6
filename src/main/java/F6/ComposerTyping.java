package F6;

/**
 * The composer's typing as CallbackHandler kind 3 (a text sent) reads it: whether typing was reported
 * (isTyping), and stop it for a conversation (stopTyping). PermissionRequester's composerTyping is the composer's.
 */
public interface ComposerTyping {
    boolean isTyping();

    void stopTyping(String conversationId);
}
