// Stands in for kotlin-reflect's RuntimeTypeMapper under a shortened name: a is java.lang.Void's id.
package reflect.internal;

public final class w0_2 {
    public static final R8.b_2 a = new R8.b_2(kotlin.reflect.jvm.internal.impl.name.ClassId.topLevel(new kotlin.reflect.jvm.internal.impl.name.FqName("java.lang.Void")));
}
