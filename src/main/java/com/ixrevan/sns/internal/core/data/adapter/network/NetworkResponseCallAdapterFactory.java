package com.ixrevan.sns.internal.core.data.adapter.network;

import com.ixrevan.sns.internal.core.common.NetworkErrorMapper;
import com.ixrevan.sns.internal.core.data.model.remote.response.NetworkResponse;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class NetworkResponseCallAdapterFactory extends CallAdapter.Factory {
    @NotNull
    public final NetworkErrorMapper errorMapper;

    public NetworkResponseCallAdapterFactory(@NotNull NetworkErrorMapper networkErrorMapper) {
        super();
        this.errorMapper = networkErrorMapper;
    }

    @Override
    public CallAdapter get(@NotNull Type type, @NotNull Annotation[] annotationArr, @NotNull Retrofit retrofit) {
        // Returning null lets Retrofit try the next registered factory for return types that are
        // not Call.
        if (!Call.class.equals(CallAdapter.Factory.getRawType(type))) {
            return null;
        }
        // A raw Call has no type argument to read, so it is rejected rather than guessed at.
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>");
        }

        // For Call<NetworkResponse<Foo>> this gives NetworkResponse<Foo>. For a wildcard argument
        // it gives the wildcard's upper bound.
        Type parameterUpperBound = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) type);
        // The converter is looked up for the raw NetworkResponse class, using this method's
        // annotations.
        return new NetworkResponseCallAdapter(parameterUpperBound, retrofit.responseBodyConverter(NetworkResponse.class, annotationArr), this.errorMapper);
    }
}
