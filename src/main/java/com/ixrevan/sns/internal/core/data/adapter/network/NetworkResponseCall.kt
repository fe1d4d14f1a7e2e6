/*
 * Wraps a Retrofit call so that every outcome reaches the caller as a successful Response whose
 * body is a NetworkResponse. enqueue and execute both pass replies through toNetworkResponse and
 * failures through error, and the remaining Call methods forward to the delegate.
 */
package com.ixrevan.sns.internal.core.data.adapter.network

import com.ixrevan.sns.internal.core.common.NetworkErrorMapper
import com.ixrevan.sns.internal.core.data.model.remote.response.NetworkResponse
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/**
 * A call whose every outcome is a NetworkResponse (S): a success passes on as the converter made
 * it; an HTTP error gives its error body converted, else the mapped error; a failure the mapped
 * error.
 */
class NetworkResponseCall<S>(
    private val delegate: Call<S>,
    private val converter: Converter<ResponseBody, *>,
    private val errorMapper: NetworkErrorMapper,
) : Call<S> {

    override fun enqueue(callback: Callback<S>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                callback.onResponse(this@NetworkResponseCall, toNetworkResponse(response))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // A failure is reported through onResponse, never onFailure, so the caller's
                // failure path is not reached.
                callback.onResponse(this@NetworkResponseCall, error(t))
            }
        })
    }

    override fun execute(): Response<S> =
        try {
            // Only IOException is caught here. Any other exception from the delegate propagates
            // out of execute.
            toNetworkResponse(delegate.execute())
        } catch (e: IOException) {
            error(e)
        }

    private fun toNetworkResponse(response: Response<S>): Response<S> {
        if (response.isSuccessful) return response
        // A missing error body, or one the converter fails on, falls through to the HttpException
        // path. A 422 whose error body the converter reads is returned as a success carrying that
        // body.
        val body = response.errorBody()?.let { errorBody ->
            try {
                @Suppress("UNCHECKED_CAST")
                converter.convert(errorBody) as S?
            } catch (e: Exception) {
                null
            }
        }
        return if (body != null) Response.success(body) else error(HttpException(response))
    }

    @Suppress("UNCHECKED_CAST")
    private fun error(t: Throwable): Response<S> =
        Response.success(NetworkResponse.Error(errorMapper.map(t)) as S)

    /**
     * The clone wraps a clone of the delegate, so it can run again with the same converter and
     * mapper.
     */
    override fun clone(): Call<S> = NetworkResponseCall(delegate.clone(), converter, errorMapper)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
