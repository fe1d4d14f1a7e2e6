package app.lambdas;

import app.inject.InstanceProvider;
import app.network.NetworkModule;
import app.zendesk.HeaderInterceptorProvider;

/**
 * Holds three values chosen by kind. Kind 8 is a stored preference: store, key and type (also
 * read as first, second and third). Kind 7 is the provider of the HTTP client.
 */
public final class HeaderBuilder implements InstanceProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object store;
    public final Object key;
    public final Object type;
    public final int kind;

    public HeaderBuilder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.store = first;
        this.key = second;
        this.type = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new HeaderInterceptorProvider(((NetworkModule) first).api).get();
    }
}
