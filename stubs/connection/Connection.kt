// Stands in for okhttp's internal connection, exchange and call (not exposed by the served
// okhttp) with the members the app's ExchangeInterceptor uses. One connection per exchange: it
// is an HTTP/1.1 socket, so it has no multiplexed streams (streamsReady stays null).
package connection

import app.net.exchange.ExchangeCodec
import http.EventListener
import http.Response
import http.ResponseBody
import http.ResponseBuilder
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.ForwardingSink
import okio.Sink
import okio.buffer

class Connection {
    @JvmField var streamsReady: Any? = null
    @JvmField val protocol: Protocol = Protocol.HTTP_1_1
    @JvmField var noNewExchangesSet: Boolean = false

    fun noNewExchanges() {
        noNewExchangesSet = true
    }
}

class RealCall {
    fun messageDone(exchange: Exchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? = e
}

class Exchange(@JvmField val codec: ExchangeCodec) {
    @JvmField val eventListener = EventListener()
    @JvmField val connection: Connection = codec.connection()
    @JvmField val call = RealCall()
    @JvmField var requestBodyDuplex = false

    /** Set once a failure is recorded: the request side failed, but a response may still be read. */
    @JvmField var canRetry = false

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? =
        try {
            codec.readResponseHeaders(expectContinue)
        } catch (e: IOException) {
            exchangeFailed(e)
            throw e
        }

    fun openResponseBody(response: Response): ResponseBody {
        val contentType = response.headers["Content-Type"]?.toMediaTypeOrNull()
        val length = codec.reportedContentLength(response)
        return ResponseBody(codec.openResponseBody(response).buffer().asResponseBody(contentType, length))
    }

    fun exchangeFailed(e: IOException) {
        canRetry = true
        connection.noNewExchanges()
    }
}

/** Forwards the request body to the codec's sink. */
class CountingSink(exchange: Exchange, delegate: Sink, contentLength: Long) : ForwardingSink(delegate)
