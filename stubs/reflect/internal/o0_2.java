// Stands in for kotlin-reflect's KClassifierImpl under a shortened name.
package reflect.internal;

public interface o0_2 {
}
