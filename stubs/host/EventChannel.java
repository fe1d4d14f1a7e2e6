// Stand-in for Flutter's EventChannel: the Dart side's "listen" and "cancel" calls reach the stream
// handler; each event the handler's emitter gets goes to the Dart side.
package host;

import i7.n_2;
import stream.EventStreamHandler;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(EventStreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            n_2 call = (n_2) message;
            if (call.method.equals("listen")) {
                handler.onListen(call.arguments, event -> messenger.send(name, event));
            } else if (call.method.equals("cancel")) {
                handler.onCancel(call.arguments);
            }
            reply.reply(null);
        });
    }
}
