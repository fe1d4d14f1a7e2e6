// Stand-in for the camera vendor's extensions library, which a device ships and no registry serves:
// a vendor that implements the extensions API version it is asked about.
package androidx.camera.extensions.impl;

public class ExtensionVersionImpl {
    public String checkApiVersion(String version) {
        return version;
    }
}
