// Stands in for kotlin-stdlib's Ref.ObjectRef (final there) under a shortened name: a local
// variable that a lambda or a frame shares.
package e8;

public final class D_2 {
    public Object element;
}
