/*
 * Helpers shared by the message cells. One turns a message's actions into UI action models. Two
 * map a message's position and direction to an icon resource or an icon index. One reports an
 * action click to the settings object with a numeric code chosen from the content type.
 */
package messages.cells;

import android.content.Context;

import chat.ChatEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import zendesk.conversationkit.android.model.MessageAction;
import model.MessageContentWrapper;

import chat.ChatSettings;

import zendesk.conversationkit.android.model.MessageAction;
import zendesk.conversationkit.android.model.MessageContent;

public final class MessageViewUtils {
    /**
     * Returns null for content other than text or image, and also when that content's action list
     * is null.
     */
    public static final ArrayList getMessageActions(final ChatEvent chatEvent, Context context) {
        ArrayList messageActions = null;
        MessageContentWrapper content = chatEvent.message.g;

        if (content instanceof MessageContent.Text) {
            messageActions = convertActions(context, ((MessageContent.Text) content).c);
        } else if (content instanceof MessageContent.Image) {
            messageActions = convertActions(context, ((MessageContent.Image) content).g);
        }

        return messageActions;
    }

    /**
     * Accepts positions 1 to 4 with direction 1 or 2. Any other pair falls back to the first
     * entry, so position 5 with direction 1 gives the same resource as position 1 with direction
     * 1.
     */
    public static final int getIconResId(int i, int i2) {
        return i == 1 && i2 == 1 ? 2131231780 :
            i == 2 && i2 == 1 ? 2131231781 :
            i == 3 && i2 == 1 ? 2131231779 :
            i == 4 && i2 == 1 ? 2131231778 :
            i == 1 && i2 == 2 ? 2131231784 :
            i == 2 && i2 == 2 ? 2131231785 :
            i == 3 && i2 == 2 ? 2131231783 :
            i == 4 && i2 == 2 ? 2131231782 :
            2131231780;
    }

    /**
     * Follows getIconResId's order, so an index and a resource chosen from the same pair line up.
     * Position 2 with direction 2 gives 6, and an unmatched pair gives 1.
     */
    public static final int getIconIndex(int cat, int type) {
        return  cat == 1 && type == 1 ? 1 :
                cat == 2 && type == 1 ? 2 :
                cat == 3 && type == 1 ? 3 :
                cat == 4 && type == 1 ? 4 :
                cat == 1 && type == 2 ? 5 :
                cat == 2 && type == 2 ? 6 :
                cat == 3 && type == 2 ? 7 :
                cat == 4 && type == 2 ? 8 :
                1;
    }

    /**
     * A null type throws NullPointerException at the switch. An unknown type maps to 0 and is not
     * reported.
     */
    public static final void trackActionClick(String type, ChatSettings callbacks, String strtype) {
        int i;
        switch (type) {
            case "WEBVIEW_MESSAGE_ACTION":
                i = 6;
                break;
            case "FILE":
                i = 3;
                break;
            case "TEXT":
                i = 1;
                break;
            case "IMAGE":
                i = 4;
                break;
            case "CAROUSEL":
                i = 2;
                break;
            case "LINK_MESSAGE_ACTION":
                i = 5;
                break;
            default:
                i = 0;
                break;
        }

        if (i != 0) {
            callbacks.trackAction(i, strtype);
        }
    }

    /**
     * A null list gives null. Otherwise the result is a new list in input order, which is empty
     * when every action is a Reply.
     */
    public static ArrayList convertActions(Context context, List list) {
        ArrayList arrayList = null;
        if (list != null) {
            Iterable iterable = (Iterable) list;
            arrayList = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();

                int type;
                MessageAction it = (MessageAction) element;
                Object element1 = null;
                if (it instanceof MessageAction.Reply) {
                    // Reply actions are not listed.
                } else if (it instanceof MessageAction.Link) {

                    MessageAction.Link messageAction = (MessageAction.Link) it;
                    element1 = new uimodel.ActionModel(12, messageAction.c, messageAction.d, null, "LINK_MESSAGE_ACTION");
                } else if (it instanceof MessageAction.WebView) {

                    MessageAction.WebView messageAction = (MessageAction.WebView) it;
                    element1 = new uimodel.ActionModel(8, messageAction.c, messageAction.d, messageAction.e, "WEBVIEW_MESSAGE_ACTION");

                } else { type = 22;
                    element1 = new uimodel.ActionModel(type, context.getString(2131886600), null, null, null);}

                if (element1 != null) { arrayList.add(element1); } }
        }

        return arrayList;
    }
}
