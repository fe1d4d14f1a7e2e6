// Stand-in for Flutter's EventChannel.StreamHandler, under the name the app uses.
package stream;

public interface EventStreamHandler {
    void onListen(Object arguments, EventEmitter emitter);

    void onCancel(Object arguments);
}
