/*
 * Function reference for a two-argument call: invoke casts its first argument to e9.r_2 and calls
 * f with the second cast to M8.G_2. getName, getSignature and getOwner supply the reflective name,
 * JVM-style signature and owner class of that reference.
 */
package reflect.internal;

import kotlin.jvm.functions.Function2;

public final class LoadPropertyReference extends kotlin.jvm.internal.FunctionReference implements Function2 {
    /**
     * One shared instance built with arity 2, matching Function2.
     */
    public static final LoadPropertyReference INSTANCE = new LoadPropertyReference(2);

    @Override
    public final String getName() {
        return "loadProperty";
    }

    @Override
    public final kotlin.reflect.KDeclarationContainer getOwner() {
        return e8.E_2.a.b(e9.r_2.class);
    }

    @Override
    public final String getSignature() {
        return "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;";
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((e9.r_2) obj).f((M8.G_2) obj2);
    }

    public LoadPropertyReference(int arity) {
        super(arity);
    }
}
