// Stand-in for Flutter's FlutterPlugin, under the name the plug-ins use.
package e7;

public interface c_2 {
    void onAttachedToEngine(b_2 binding);

    void onDetachedFromEngine(b_2 binding);
}
