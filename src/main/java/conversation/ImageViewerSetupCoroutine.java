/*
 * Coroutine body that builds a color theme for an ImageViewerActivity through
 * ConversationSetup.create and passes it to the activity's view model. Each invoke makes a fresh
 * instance through create and runs invokeSuspend on it with Unit.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import setup.ConversationSetup;

import kotlin.ResultKt;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerSetupCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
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

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the activity's fields are touched.
        ResultKt.throwOnFailure(obj);
        ImageViewerActivity imageViewerActivity = this.activity;
        // conversationSource, channelColors and userColors are read when the body runs, not at
        // construction.
        imageViewerActivity.viewModel.setColorTheme(ConversationSetup.create(imageViewerActivity, imageViewerActivity.conversationSource, imageViewerActivity.channelColors, imageViewerActivity.userColors));
        return Unit.INSTANCE;
    }
}
