package conversation;

import config.ConversationSettings;
import config.ConversationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import setup.ConversationSetup;

import y3.i3;

import zendesk.messaging.android.internal.conversationscreen.ConversationActivity;

/**
 * Hands the view model a setup built from the activity's fields.
 */
public final class ConversationSetupCoroutine extends W7.j_2 implements Function2 {
    public final ConversationActivity activity;

    public ConversationSetupCoroutine(ConversationActivity conversationActivity, U7.c_2 continuation) {
        super(2, continuation);
        this.activity = conversationActivity;
    }

    @Override
    public final U7.c_2 create(Object obj, U7.c_2 continuation) {
        return new ConversationSetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ConversationSetupCoroutine) create((u9.B_2) obj, (U7.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The activity's fields are read when the body runs, not when the coroutine is created. Values
     * assigned in between are therefore used.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        V7.a_2 coroutineSingletons = V7.a_2.COROUTINE_SUSPENDED;
        i3.b(obj);
        ConversationActivity conversationActivity = this.activity;
        ChatViewModel chatViewModel = conversationActivity.d0;
        if (chatViewModel == null) {
            chatViewModel = null;
        }
        ConversationSource conversationSource = conversationActivity.I;
        if (conversationSource == null) {
            conversationSource = null;
        }
        ConversationSettings conversationSettings = conversationActivity.b0;
        if (conversationSettings == null) {
            conversationSettings = null;
        }
        ConversationSettings conversationSettings2 = conversationActivity.a0;
        chatViewModel.setUser(ConversationSetup.create(conversationActivity, conversationSource, conversationSettings, conversationSettings2 != null ? conversationSettings2 : null));
        return Unit.INSTANCE;
    }
}
