// Stands in for kotlin-reflect's TypeConstructorSubstitution under a shortened name: a real
// substitution whose get hands the constructor to g and the projection back.
package i9;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

public abstract class O_2 extends TypeConstructorSubstitution {
    public abstract Q_2 g(M_2 key);

    @Override
    public final TypeProjection get(TypeConstructor key) {
        Q_2 projection = g(M_2.of(key));
        return projection == null ? null : projection.real;
    }
}
