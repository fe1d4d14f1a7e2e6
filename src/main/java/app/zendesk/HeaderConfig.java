/*
 * Captures the default locale's language tag once, at construction, and builds an interceptor in
 * mode 1 with the Authorization header name added.
 */
package app.zendesk;

import java.util.Locale;

import app.interceptors.ConfigurableInterceptor;

public final class HeaderConfig {

    public final String languageTag;
    public final ConfigurableInterceptor headers;

    public HeaderConfig() {
        // Locale changes made after construction are not seen by this instance.
        this.languageTag = Locale.getDefault().toLanguageTag();
        ConfigurableInterceptor interceptor = new ConfigurableInterceptor();
        interceptor.mode = 1;
        interceptor.addHeaderName("Authorization");
        this.headers = interceptor;
    }
}
