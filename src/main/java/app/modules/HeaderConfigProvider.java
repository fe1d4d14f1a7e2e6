package app.modules;

import app.inject.InstanceProvider;
import app.zendesk.HeaderConfig;

/**
 * Kind 21 gives a new HeaderConfig for each client that is built.
 */
public final class HeaderConfigProvider implements InstanceProvider {
    public final int kind;

    public HeaderConfigProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new HeaderConfig();
    }
}
