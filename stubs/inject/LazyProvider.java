// Stand-in for Firebase's Provider under the app's name (not served).
package inject;

public interface LazyProvider {
    Object get();
}
