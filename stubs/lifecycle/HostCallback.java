// Stand-in for a host lifecycle callback under the app's name (library not identified): a type.
package lifecycle;

public interface HostCallback {
}
