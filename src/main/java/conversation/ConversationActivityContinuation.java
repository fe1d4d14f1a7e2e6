package conversation;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

/**
 * Holds ConversationActivity.e0's state across suspension. The sign bit set on label tells it this
 * frame is being resumed.
 */
public final class ConversationActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ConversationActivity cachedActivity;
    public Object result;
    public int label;
    public final ConversationActivity owner;

    public ConversationActivityContinuation(ConversationActivity conversationActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = conversationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConversationActivity.e0(this.owner, this);
    }
}
