// Stands in for kotlin-stdlib's KDeclarationContainer under another name: wraps the real one.
package reflection;

import java.util.Collection;
import kotlin.reflect.KDeclarationContainer;

public final class DeclarationContainer implements KDeclarationContainer {
    public final KDeclarationContainer real;

    public DeclarationContainer(KDeclarationContainer real) {
        this.real = real;
    }

    @Override
    public Collection getMembers() {
        return real.getMembers();
    }
}
