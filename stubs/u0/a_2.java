// Stands in for androidx.core's Consumer under a shortened name: EmitHandler's default kind hands each
// value to accept.
package u0;

public interface a_2 extends androidx.core.util.Consumer {
}
