// Stand-in for the Flutter embedding's key mapping under the app's name (a host): a key's physical
// and logical codes.
package common;

public final class KeyMapping {
    public final long physicalKey;
    public final long logicalKey;

    public KeyMapping(long physicalKey, long logicalKey) {
        this.physicalKey = physicalKey;
        this.logicalKey = logicalKey;
    }
}
