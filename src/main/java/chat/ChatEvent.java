package chat;

import model.DeliveryStatus;
import zendesk.conversationkit.android.model.Message;

/**
 * A message row: the message, its side (direction 1 inbound, 2 outbound), its place in a group of
 * messages from one author (position 1 single, 2 top, 3 middle, 4 bottom), the avatar (visibility 2
 * hides it), the author label, the receipt and the delivery status the receipt shows.
 */
public final class ChatEvent extends ChatItem {
    public final Message message;
    public final int direction;
    public final int position;
    public final int avatarVisibility;
    public final String avatarUrl;
    public final String label;
    public final ChatReceipt receipt;
    public final DeliveryStatus deliveryStatus;

    public ChatEvent(Message message, int direction, int position, int avatarVisibility, String avatarUrl, String label, ChatReceipt receipt) {
        this.message = message;
        this.direction = direction;
        this.position = position;
        this.avatarVisibility = avatarVisibility;
        this.avatarUrl = avatarUrl;
        this.label = label;
        this.receipt = receipt;
        this.deliveryStatus = message.c;
    }
}
