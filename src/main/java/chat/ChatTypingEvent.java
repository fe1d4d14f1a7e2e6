package chat;

import java.util.List;

import app.quickreply.QuickReplyOptionState;

/** The quick replies offered under the last message. */
public final class ChatTypingEvent extends ChatItem {
    public final List<QuickReplyOptionState> replies;

    public ChatTypingEvent(List<QuickReplyOptionState> replies) {
        this.replies = replies;
    }
}
