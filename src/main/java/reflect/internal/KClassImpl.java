/*
 * Reflection wrapper around one Java class. Descriptor data comes from the holder made in the
 * constructor and is fetched through its invoke by a(), b() and getDescriptor. getClassId maps the
 * Java class to a class id, with separate paths for arrays, void and primitives and an optional
 * replacement from s8.d_2.h; toString prints that id. equals and hashCode build on z3.e0_2.b, and
 * the name lookups h and l merge two scopes.
 */
package reflect.internal;

import java.util.Collection;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import y3.Q2_2;

public final class KClassImpl extends C_2 implements k8.c_2, DescriptorOwner, o0_2 {
    public static final int NO_FLAGS = 0;
    public final Class javaClass;
    public final s0_2 descriptorData;

    public KClassImpl(Class javaClass) {
        this.javaClass = javaClass;
        // The s_2 built from this and 7 goes to t0_2.h, and the result is the holder that every
        // later descriptor read goes through.
        this.descriptorData = t0_2.h(new s_2(this, 7));
    }

    @Override
    public final String a() {
        // a() and b() fetch the same data object and differ only in which stored function they
        // call: e here, d in b().
        v_2 data = (v_2) this.descriptorData.invoke();
        kotlin.reflect.KProperty property = v_2.l[3];
        return (String) data.e.invoke();
    }

    @Override
    public final String b() {
        v_2 data = (v_2) this.descriptorData.invoke();
        kotlin.reflect.KProperty property = v_2.l[2];
        return (String) data.d.invoke();
    }

    /**
     * If the class has an entry in z8.d_2.d, the check goes to TypeIntrinsics.isFunctionOfArity with that number.
     * Otherwise the class mapped by z8.d_2.c is used for isInstance, falling back to javaClass
     * itself.
     */
    @Override
    public final boolean c(Object value) {
        Map numberByClass = z8.d_2.d;
        Class cls = this.javaClass;
        Number number = (Integer) numberByClass.get(cls);
        if (number != null) {
            return kotlin.jvm.internal.TypeIntrinsics.isFunctionOfArity(value, number.intValue());
        }
        Class mappedClass = (Class) z8.d_2.c.get(cls);
        // For a class with no entry in either map this is plain Class.isInstance on javaClass, so
        // null gives false.
        return (mappedClass != null ? mappedClass : cls).isInstance(value);
    }

    @Override
    public final Class d() {
        return this.javaClass;
    }

    @Override
    public final boolean equals(Object other) {
        // equals and hashCode both use z3.e0_2.b, so equal instances also hash alike; a
        // non-KClassImpl argument is never equal.
        return (other instanceof KClassImpl) && z3.e0_2.b(this).equals(z3.e0_2.b((k8.c_2) other));
    }

    /**
     * Returns descriptor.G(), except when n0() is 2 or 6, which gives the fixed collection
     * kotlin.collections.EmptyList.INSTANCE.
     */
    @Override
    public final Collection g() {
        t8.e_2 descriptor = getDescriptor();
        if (descriptor.n0() != 2 && descriptor.n0() != 6) {
            return descriptor.G();
        }
        return kotlin.collections.EmptyList.INSTANCE;
    }

    @Override
    public final Collection h(R8.f_2 name) {
        // Matches from the r().d0() scope come first, then those from a0() for the same name; plus
        // keeps duplicates, so a member found in both appears twice.
        b9.n_2 scope = getDescriptor().r().d0();
        A8.b_2 location = A8.b_2.FROM_REFLECTION;
        return CollectionsKt.plus(scope.g(name, location), (Iterable) getDescriptor().a0().g(name, location));
    }

    @Override
    public final int hashCode() {
        return z3.e0_2.b(this).hashCode();
    }

    @Override
    public final t8.J_2 i(int i) {
        Class cls = this.javaClass;
        // DefaultImpls of an interface are resolved through the interface itself
        if (cls.getSimpleName().equals("DefaultImpls")) {
            // getDeclaringClass is null for a top-level class; that case, or a declaring class
            // that is not an interface, falls through to the normal lookup below.
            Class declaringClass = cls.getDeclaringClass();
            if (declaringClass != null && declaringClass.isInterface()) {
                // The call recurses on the interface's own KClassImpl, so the property returned
                // belongs to it.
                return ((KClassImpl) e8.E_2.a.b(declaringClass)).i(i);
            }
        }
        t8.e_2 descriptor = getDescriptor();
        t8.J_2 property = null;
        // Only a g9.h_2 descriptor can yield a property; any other descriptor leaves property null
        // and null is returned.
        g9.h_2 deserialized = descriptor instanceof g9.h_2 ? (g9.h_2) descriptor : null;
        if (deserialized != null) {
            S8.n_2 extension = P8.k.j;
            M8.G_2 proto = (M8.G_2) Q2_2.b(deserialized.e, extension, i);
            // A null proto also skips loading and returns null.
            if (proto != null) {
                I2.t_2 context = deserialized.l;
                O8.f_2 nameResolver = (O8.f_2) context.d;
                LoadPropertyReference propertyCreator = LoadPropertyReference.INSTANCE;
                Class owner = this.javaClass;
                O8.a_2 metadataVersion = deserialized.f;
                // y0_2.f gets the owner class, proto, name resolver, context.b, metadata version
                // and LoadPropertyReference, which calls f on the e9.r_2 it is given.
                property = (t8.J_2) y0_2.f(owner, proto, nameResolver, (A0.e_2) context.b, metadataVersion, propertyCreator);
            }
        }
        return property;
    }

    @Override
    public final Collection l(R8.f_2 name) {
        // Same merge as h, but through each scope's a instead of g.
        b9.n_2 scope = getDescriptor().r().d0();
        A8.b_2 location = A8.b_2.FROM_REFLECTION;
        return CollectionsKt.plus(scope.a(name, location), (Iterable) getDescriptor().a0().a(name, location));
    }

    public final R8.b_2 getClassId() {
        R8.b_2 voidClassId = w0_2.a;
        Class cls = this.javaClass;
        q8.j_2 primitiveType = null;
        R8.b_2 classId;
        // Arrays with a primitive component, such as int[], get an id from q8.n_2.j and the
        // primitive's b; every other array, such as String[] or int[][], gets the single id from
        // q8.m_2.g.
        if (cls.isArray()) {
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive()) {
                // The lookup key is the simple name, for example "int"; if d() yields null, the
                // shared array id is used.
                primitiveType = Z8.c_2.b(componentType.getSimpleName()).d();
            }
            if (primitiveType != null) {
                classId = new R8.b_2(q8.n_2.j, primitiveType.b);
            } else {
                classId = R8.b_2.j(q8.m_2.g.g());
            }
        } else if (cls.equals(void.class)) {
            classId = w0_2.a;
        } else {
            if (cls.isPrimitive()) {
                primitiveType = Z8.c_2.b(cls.getSimpleName()).d();
            }
            if (primitiveType != null) {
                // Non-array primitives take field a where arrays take b, with the same q8.n_2.j
                // first argument.
                classId = new R8.b_2(q8.n_2.j, primitiveType.a);
            } else {
                classId = z8.d_2.a(cls);
                // When classId.c is false, the i() form of its b() name is looked up in s8.d_2.h
                // and a hit replaces the id; otherwise the z8.d_2.a id stays.
                if (!classId.c) {
                    s8.d_2 name = s8.d_2.a;
                    R8.c_2 kotlinClassFqName = classId.b();
                    R8.b_2 kotlinClassId = (R8.b_2) s8.d_2.h.get(kotlinClassFqName.i());
                    if (kotlinClassId != null) {
                        classId = kotlinClassId;
                    }
                }
            }
        }
        return classId;
    }

    @Override
    public final t8.e_2 getDescriptor() {
        // Each call invokes descriptorData again and reads a(), so g, which calls it once, and h
        // and l, which call it twice each, all go through the holder again.
        return ((v_2) this.descriptorData.invoke()).a();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("class ");
        R8.b_2 classId = getClassId();
        R8.c_2 packageFqName = classId.g();
        // When packageFqName.d() is true no prefix is written; otherwise b() plus a dot comes
        // first, and dots in the h().b() name become '$', so Outer.Inner after prefix p. prints as
        // class p.Outer$Inner.
        return sb.append((packageFqName.d() ? "" : packageFqName.b().concat(".")) + classId.h().b().replace('.', '$')).toString();
    }
}
