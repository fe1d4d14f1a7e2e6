/*
 * Fallback with no version, so ExtenderVersion.isAtLeast always returns false.
 */
package app.version;

public final class NoVendorVersion extends ExtenderVersion {
    @Override
    public final Version getVersion() {
        return null;
    }

    public NoVendorVersion() {
        super(0);
    }
}
