// Stands in for okhttp's Http1ExchangeCodec (internal to okhttp): HTTP/1.1 over a plain socket
// of its own, opened to the request's host and port (with the client's timeouts) and closed with
// the response body, or on a failure. Request bodies go out with their Content-Length (the app's
// bodies have one); response bodies end at Content-Length, or else when the server closes.
package app.net.exchange

import connection.Connection
import http.Request
import http.Response
import http.ResponseBuilder
import java.net.ProtocolException
import java.net.InetSocketAddress
import java.net.Socket
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.Buffer
import okio.Timeout
import okio.buffer
import okio.sink
import okio.source
import streams.Sink
import streams.Source

class SocketCodec(private val url: HttpUrl, connectTimeoutMillis: Int, readTimeoutMillis: Int) : ExchangeCodec {
    private val socket = Socket().apply {
        connect(InetSocketAddress(url.host, url.port), connectTimeoutMillis)
        soTimeout = readTimeoutMillis
    }
    private val sink = socket.sink().buffer()
    private val source = socket.source().buffer()
    private val connection = Connection()

    override fun cancel() = socket.close()

    override fun connection(): Connection = connection

    override fun finishRequest() = sink.flush()

    override fun flushRequest() = sink.flush()

    override fun writeRequestHeaders(request: Request) {
        val headers = request.headers.newBuilder()
        // The Host header always carries the port here, unlike okhttp, where the bridge
        // interceptor sets Host and leaves out a default port.
        if (request.headers["Host"] == null) headers["Host"] = "${url.host}:${url.port}"
        request.body?.let { body ->
            // As okhttp's bridge does: a body's own content type (a multipart boundary) wins.
            body.real.contentType()?.let { headers["Content-Type"] = it.toString() }
            if (body.contentLength() >= 0) headers["Content-Length"] = body.contentLength().toString()
        }
        val query = url.encodedQuery?.let { "?$it" } ?: ""
        sink.writeUtf8("${request.method} ${url.encodedPath}$query HTTP/1.1\r\n")
        val written = headers.build()
        for (i in 0 until written.size) sink.writeUtf8("${written.name(i)}: ${written.value(i)}\r\n")
        sink.writeUtf8("\r\n")
    }

    override fun createRequestBody(request: Request, contentLength: Long): Sink {
        // A body of unknown length is refused here, whereas okhttp's codec streams it chunked when
        // the request carries Transfer-Encoding: chunked.
        if (contentLength < 0) throw ProtocolException("a request body needs a Content-Length here")
        return object : Sink {
            override fun write(source: Buffer, byteCount: Long) = sink.write(source, byteCount)
            override fun flush() = sink.flush()
            override fun timeout(): Timeout = sink.timeout()
            override fun close() = sink.flush()
        }
    }

    override fun readResponseHeaders(expectContinue: Boolean): ResponseBuilder? {
        val status = source.readUtf8LineStrict()
        if (!status.startsWith("HTTP/1.") || status.length < 12) throw ProtocolException("Unexpected status line: $status")
        val code = status.substring(9, 12).toInt()
        val headers = Headers.Builder()
        while (true) {
            val line = source.readUtf8LineStrict()
            if (line.isEmpty()) break
            // Headers.Builder.add throws IllegalArgumentException on a line without a colon or
            // with control or non-ASCII characters, unlike okhttp's codec, which adds response
            // header lines leniently.
            headers.add(line)
        }
        if (expectContinue && code == 100) return null
        return ResponseBuilder().also {
            it.code = code
            it.message = status.substring(12).trim()
            it.headers = headers.build()
        }
    }

    override fun reportedContentLength(response: Response): Long =
        response.headers["Content-Length"]?.toLongOrNull() ?: -1L

    override fun openResponseBody(response: Response): Source {
        var remaining = reportedContentLength(response)
        return object : Source {
            override fun read(sink: Buffer, byteCount: Long): Long {
                if (remaining == 0L) return -1L
                val read = source.read(sink, if (remaining < 0) byteCount else minOf(byteCount, remaining))
                if (read == -1L && remaining > 0) throw ProtocolException("unexpected end of stream")
                if (read > 0 && remaining > 0) remaining -= read
                return read
            }

            override fun timeout(): Timeout = source.timeout()

            override fun close() = socket.close()
        }
    }
}
