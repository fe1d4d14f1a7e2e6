/*
 * Continuation for ChatViewModel.loadConversation, with extra slots for a Conversation and a
 * ChatViewModel. Resuming stores the value and calls loadConversation again with this object.
 */
package conversation;

import zendesk.conversationkit.android.model.Conversation;

public final class LoadConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Conversation conversation;
    public ChatViewModel model;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public LoadConversationContinuation(ChatViewModel chatViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set; the rest of label stays as it was.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadConversation(this);
    }
}
