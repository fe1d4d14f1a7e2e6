// Stand-in for Flutter's MethodChannel.Result, under the name the plug-ins use.
package i7;

public interface p_2 {
    void notImplemented();

    void error(String errorCode, String errorMessage, Object errorDetails);
}
