// Stands in for kotlin-reflect's SimpleFunctionDescriptor (an annotated member) under another name.
package members;

public interface Visibility extends kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor {
}
