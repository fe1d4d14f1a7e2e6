// Stands in for kotlinx-coroutines' ChannelFlow under another name.
package app.channels;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFlow extends kotlinx.coroutines.flow.internal.ChannelFlow {
    public ChannelFlow(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
    }
}
