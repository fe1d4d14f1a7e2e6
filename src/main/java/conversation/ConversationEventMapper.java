/*
 * Maps one argument to a result for a PermissionRequester, chosen by kind. Kind 0 reacts to a
 * carousel action item and returns Unit. Kind 1 wraps a string in a RequestTask. Any other kind
 * wraps the string in a ConversationLinkHandler.
 */
package conversation;

import java.util.Objects;

import carousel.ActionItem;
import carousel.LinkAction;
import carousel.ReplyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.ChatLogger;

import tasks.RequestTask;

public final class ConversationEventMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final PermissionRequester owner;

    public ConversationEventMapper(PermissionRequester permissionRequester, int i) {
        super(1);
        this.kind = i;
        this.owner = permissionRequester;
    }

    @Override
    public final Object invoke(Object obj) {
        String text;
        switch (this.kind) {
            case 0:
                ActionItem actionItem = (ActionItem) obj;
                PermissionRequester permissionRequester = this.owner;
                if (actionItem instanceof LinkAction) {
                    Objects.toString(actionItem);
                    int level = ChatLogger.level;
                    // Only link items emit here, sending code 2 with the item's url through the
                    // owner's eventSink; reply items and any other item type emit nothing.
                    permissionRequester.eventSink.emit(2, ((LinkAction) actionItem).url);
                } else if (actionItem instanceof ReplyAction) {
                    Objects.toString(actionItem);
                    int level = ChatLogger.level;
                }
                return Unit.INSTANCE;
            case 1:
                text = (String) obj;
                return new RequestTask(2, text, this.owner);
            default:
                text = (String) obj;
                return new ConversationLinkHandler(text, this.owner, 0);
        }
    }
}
