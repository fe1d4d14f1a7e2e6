// Stand-in for gson's ReflectionHelper under the app's name (gson is not in the build): a
// constructor's description.
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionSupport {
    public static String describeConstructor(Constructor<?> constructor) {
        StringBuilder builder = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] parameters = constructor.getParameterTypes();
        for (int i = 0; i < parameters.length; i++) {
            if (i > 0) builder.append(", ");
            builder.append(parameters[i].getSimpleName());
        }
        return builder.append(')').toString();
    }
}
