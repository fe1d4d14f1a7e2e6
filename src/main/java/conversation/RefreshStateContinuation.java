/*
 * Continuation frame for ChatViewModel.refreshState; invokeSuspend stores the result, sets label's
 * sign bit to mark a resume, and calls that method again with null and itself.
 */
package conversation;

public final class RefreshStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ChatViewModel model;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public RefreshStateContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.refreshState(null, this);
    }
}
