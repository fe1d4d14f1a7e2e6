// Stands in for okhttp's call-chain types as the app's ExchangeInterceptor sees them (fields, not
// accessors): each wraps the real okhttp3 object. CallServer puts such an interceptor at the end
// of a real OkHttpClient's chain, as okhttp does with its CallServerInterceptor: it opens an
// Exchange over a SocketCodec (okhttp's own exchange and connection are internal) and hands the
// response back as a real okhttp3.Response.
package http

import app.net.exchange.ExchangeInterceptor
import app.net.exchange.RealInterceptorChain
import app.net.exchange.SocketCodec
import connection.Exchange
import java.io.IOException
import okhttp3.Headers
import okhttp3.Protocol
import streams.BufferingSink

interface Chain

open class EventListener

interface Interceptor {
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response
}

class CallServer(private val interceptor: Interceptor) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val real = chain.request()
        // A WebSocket's upgrade goes on to okhttp's own exchange, which the WebSocket then reads and writes.
        if (real.header("Upgrade") == "websocket") return chain.proceed(real)
        val codec = SocketCodec(real.url, chain.connectTimeoutMillis(), chain.readTimeoutMillis())
        val response = try {
            interceptor.intercept(RealInterceptorChain(Exchange(codec), Request(real)))
        } catch (e: IOException) {
            codec.cancel()
            throw e
        }
        return okhttp3.Response.Builder()
            .request(real)
            .protocol(response.protocol ?: Protocol.HTTP_1_1)
            .code(response.code)
            .message(response.message)
            .headers(response.headers)
            .body(response.body?.real)
            .sentRequestAtMillis(response.sentRequestAtMillis)
            .receivedResponseAtMillis(response.receivedResponseAtMillis)
            .build()
    }

    companion object {
        /** The app's ExchangeInterceptor, as the last interceptor of a client. */
        @JvmStatic
        fun last(): CallServer = CallServer(ExchangeInterceptor(false))
    }
}

class Request(@JvmField val real: okhttp3.Request) {
    @JvmField val method: String = real.method
    @JvmField val headers: Headers = real.headers
    @JvmField val body: RequestBody? = real.body?.let(::RequestBody)
}

class RequestBody(@JvmField val real: okhttp3.RequestBody) {
    fun isDuplex(): Boolean = real.isDuplex()

    @Throws(IOException::class)
    fun contentLength(): Long = real.contentLength()

    @Throws(IOException::class)
    fun writeTo(sink: BufferingSink) = real.writeTo(sink.buffer)
}

class ResponseBody(@JvmField val real: okhttp3.ResponseBody) {
    fun contentLength(): Long = real.contentLength()
}

class ResponseBuilder {
    @JvmField var request: Request? = null
    @JvmField var protocol: Protocol? = null
    @JvmField var code: Int = -1
    @JvmField var message: String = ""
    @JvmField var headers: Headers = Headers.headersOf()
    @JvmField var body: ResponseBody? = null
    @JvmField var sentRequestAtMillis: Long = 0
    @JvmField var receivedResponseAtMillis: Long = 0

    fun build(): Response = Response(this)
}

class Response(builder: ResponseBuilder) {
    @JvmField val request: Request = checkNotNull(builder.request) { "request == null" }
    @JvmField val protocol: Protocol? = builder.protocol
    @JvmField val code: Int = builder.code
    @JvmField val message: String = builder.message
    @JvmField val headers: Headers = builder.headers
    @JvmField val body: ResponseBody? = builder.body
    @JvmField val sentRequestAtMillis: Long = builder.sentRequestAtMillis
    @JvmField val receivedResponseAtMillis: Long = builder.receivedResponseAtMillis

    fun newBuilder(): ResponseBuilder = ResponseBuilder().also {
        it.request = request
        it.protocol = protocol
        it.code = code
        it.message = message
        it.headers = headers
        it.body = body
        it.sentRequestAtMillis = sentRequestAtMillis
        it.receivedResponseAtMillis = receivedResponseAtMillis
    }
}
