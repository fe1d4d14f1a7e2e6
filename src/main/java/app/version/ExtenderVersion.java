/*
 * Picks the vendor extension runtime version once and answers whether it is at least a requested
 * major.minor. The first isAtLeast call creates the instance under the class lock: VendorVersion
 * if its library loads, otherwise NoVendorVersion, whose null version makes every check false. A
 * static helper also records surrounding text and selection for an input method.
 */
package app.version;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

import androidx.camera.core.Logger;

public abstract class ExtenderVersion {
    /**
     * volatile lets the unsynchronized read in isAtLeast see a fully published instance; writes
     * happen only inside the synchronized block.
     */
    public static volatile ExtenderVersion instance = null;

    public ExtenderVersion() {
    }

    // Only major and minor take part in the comparison.
    public static boolean isAtLeast(Version version) {
        ExtenderVersion ev;
        if (instance != null) {
            ev = instance;
        } else {
            synchronized (ExtenderVersion.class) {
                if (instance == null) {
                    try {
                        instance = new VendorVersion();
                    } catch (NoClassDefFoundError e) {
                        Logger.d("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        instance = new NoVendorVersion();
                    }
                }
            }
            ev = instance;
        }

        Version ourVersion = ev.getVersion();
        if (ourVersion == null) {
            return false;
        }
        int c;
        // Example: ours 1.3 against 1.2 has equal majors and 3 > 2, so true; 1.9 against 2.0
        // compares majors 1 < 2, so false.
        if (ourVersion.major == version.major) {
            c = Integer.compare(ourVersion.minor, version.minor);
        } else {
            c = Integer.compare(ourVersion.major, version.major);
        }
        return c >= 0;
    }

    public abstract Version getVersion();

    public void onVersionChanged(int value) {
    }

    public void onReset() {
    }

    /**
     * The text is copied into a SpannableStringBuilder, and null is stored as null; the extras
     * Bundle is created when absent.
     */
    public static void setSurroundingText(EditorInfo editorInfo, CharSequence text, int selStart, int selEnd) {
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }

        SpannableStringBuilder builder = null;
        if (text != null) {
            builder = new SpannableStringBuilder(text);
        }

        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", builder);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selEnd);
    }

    public ExtenderVersion(int value) {
    }
}
