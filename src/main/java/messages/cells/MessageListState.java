package messages.cells;

import java.util.List;
import java.util.Map;

/**
 * The rows of the message log, whether to scroll to the newest, the forms shown (by id), whether
 * to announce the newest message, and the theme's colours (null without a theme).
 */
public final class MessageListState {
    public final List messages;
    public final boolean scrollToBottom;
    public final Map mapOfDisplayedForms;
    public final boolean shouldAnnounceMessage;
    public final Integer messageColor;
    public final Integer actionColor;
    public final Integer onActionColor;
    public final Integer inboundMessageColor;
    public final Integer systemMessageColor;
    public final Integer backgroundColor;
    public final Integer onMessageColor;
    public final Integer onBackgroundColor;

    public MessageListState(List messages, boolean scrollToBottom, Map mapOfDisplayedForms, boolean shouldAnnounceMessage, Integer messageColor, Integer actionColor, Integer onActionColor, Integer inboundMessageColor, Integer systemMessageColor, Integer backgroundColor, Integer onMessageColor, Integer onBackgroundColor) {
        this.messages = messages;
        this.scrollToBottom = scrollToBottom;
        this.mapOfDisplayedForms = mapOfDisplayedForms;
        this.shouldAnnounceMessage = shouldAnnounceMessage;
        this.messageColor = messageColor;
        this.actionColor = actionColor;
        this.onActionColor = onActionColor;
        this.inboundMessageColor = inboundMessageColor;
        this.systemMessageColor = systemMessageColor;
        this.backgroundColor = backgroundColor;
        this.onMessageColor = onMessageColor;
        this.onBackgroundColor = onBackgroundColor;
    }
}
