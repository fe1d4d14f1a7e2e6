// Stand-in for Flutter's MethodChannel.Result under the app's name (a host): a type.
package channel;

public interface MethodResult {
}
