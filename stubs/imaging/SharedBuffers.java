// Stand-in for Picasso's internals (picasso is not served): the shared string builder.
package imaging;

public final class SharedBuffers {
    public static final StringBuilder builder = new StringBuilder();
}
