// Thin stand-in for androidx.lifecycle's CreationExtras.Empty under another name: holds the library's instance.
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class EmptyCreationExtras {
    public static final CreationExtras instance = CreationExtras.Empty.INSTANCE;
}
