package com.google.firebase.messaging;

import app.inject.InstanceProvider;
import app.network.NetworkModule;
import app.wiring.ComponentConfig;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Kind 4 gives the Retrofit instance: the config's base URL, the HTTP client and the converter
 * factory.
 */
public final class q_2 implements InstanceProvider {
    public final NetworkModule module;
    public final InstanceProvider config;
    public final InstanceProvider client;
    public final InstanceProvider converters;
    public final int kind;
    /** As a text cell's builder (kind 26): its tap, action, tracking handlers and state. */
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public q_2(int kind) {
        this(null, null, null, null, kind);
    }

    public q_2(NetworkModule module, InstanceProvider config, InstanceProvider client, InstanceProvider converters, int kind) {
        this.module = module;
        this.config = config;
        this.client = client;
        this.converters = converters;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Retrofit.Builder()
            .baseUrl(((ComponentConfig) config.get()).getBaseUrl())
            .client((OkHttpClient) client.get())
            .addConverterFactory((Converter.Factory) converters.get())
            .build();
    }
}
