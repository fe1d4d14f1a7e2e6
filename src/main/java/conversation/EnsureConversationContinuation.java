/*
 * Holds the suspended state of ChatViewModel.ensureConversation between resumptions: each resume
 * stores the incoming result and calls ensureConversation again with this object as its
 * continuation.
 */
package conversation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnsureConversationContinuation extends ContinuationImpl {
    public ChatViewModel savedViewModel;
    public Object result;
    public int label;
    public final ChatViewModel viewModel;

    public EnsureConversationContinuation(ChatViewModel chatViewModel, Continuation continuation) { super(continuation);viewModel = chatViewModel; }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the label as a resumption, following Kotlin's coroutine
        // convention, before the function is entered again.
        label |= Integer.MIN_VALUE;
        return viewModel.ensureConversation(this);
    }

}
