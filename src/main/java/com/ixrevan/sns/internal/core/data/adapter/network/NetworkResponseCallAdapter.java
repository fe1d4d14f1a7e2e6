/*
 * Retrofit call adapter that reports responseType to Retrofit and wraps each Call in a
 * NetworkResponseCall, handing it the converter and error mapper chosen by the factory.
 */
package com.ixrevan.sns.internal.core.data.adapter.network;

import com.ixrevan.sns.internal.core.common.NetworkErrorMapper;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class NetworkResponseCallAdapter<S, E> implements CallAdapter<S, Call<S>> {

    /**
     * Type Retrofit uses to convert the body: the upper bound of Call's first type argument, as
     * resolved by the factory.
     */
    @NotNull
    public final Type responseType;
    @NotNull
    public final Converter converter;
    @NotNull
    public final NetworkErrorMapper errorMapper;

    public NetworkResponseCallAdapter(@NotNull Type responseType, @NotNull Converter converter, @NotNull NetworkErrorMapper errorMapper) {
        this.responseType = responseType;
        this.converter = converter;
        this.errorMapper = errorMapper;
    }

    @Override
    @NotNull
    public Call<S> adapt(@NotNull Call<S> call) {
        return new NetworkResponseCall(call, converter, errorMapper);
    }

    @Override
    @NotNull
    public Type responseType() {
        return responseType;
    }
}
