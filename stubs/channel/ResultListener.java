// Stand-in for Flutter's PluginRegistry.ActivityResultListener under the app's name (a host): a type.
package channel;

public interface ResultListener {
}
