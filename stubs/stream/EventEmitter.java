// Stand-in for Flutter's EventChannel.EventSink, under the name the app uses.
package stream;

public interface EventEmitter {
    void success(Object event);
}
