// Stand-in for a library's registry of entries by class (its library is unknown).
package state;

import java.util.HashMap;
import java.util.Map;

public final class StateRegistry {
    public static final Map<Class<?>, Object> entries = new HashMap<>();
}
