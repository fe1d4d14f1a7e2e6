// Stands in for okio's Sink, Source and BufferedSink under the names ExchangeCodec uses (okio's
// BufferedSink is sealed, so BufferingSink holds one).
package streams

import okio.BufferedSink
import okio.buffer

interface Sink : okio.Sink

interface Source : okio.Source

class BufferingSink(sink: okio.Sink) {
    @JvmField val buffer: BufferedSink = sink.buffer()

    fun close() = buffer.close()
}
