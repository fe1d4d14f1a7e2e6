// Stand-in for a flutterfire plug-in's constants map (not served).
package pigeon;

import java.util.HashMap;

public class ConstantsMap extends HashMap<String, Object> {
}
