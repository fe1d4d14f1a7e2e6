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
                : (message, reply) -> handler.onMethodCall((n_2) message, () -> reply.reply(null)));
    }
}
