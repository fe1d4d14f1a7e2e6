/*
 * Provides one of two HTTP building blocks, chosen by the constructor used. Given a provider, it
 * wraps that provider's JsonMapper in a MoshiConverterFactory. Given only a module, it builds an
 * HttpClient from the default HeaderConfig. That client gets a HeaderInterceptor mapping six
 * header names to suspend lambdas, followed by the config's own interceptor. Each get call builds
 * new objects.
 */
package app.zendesk;

import app.api.ApiModule;
import retrofit2.converter.moshi.MoshiConverterFactory;
import app.headers.HeaderInterceptor;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import okhttp3.Interceptor;
import app.inject.InstanceProvider;
import app.json.JsonMapper;

import java.util.Set;

import kotlin.Pair;
import kotlin.collections.SetsKt;

public final class HeaderInterceptorProvider implements InstanceProvider {

    public final int kind;
    public final ApiModule module;
    public final InstanceProvider provider;

    /**
     * Selects the converter-factory branch of get.
     */
    public HeaderInterceptorProvider(ApiModule module, InstanceProvider provider) {
        this.kind = 0;
        this.module = module;
        this.provider = provider;
    }

    /**
     * Selects the HTTP client branch of get. get casts this provider's result to HeaderConfig, so
     * the provider must yield one.
     */
    public HeaderInterceptorProvider(ApiModule module) {
        this.kind = 1;
        this.module = module;
        this.provider = SdkConstants.DEFAULT_FACTORY;
    }

    @Override
    public Object get() {
        ApiModule instance = this.module;
        InstanceProvider provider = this.provider;
        switch (this.kind) {
            case 0: {
                JsonMapper moshi = (JsonMapper) provider.get();
                instance.getClass();
                // A missing mapper fails with a NullPointerException that names moshi, rather than
                // passing null on to the factory.
                if (moshi == null) {
                    throw new NullPointerException("moshi == null");
                }
                return MoshiConverterFactory.create(moshi.moshi);
            }
            default: {
                // The provider is asked again on every call; whether that yields a new
                // HeaderConfig depends on the provider.
                HeaderConfig config = (HeaderConfig) provider.get();
                instance.getClass();
                HttpClientBuilder builder = new HttpClientBuilder();
                config.getClass();

                // The values are suspend lambdas rather than strings, so each header value comes
                // from invoking its lambda. Only Accept-Language reads from config; the other five
                // return fixed text or build text from the platform release.
                Set headers = SetsKt.setOf(
                    new Pair[]{
                            new Pair(
                                "Accept",
                                new AcceptProvider(
                                    1,
                                    null
                                )
                            ),
                            new Pair(
                                "Content-Type",
                                new ContentTypeProvider(
                                    1,
                                    null
                                )
                            ),
                            new Pair(
                                "Accept-Language",
                                new LanguageProvider(
                                    config,
                                    null
                                )
                            ),
                            new Pair(
                                "User-Agent",
                                new UserAgentProvider(
                                    1,
                                    null
                                )
                            ),
                            new Pair(
                                "X-Zendesk-Client",
                                new ClientNameProvider(
                                    1,
                                    null
                                )
                            ),
                            new Pair(
                                "X-Zendesk-Client-Version",
                                new ClientVersionProvider(
                                    1,
                                    null
                                )
                            ),
                    }
                );
                // The builder receives these interceptors in array order: the fixed-header
                // interceptor first, then the Authorization-aware interceptor from config.
                Interceptor[] interceptors = new Interceptor[]{
                        new HeaderInterceptor(0, headers),
                        config.headers,
                };
                for (Interceptor interceptor : interceptors) {
                    builder.interceptors.add(interceptor);
                }
                // The client is built only after both interceptors have been added to the builder.
                return new HttpClient(builder);
            }
        }
    }
}
