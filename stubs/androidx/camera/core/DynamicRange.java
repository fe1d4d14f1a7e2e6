// Stand-in for CameraX's androidx.camera.core.DynamicRange (camera-core is not served here):
// the ranges that the app names, one object each.
package androidx.camera.core;

public final class DynamicRange {
    public static final DynamicRange SDR = new DynamicRange();
    public static final DynamicRange HLG_10_BIT = new DynamicRange();
    public static final DynamicRange HDR10_10_BIT = new DynamicRange();
    public static final DynamicRange HDR10_PLUS_10_BIT = new DynamicRange();
    public static final DynamicRange DOLBY_VISION_10_BIT = new DynamicRange();
    public static final DynamicRange DOLBY_VISION_8_BIT = new DynamicRange();

    private DynamicRange() {
    }
}
