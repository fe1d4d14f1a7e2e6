/*
 * Asks the vendor ExtensionVersionImpl which API version it supports, given ours, and keeps the
 * answer only when its major equals ours.
 */
package app.version;

import androidx.camera.core.Logger;
import androidx.camera.extensions.impl.ExtensionVersionImpl;

public final class VendorVersion extends ExtenderVersion {
    public static ExtensionVersionImpl vendorImpl;
    public Version version;

    public VendorVersion() {
        // One ExtensionVersionImpl is shared by all instances.
        if (vendorImpl == null) {
            vendorImpl = new ExtensionVersionImpl();
        }
        String ourVersion = VersionRegistry.getInstance().getVersionString();
        Version vendorVersion = Version.parse(vendorImpl.checkApiVersion(ourVersion));
        // Example: with ours at 1.3.0, a reply of 1.1.0 is kept, but 2.0.0 or an unparsable reply
        // leaves version null.
        if (vendorVersion != null) {
            if (VersionRegistry.getInstance().getVersion().getMajor() == vendorVersion.getMajor()) {
                version = vendorVersion;
            }
        }
        Logger.d("ExtenderVersion", "Selected vendor runtime: " + version);
    }

    @Override
    public final Version getVersion() {
        return version;
    }
}
