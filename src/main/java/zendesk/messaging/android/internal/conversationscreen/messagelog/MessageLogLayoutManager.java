package zendesk.messaging.android.internal.conversationscreen.messagelog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The message log's layout: newest at the bottom; J0() counts the rows below the last one fully shown. */
public final class MessageLogLayoutManager extends LinearLayoutManager {
    public MessageLogLayoutManager(Context context) {
        super(context);
        setStackFromEnd(true);
    }

    public int J0() {
        int last = findLastCompletelyVisibleItemPosition();
        return last == -1 ? 0 : getItemCount() - 1 - last;
    }
}
