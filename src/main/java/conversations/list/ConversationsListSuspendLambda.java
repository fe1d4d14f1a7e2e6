package conversations.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import y3.i3;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;

/**
 * Coroutine body for the list activity. The receiver scope is stored in create and read later by
 * invokeSuspend.
 */
public final class ConversationsListSuspendLambda extends W7.j_2 implements Function2 {    public Object scope;
    public final ConversationsListActivity activity;
    public ConversationsListSuspendLambda(ConversationsListActivity conversationsListActivity, U7.c_2 continuation) {
        super(2, continuation);
        this.activity = conversationsListActivity;
    }

    @Override
    public final U7.c_2 create(Object obj, U7.c_2 continuation) {
        ConversationsListSuspendLambda conversationsListSuspendLambda = new ConversationsListSuspendLambda(activity, continuation);
        conversationsListSuspendLambda.scope = obj;
        return conversationsListSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance, so repeated starts never share a scope.
        return ((ConversationsListSuspendLambda) this.create((u9.B_2) obj, (U7.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        V7.a_2 coroutineSingletons = V7.a_2.COROUTINE_SUSPENDED;
        i3.b(obj);
        // Hands c_2 to u9.C_2.s in the stored scope. This body returns Unit and never returns
        // COROUTINE_SUSPENDED itself.
        u9.C_2.s((u9.B_2) this.scope, null, 0, new c_2(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
