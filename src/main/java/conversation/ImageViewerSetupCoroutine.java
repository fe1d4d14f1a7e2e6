package conversation;

import config.ConversationSettings;
import settings.ConversationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import setup.ConversationSetup;

import y3.i3;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

/**
 * Hands the view model a setup built from the image viewer's fields, in the same way as the
 * conversation screen.
 */
public final class ImageViewerSetupCoroutine extends W7.j_2 implements Function2<Object, Object, Object> {
    public final ImageViewerActivity activity;

    public ImageViewerSetupCoroutine(ImageViewerActivity imageViewerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = imageViewerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ImageViewerSetupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageViewerSetupCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The fields are read when the body runs, not at creation. A fresh instance is built on every
     * invocation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        i3.b(obj);
        ImageViewerActivity imageViewerActivity = this.activity;
        ChatViewModel chatViewModel = imageViewerActivity.c0;
        if (chatViewModel == null) {
            chatViewModel = null;
        }
        ConversationSource conversationSource = imageViewerActivity.I;
        if (conversationSource == null) {
            conversationSource = null;
        }
        ConversationSettings conversationSettings = imageViewerActivity.b0;
        if (conversationSettings == null) {
            conversationSettings = null;
        }
        ConversationSettings conversationSettings2 = imageViewerActivity.a0;
        chatViewModel.setColorTheme(ConversationSetup.create(imageViewerActivity, conversationSource, conversationSettings, conversationSettings2 != null ? conversationSettings2 : null));
        return Unit.INSTANCE;
    }
}
