/*
 * Startup coroutine for ImageViewerActivity. In the scope it is invoked with, it hands
 * ObserveImageViewerFlow and ImageViewerSetupCoroutine to u9.C_2.s, in that order, and then
 * returns Unit.
 */
package conversation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerStartCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final ImageViewerActivity activity;

    public ImageViewerStartCoroutine(ImageViewerActivity imageViewerActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = imageViewerActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ImageViewerStartCoroutine imageViewerStartCoroutine = new ImageViewerStartCoroutine(this.activity, continuation);
        // The scope given to create is stored for invokeSuspend. invoke always goes through
        // create, so the field is filled before invokeSuspend casts it to CoroutineScope.
        imageViewerStartCoroutine.scope = obj;
        return imageViewerStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageViewerStartCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        ImageViewerActivity imageViewerActivity = this.activity;
        u9.C_2.s(coroutineScope, null, 0, new ObserveImageViewerFlow(imageViewerActivity, null), 3);
        u9.C_2.s(coroutineScope, null, 0, new ImageViewerSetupCoroutine(imageViewerActivity, null), 3);
        return Unit.INSTANCE;
    }
}
