// Stand-in for a library's value provider (javax.inject-style Provider; its library is unknown).
package source;

public interface ValueSource {
    Object get();
}
