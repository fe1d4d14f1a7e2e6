/*
 * A type that can supply a t8.g_2 through getDescriptor.
 */
package reflect.internal;

public interface DescriptorOwner {
    t8.g_2 getDescriptor();
}
