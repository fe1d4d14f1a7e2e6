// Stand-in for kotlin-reflect's ReflectJavaClass under the app's name: the class and its qualified
// name (kotlin-reflect's own FqName).
package javareflect;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ReflectedJavaClass {
    public final Class<?> type;

    public ReflectedJavaClass(Class<?> type) {
        this.type = type;
    }

    public FqName qualifiedName() {
        return type.isAnonymousClass() || type.isLocalClass() ? null : new FqName(type.getName().replace('$', '.'));
    }
}
