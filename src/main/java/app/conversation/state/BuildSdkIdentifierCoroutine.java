/*
 * Suspend function with no arguments that returns an SDK identifier string built from a
 * MessagingStateBuilder's sdkVersion. invoke takes only a Continuation, creates a new instance
 * bound to it and runs invokeSuspend at once.
 */
package app.conversation.state;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.MessagingStateBuilder;
import kotlin.ResultKt;

public final class BuildSdkIdentifierCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MessagingStateBuilder owner;

    public BuildSdkIdentifierCoroutine(MessagingStateBuilder messagingStateBuilder, Continuation continuation) {
        super(1, continuation);
        this.owner = messagingStateBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BuildSdkIdentifierCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((BuildSdkIdentifierCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MessagingStateBuilder messagingStateBuilder = this.owner;
        messagingStateBuilder.getClass();
        // This is plain concatenation: an sdkVersion of "x" yields "android/conversation-kit/x",
        // and a null sdkVersion yields the word null after the slash.
        return "android/conversation-kit/" + messagingStateBuilder.sdkVersion;
    }
}
