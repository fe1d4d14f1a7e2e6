package conversation;

import zendesk.messaging.android.internal.conversationscreen.ImageViewerActivity;

public final class ImageViewerActivityContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ImageViewerActivity cachedActivity;
    public Object result;
    public int label;
    public final ImageViewerActivity owner;

    public ImageViewerActivityContinuation(ImageViewerActivity imageViewerActivity, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = imageViewerActivity;
    }

    /**
     * Setting the sign bit marks a resume, so ImageViewerActivity.e0 reuses this frame rather than
     * wrapping it again.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ImageViewerActivity.e0(this.owner, this);
    }
}
