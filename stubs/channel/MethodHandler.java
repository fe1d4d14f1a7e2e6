// Stand-in for Flutter's MethodChannel.MethodCallHandler under the app's name (a host).
package channel;

public interface MethodHandler {
    void onMethodCall(MethodInvocation call, MethodResult result);
}
