// Stand-in for the Flutter engine: its messenger, and the plug-ins it attaches to it.
package host;

import e7.b_2;
import e7.c_2;
import java.util.ArrayList;
import java.util.List;

public final class FlutterEngine {
    public final BinaryMessenger messenger = new BinaryMessenger();
    public final List<c_2> plugins = new ArrayList<>();

    public void add(c_2 plugin) {
        plugins.add(plugin);
        plugin.onAttachedToEngine(new b_2(messenger));
    }

    public void destroy() {
        for (c_2 plugin : plugins) {
            plugin.onDetachedFromEngine(new b_2(messenger));
        }
        plugins.clear();
    }
}
