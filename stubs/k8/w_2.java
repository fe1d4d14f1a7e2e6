// Stands in for kotlin-stdlib's KProperty under a shortened name.
package k8;

public interface w_2 {
}
