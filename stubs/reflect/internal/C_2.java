// Stands in for kotlin-reflect's KDeclarationContainerImpl under a shortened name: what the app's
// KClassImpl gives (d: its Java class; g: constructors; h/l: functions/properties by name; i: a
// local property); its members are the real class's.
package reflect.internal;

import java.util.Collection;

public abstract class C_2 implements kotlin.reflect.KDeclarationContainer {
    public abstract Class d();

    public abstract Collection g();

    public abstract Collection h(R8.f_2 name);

    public abstract t8.J_2 i(int index);

    public abstract Collection l(R8.f_2 name);

    @Override
    public Collection getMembers() {
        return kotlin.jvm.JvmClassMappingKt.getKotlinClass(d()).getMembers();
    }
}
