/*
 * Continuation frame for ChatViewModel.findIdleConversationId; invokeSuspend stores the resume
 * result, sets label's sign bit to mark a resume, and calls that method again with itself.
 */
package conversation;

public final class FindIdleConversationIdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FindIdleConversationIdContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.findIdleConversationId(this);
    }
}
