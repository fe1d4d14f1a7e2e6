// Stands in for kotlin-stdlib's kotlin.jvm.internal.Reflection (its factory) under another name:
// kotlinClass gives the real KClass.
package runtime;

public final class Reflection {
    public static final Reflection factory = new Reflection();

    public final reflection.DeclarationContainer kotlinClass(Class cls) {
        return new reflection.DeclarationContainer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(cls));
    }
}
