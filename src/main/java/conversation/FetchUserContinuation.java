/*
 * Holds resume data for ChatViewModel.fetchUser. When resumed, it saves the value in result and
 * calls fetchUser again with itself.
 */
package conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserContinuation extends ContinuationImpl {
    public ChatViewModel savedViewModel;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public FetchUserContinuation(ChatViewModel chatViewModel, Continuation continuation) { super(continuation);viewModel = chatViewModel; }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing with Integer.MIN_VALUE sets only the sign bit of label and keeps its other bits.
        label |= Integer.MIN_VALUE;
        return viewModel.fetchUser(this);
    }

}
