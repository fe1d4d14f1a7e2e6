/*
 * Tests NetworkResponseCallAdapterFactory with Retrofit against a local JDK HttpServer. Every call
 * is expected to finish with a NetworkResponse body, whether the server answers normally, returns
 * an HTTP error or cannot be reached. A test converter turns each body into
 * NetworkResponse.Success, and the error mapper wraps each failure in a RuntimeException so the
 * original throwable can be read from its cause. The factory is also checked for which return
 * types it adapts.
 */
package com.ixrevan.sns.internal.core.data.adapter.network

import com.ixrevan.sns.internal.core.common.NetworkErrorMapper
import com.ixrevan.sns.internal.core.data.model.remote.response.NetworkResponse
import com.sun.net.httpserver.HttpServer
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Call
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.http.GET
import java.io.IOException
import java.lang.reflect.Type
import java.net.InetAddress
import java.net.InetSocketAddress

class NetworkResponseCallAdapterTest {
    /**
     * Both methods return Call<NetworkResponse<String>>, the shape the factory adapts.
     */
    interface Api {
        @GET("ok")
        fun ok(): Call<NetworkResponse<String>>

        @GET("fail")
        fun fail(): Call<NetworkResponse<String>>
    }

    // The app's converter makes a NetworkResponse of a body; here: a non-empty text.
    private val converters = object : Converter.Factory() {
        // An empty body throws IOException, so only non-empty text becomes a Success.
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
            Converter<ResponseBody, NetworkResponse<String>> { body ->
                NetworkResponse.Success(body.string().ifEmpty { throw IOException("empty") })
            }
    }
    /**
     * The original failure becomes the cause of the RuntimeException, which is what the assertions
     * on cause read.
     */
    private val factory = NetworkResponseCallAdapterFactory(NetworkErrorMapper { RuntimeException(it) })
    /**
     * Port 0 lets the system pick a free port, and binding to loopback keeps the server local.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        // The declared length 5 matches the five bytes of "hello".
        createContext("/ok") { it.sendResponseHeaders(200, 5); it.responseBody.use { out -> out.write("hello".toByteArray()) } }
        // A length of -1 tells HttpServer that the response has no body.
        createContext("/fail") { it.sendResponseHeaders(500, -1); it.close() }
        start()
    }
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://${server.address.hostString}:${server.address.port}/")
        .addConverterFactory(converters)
        .addCallAdapterFactory(factory)
        .build()

    @After
    fun stop() = server.stop(0)

    @Test
    fun callsEndInANetworkResponse() {
        val api = retrofit.create(Api::class.java)
        assertEquals(NetworkResponse.Success("hello"), api.ok().execute().body())
        // An HTTP 500 comes back as an Error body rather than a thrown exception, with an
        // HttpException carrying code 500 as the cause.
        val httpError = api.fail().execute().body() as NetworkResponse.Error
        assertEquals(500, (httpError.error.cause as HttpException).code())
        // With the server stopped, the connection fails and the IOException is delivered as an
        // Error body.
        server.stop(0)
        val lost = api.ok().execute().body() as NetworkResponse.Error
        assertTrue(lost.error.cause is IOException)
    }

    @Test
    fun onlyParameterizedCallsAreAdapted() {
        // A type that is not a Call returns null, so Retrofit can move on to other adapter
        // factories.
        assertNull(factory.get(String::class.java, emptyArray(), retrofit))
        try {
            // A raw Call with no type argument is refused with IllegalStateException.
            factory.get(Call::class.java, emptyArray(), retrofit)
            throw AssertionError("raw Call accepted")
        } catch (expected: IllegalStateException) {
        }
        val type = Api::class.java.getMethod("ok").genericReturnType
        // For Call<NetworkResponse<String>> the adapter's response type is the parameterized
        // NetworkResponse<String>.
        assertEquals(NetworkResponse::class.java, (factory.get(type, emptyArray(), retrofit)!!.responseType() as java.lang.reflect.ParameterizedType).rawType)
    }
}
