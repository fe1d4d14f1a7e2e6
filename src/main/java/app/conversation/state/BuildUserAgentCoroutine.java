/*
 * Suspend function with no arguments that builds a user-agent style string from the host app info
 * held by a MessagingStateBuilder. It fills a StringBuilder with the app name, version, device
 * maker, model and an Android prefix. It then passes the OS version and the closing parenthesis to
 * UserAgentFormatter.format and returns that call's result.
 */
package app.conversation.state;

import app.messaging.conversation.UserAgentFormatter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import messaging.MessagingStateBuilder;
import kotlin.ResultKt;

public final class BuildUserAgentCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final MessagingStateBuilder owner;

    public BuildUserAgentCoroutine(MessagingStateBuilder messagingStateBuilder, Continuation continuation) {
        super(1, continuation);
        this.owner = messagingStateBuilder;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new BuildUserAgentCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ((BuildUserAgentCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder();
        MessagingStateBuilder messagingStateBuilder = this.owner;
        // Before the formatter call the builder holds "name/version (maker model; Android ", so
        // "Demo", "2.0", "Maker" and "M1" give "Demo/2.0 (Maker M1; Android "; the OS version and
        // ')' are passed separately.
        return UserAgentFormatter.format(sb.append(messagingStateBuilder.hostAppInfo.appName).append('/').append(messagingStateBuilder.hostAppInfo.appVersion).append(" (").append(messagingStateBuilder.hostAppInfo.deviceManufacturer).append(' ').append(messagingStateBuilder.hostAppInfo.deviceModel).append("; Android "), messagingStateBuilder.hostAppInfo.deviceOperatingSystemVersion, ')');
    }
}
