// Stand-in for a provider of one value under the app's name (library not identified).
package inject;

public interface ValueProvider {
    Object get();
}
