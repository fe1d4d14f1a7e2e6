// Stand-in for kotlin-reflect's PackageFragmentProvider under the app's name.
package packages;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public interface PackageProvider {
    List<?> packageFragments(FqName fqName);
}
