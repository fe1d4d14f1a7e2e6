/*
 * Singleton holding this code's own version, parsed from "1.3.0", which VendorVersion compares
 * against the vendor's reply.
 */
package app.version;

public final class VersionRegistry {
    public static final VersionRegistry INSTANCE = new VersionRegistry();

    public final Version version = Version.parse("1.3.0");

    public static VersionRegistry getInstance() {
        return INSTANCE;
    }

    // Only major and minor take part in the comparison.
    public static boolean isAtLeast(Version version) {
        Version ours = INSTANCE.version;
        int c;
        // Example: asked about 1.4, the minors 3 < 4 give false; asked about 1.0 or 0.9, the
        // result is true.
        if (ours.major == version.major) {
            c = Integer.compare(ours.minor, version.minor);
        } else {
            c = Integer.compare(ours.major, version.major);
        }
        return c >= 0;
    }

    public final Version getVersion() {
        return version;
    }

    public final String getVersionString() {
        return version.toString();
    }
}
