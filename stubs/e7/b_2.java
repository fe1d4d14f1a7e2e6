// Stand-in for Flutter's FlutterPluginBinding, under the name the plug-ins use: b is the messenger.
package e7;

import host.BinaryMessenger;

public final class b_2 {
    public final BinaryMessenger b;

    public b_2(BinaryMessenger messenger) {
        this.b = messenger;
    }
}
