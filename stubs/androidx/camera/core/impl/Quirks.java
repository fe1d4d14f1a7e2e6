// Stand-in for CameraX's androidx.camera.core.impl.Quirks (camera-core is not served): get gives the
// first quirk of a class, or null.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class Quirks {
    private final List<Object> quirks;

    public Quirks(List<?> quirks) {
        this.quirks = new ArrayList<>(quirks);
    }

    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
