/*
 * Startup coroutine for ConversationActivity. In the scope it is invoked with, it hands
 * ObserveConversationFlow and ConversationSetupCoroutine to u9.C_2.s. On newer Android versions it
 * then asks for notification permission.
 */
package conversation;

import android.os.Build;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ConversationStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ConversationActivity activity;

    public ConversationStartCoroutine(ConversationActivity conversationActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = conversationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ConversationStartCoroutine conversationStartCoroutine = new ConversationStartCoroutine(this.activity, continuation);
        // The scope passed to create is kept here so invokeSuspend can pass it on. invoke always
        // goes through create, so the field is set before invokeSuspend reads it.
        conversationStartCoroutine.scope = obj;
        return conversationStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ConversationActivity conversationActivity = this.activity;
        u9.C_2.s(coroutineScope, null, 0, new ObserveConversationFlow(conversationActivity, null), 3);
        u9.C_2.s(coroutineScope, null, 0, new ConversationSetupCoroutine(conversationActivity, null), 3);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            conversationActivity.permissionRequester.requestPermissions(conversationActivity.permissionCallback, Collections.singletonList("android.permission.POST_NOTIFICATIONS"));
        }
        return Unit.INSTANCE;
    }
}
