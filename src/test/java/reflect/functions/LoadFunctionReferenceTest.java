/*
 * Turns the first function proto in kotlin.Lazy's class metadata into a SimpleFunctionDescriptor
 * through UtilKt.deserializeToDescriptor, with LoadFunctionReference as the callback that builds
 * it, and checks that its name is isInitialized.
 */
package reflect.functions;

import static org.junit.Assert.assertEquals;

import deserialization.FunctionDeserializer;
import g9.h_2;
import kotlin.reflect.jvm.internal.UtilKt;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import metadata.ProtoFunction;
import org.junit.Test;
import reflect.internal.KClassImpl;

public class LoadFunctionReferenceTest {
    /** kotlin.Lazy's one function, read from its class metadata through the reference. */
    @Test
    public void loadsAFunctionFromItsProto() {
        h_2 descriptor = (h_2) new KClassImpl(kotlin.Lazy.class).getDescriptor();
        ProtoBuf.Function proto = descriptor.e.getFunction(0);
        SimpleFunctionDescriptor function = UtilKt.deserializeToDescriptor(kotlin.Lazy.class, proto, ((O8.f_2) descriptor.l.d).real,
                ((A0.e_2) descriptor.l.b).real, descriptor.f.real,
                (deserializer, p) -> (SimpleFunctionDescriptor) LoadFunctionReference.INSTANCE.invoke(new FunctionDeserializer(deserializer), new ProtoFunction(p)));
        assertEquals("isInitialized", function.getName().asString());
    }
}
