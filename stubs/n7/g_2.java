// Stand-in for a Pigeon reply callback under a shortened name (a Flutter plug-in, not served).
package n7;

public interface g_2 {
    void success(Object result);
}
