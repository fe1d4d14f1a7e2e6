// Stands in for kotlin-reflect's ClassId under a shortened name (c: isLocal): wraps the real one.
package R8;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class b_2 {
    public final ClassId real;
    public final boolean c;

    public b_2(ClassId real) {
        this.real = real;
        this.c = real.isLocal();
    }

    public b_2(c_2 packageFqName, f_2 name) {
        this(new ClassId(packageFqName.real, name.real));
    }

    public static b_2 j(c_2 fqName) {
        return new b_2(ClassId.topLevel(fqName.real));
    }

    public final c_2 b() {
        return new c_2(real.asSingleFqName());
    }

    public final c_2 g() {
        return new c_2(real.getPackageFqName());
    }

    public final c_2 h() {
        return new c_2(real.getRelativeClassName());
    }
}
