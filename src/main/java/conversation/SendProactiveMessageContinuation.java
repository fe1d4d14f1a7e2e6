/*
 * Continuation for ChatViewModel.sendProactiveMessage. Resuming stores the value, sets the sign
 * bit of label and calls that method again with two null arguments and itself.
 */
package conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SendProactiveMessageContinuation extends ContinuationImpl {
    public ChatViewModel savedViewModel;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public SendProactiveMessageContinuation(ChatViewModel chatViewModel, Continuation continuation) { super(continuation);viewModel = chatViewModel; }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return viewModel.sendProactiveMessage(null, null, this);
    }

}
