// Stand-in for Flutter's MethodChannel.MethodCallHandler, under the name the plug-ins use.
package i7;

public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}
