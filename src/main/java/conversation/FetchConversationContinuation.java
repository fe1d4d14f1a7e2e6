/*
 * Suspension state for ChatViewModel.fetchConversation. When resumed, it stores the value and
 * re-enters that method with itself as the continuation.
 */
package conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchConversationContinuation extends ContinuationImpl {
    public ChatViewModel cachedModel;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FetchConversationContinuation(ChatViewModel chatViewModel, Continuation continuation) { super(continuation);viewModel = chatViewModel; }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit of label marks the re-entry and leaves the lower bits untouched.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchConversation(this);
    }

}
