/*
 * Rebuilds each outgoing request with headers taken from suspend sources, then passes it down the
 * chain.
 */
package app.headers

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets each named header on the request to the value that its suspend source gives.
 */
class HeaderInterceptor(
    val kind: Int,
    private val headers: Set<Pair<String, Function1<Continuation<Any?>, Any?>>>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        for ((name, source) in headers) {
            // runBlocking holds this thread until the source returns or resumes, so sources run
            // one at a time, in the set's order.
            val value = runBlocking { suspendCoroutineUninterceptedOrReturn { source.invoke(it) } }
            // A null value keeps the request's own header.
            if (value != null) request.header(name, value.toString())
        }
        return chain.proceed(request.build())
    }
}
