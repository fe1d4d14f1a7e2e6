/*
 * A reflective function reference to FunctionDeserializer.loadFunction that reports its name,
 * owner class and JVM signature. Invoking it calls loadFunction on the first argument, with the
 * second as its ProtoFunction.
 */
package reflect.functions;

import kotlin.jvm.internal.FunctionReference;
import runtime.Reflection;

import deserialization.FunctionDeserializer;

import reflection.DeclarationContainer;

import kotlin.jvm.functions.Function2;

import metadata.ProtoFunction;

public final class LoadFunctionReference extends FunctionReference implements Function2 {
    /**
     * Arity 2 counts the receiver as well as the single function argument.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return Reflection.factory.kotlinClass(FunctionDeserializer.class);
    }

    @Override
    public final String getSignature() {
        // The descriptor says the method takes a ProtoBuf$Function and returns a
        // SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Arguments of any other type throw ClassCastException.
        return ((FunctionDeserializer) obj).loadFunction((ProtoFunction) obj2);
    }

    public LoadFunctionReference(int i) {
        super(i);
    }
}
