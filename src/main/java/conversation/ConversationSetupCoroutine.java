/*
 * Coroutine body that builds a color theme for a ConversationActivity through
 * ConversationSetup.create and hands it to the activity's view model. Each invoke makes a fresh
 * instance through create and runs invokeSuspend on it with Unit.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import setup.ConversationSetup;

import kotlin.ResultKt;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

public final class ConversationSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ConversationActivity activity;

    public ConversationSetupCoroutine(ConversationActivity conversationActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = conversationActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ConversationSetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any activity state is read.
        ResultKt.throwOnFailure(obj);
        ConversationActivity conversationActivity = this.activity;
        // conversationSource, channelColors and userColors are read when the body runs, so values
        // set on the activity after construction are the ones used.
        conversationActivity.viewModel.setColorTheme(ConversationSetup.create(conversationActivity, conversationActivity.conversationSource, conversationActivity.channelColors, conversationActivity.userColors));
        return Unit.INSTANCE;
    }
}
