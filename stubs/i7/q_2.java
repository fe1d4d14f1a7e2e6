// Stand-in for Flutter's MethodChannel, under the name the plug-ins use: b sets the call handler.
// A call answered not implemented replies null, as the engine does.
package i7;

import host.BinaryMessenger;

public final class q_2 {
    private final BinaryMessenger messenger;
    private final String name;

    public q_2(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void b(o_2 handler) {
        messenger.setMessageHandler(name, handler == null ? null
                : (message, reply) -> handler.onMethodCall((n_2) message, new p_2() {
                    @Override
                    public void notImplemented() {
                        reply.reply(null);
                    }

                    // An error replies its code, message and details, as the engine's error envelope.
                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.reply(java.util.Arrays.asList(errorCode, errorMessage, errorDetails));
                    }
                }));
    }
}
