package channel;

import stream.EventEmitter;

/**
 * The app's sink on the event channel's stream: each event goes to the emitter of the listening
 * side. kind and flag are what its maker passes (3, false).
 */
public final class SinkWrapper implements EventEmitter {
    public final EventEmitter emitter;
    public final int kind;
    public final boolean flag;

    public SinkWrapper(EventEmitter emitter, int kind, boolean flag) {
        this.emitter = emitter;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void success(Object event) {
        emitter.success(event);
    }
}
