package conversations.list;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;

/**
 * Carries state for a suspending ConversationsListActivity.e0 call. The resumed value is kept in
 * result for e0 to read.
 */
public final class ConversationsListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {    public ConversationsListActivity savedActivity;
    public int label;    public Object result;
    public final ConversationsListActivity activity;


    public ConversationsListContinuation(ConversationsListActivity conversationsListActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.activity = conversationsListActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return ConversationsListActivity.e0(this.activity, this);
    }
}
