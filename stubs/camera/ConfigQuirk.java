// Stand-in for a CameraX device quirk that carries a configuration (camera-core is not served).
package camera;

public class ConfigQuirk {
    public Object config;
}
