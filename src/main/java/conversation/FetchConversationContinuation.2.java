package conversation;

public final class FetchConversationContinuation extends W7.c_2 {
    public ChatViewModel cachedModel;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FetchConversationContinuation(ChatViewModel chatViewModel, U7.c_2 continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    /**
     * Setting the sign bit marks a resume, so fetchConversation reuses this frame rather than
     * wrapping it again.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchConversation(this);
    }
}
