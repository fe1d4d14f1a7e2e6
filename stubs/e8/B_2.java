// Stands in for kotlin-stdlib's Ref.IntRef (final there) under a shortened name: an int local
// that a lambda or a frame shares.
package e8;

public final class B_2 {
    public int element;
}
