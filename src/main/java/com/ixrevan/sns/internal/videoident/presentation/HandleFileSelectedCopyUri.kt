package com.ixrevan.sns.internal.videoident.presentation

import android.net.Uri

/**
 * Returns copyContentsToCacheFile's nullable result unchanged, null included.
 */
private suspend fun VideoIdentViewModel.handleFileSelectedCopyUri(it: Uri): String? {
    return cacheFileCopier().copyContentsToCacheFile(it)
}
