/*
 * Holds one shared HeaderConfigProvider, which HeaderInterceptorProvider uses when no provider is
 * given.
 */
package app.zendesk;

import app.modules.HeaderConfigProvider;

public abstract class SdkConstants {
    public static final HeaderConfigProvider DEFAULT_FACTORY = new HeaderConfigProvider(
      21
    );
}
