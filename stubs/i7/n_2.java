// Stand-in for Flutter's MethodCall, under the name the plug-ins use.
package i7;

public final class n_2 {
    public final String method;
    public final Object arguments;

    public n_2(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
