// Stand-in for kotlin-reflect's LazyJavaPackageFragment under the app's name: its resolution context's
// class scope finds a Java class.
package javaresolve;

import descriptors.ClassEntity;
import javareflect.ReflectedJavaClass;
import names.SimpleName;

public final class JavaPackageFragment {
    public final Resolution context;

    public JavaPackageFragment(Resolution context) {
        this.context = context;
    }

    public static final class Resolution {
        public final ClassScope classScope;

        public Resolution(ClassScope classScope) {
            this.classScope = classScope;
        }
    }

    public interface ClassScope {
        ClassEntity findJavaClass(SimpleName name, ReflectedJavaClass javaClass);
    }
}
