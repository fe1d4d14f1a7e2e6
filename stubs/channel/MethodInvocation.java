// Stand-in for Flutter's MethodCall under the app's name (a host): the method's name.
package channel;

public final class MethodInvocation {
    public final String method;

    public MethodInvocation(String method) {
        this.method = method;
    }
}
