// Stands in for kotlin-stdlib's KClass under a shortened name, with the members the app's
// KClassImpl gives: a() its qualified name, b() its simple name, c() isInstance, d() its Java class.
package k8;

public interface c_2 extends kotlin.reflect.KDeclarationContainer {
    String a();

    String b();

    boolean c(Object value);

    Class d();
}
