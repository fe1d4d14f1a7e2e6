/*
 * Two-argument suspend lambda that launches a ConversationsListCoroutine for its activity inside a
 * given coroutine scope. create copies the activity into a fresh instance and records the scope
 * there. invoke chains create and invokeSuspend, so each call runs on its own instance and never
 * shares the scope field.
 */
package conversations.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import scopes.CoroutineBuilders;

import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListActivity;

public final class ConversationsListSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {    public Object scope;
    public final ConversationsListActivity activity;
    public ConversationsListSuspendLambda(ConversationsListActivity conversationsListActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = conversationsListActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConversationsListSuspendLambda conversationsListSuspendLambda = new ConversationsListSuspendLambda(activity, continuation);
        // The scope must be stored before invokeSuspend runs, because invokeSuspend casts it to
        // CoroutineScope; invoke casts its first argument the same way, so a non-scope argument
        // throws.
        conversationsListSuspendLambda.scope = obj;
        return conversationsListSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationsListSuspendLambda) this.create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the incoming result holds a failure, and in that case
        // nothing is launched.
        ResultKt.throwOnFailure(obj);
        // Hands ConversationsListCoroutine to launch in the stored scope. This body returns Unit and never returns
        // COROUTINE_SUSPENDED itself.
        CoroutineBuilders.launch$default((CoroutineScope) this.scope, null, 0, new ConversationsListCoroutine(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
