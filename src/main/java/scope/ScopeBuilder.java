package scope;

import descriptors.Descriptor;

import java.util.Collection;

import names.FqName;
import names.Name;
import names.PackageReference;

public interface ScopeBuilder {
    Descriptor createDescriptor(final PackageReference packageReference);

    boolean shouldCreate(final FqName fqName, final Name name);

    Collection getDescriptors(final FqName fqName);
}
