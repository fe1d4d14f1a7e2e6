package app.zendesk;

import app.modules.SwitchFactory;

/**
 * Holds the single shared factory that every HeaderInterceptorProvider built without a provider
 * falls back to.
 */
public abstract class SdkConstants {
    public static final SwitchFactory DEFAULT_FACTORY = new SwitchFactory(
      21
    );
}
