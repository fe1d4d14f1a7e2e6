package scope;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformSupport {
    public static final FqName PLATFORM_DEPENDENT_FQN = new FqName("kotlin.internal.PlatformDependent");
}
