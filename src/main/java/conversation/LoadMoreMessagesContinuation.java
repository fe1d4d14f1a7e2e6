package conversation;

/**
 * Keeps loadMoreMessages's locals across suspension. The sign bit on label tells it this frame is
 * resuming.
 */
public final class LoadMoreMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object state;
    public double amount;
    public Object result;
    public Object item;
    public String text;
    public final ChatViewModel viewModel;

    public LoadMoreMessagesContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMoreMessages(null, this);
    }
}
