// Stand-in for CameraX video's time source under the app's name (camera-video is not served): the
// time now in microseconds.
package util;

public final class Clock {
    public static long currentTimestamp() {
        return System.nanoTime() / 1000;
    }
}
