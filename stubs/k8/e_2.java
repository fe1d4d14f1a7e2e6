// Stands in for kotlin-stdlib's KDeclarationContainer under a shortened name.
package k8;

public interface e_2 extends kotlin.reflect.KDeclarationContainer {
}
