package messaging;

import app.conversation.state.HostAppInfo;

/** The SDK version and host app info from which the client identity is built. */
public final class MessagingStateBuilder {
    public final String sdkVersion;
    public final HostAppInfo hostAppInfo;

    public MessagingStateBuilder(String sdkVersion, HostAppInfo hostAppInfo) {
        this.sdkVersion = sdkVersion;
        this.hostAppInfo = hostAppInfo;
    }
}
