package scope;

import descriptors.Descriptor;

import members.Visibility;

public interface Filter {
    boolean isAvailable(final Descriptor descriptor, final Visibility visibility);
}
