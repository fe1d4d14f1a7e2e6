// Stand-in for the Flutter engine's binary messenger: carries the channels' messages between the
// app and the Dart side in this process, as objects (no codec).
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BinaryMessenger {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    /** The app's handler of each channel. */
    public final Map<String, MessageHandler> handlers = new HashMap<>();
    /** What the app sent to the Dart side, per channel. */
    public final Map<String, List<Object>> sent = new HashMap<>();

    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** From the app to the Dart side. */
    public void send(String channel, Object message) {
        sent.computeIfAbsent(channel, name -> new ArrayList<>()).add(message);
    }

    /** From the Dart side to the app; a channel without a handler replies null, as the engine does. */
    public void dispatch(String channel, Object message, Reply reply) {
        MessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
