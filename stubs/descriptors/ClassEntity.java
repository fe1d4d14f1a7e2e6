// Stand-in for kotlin-reflect's ClassDescriptor under the app's name: its member scope finds a
// classifier by name.
package descriptors;

import lookup.LookupSource;
import names.SimpleName;

public interface ClassEntity {
    Scope memberScope();

    interface Scope {
        Object findClassifier(SimpleName name, LookupSource source);
    }
}
