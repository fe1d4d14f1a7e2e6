/*
 * Copies the contents behind the given URI into a cache file and returns that call's nullable
 * String result.
 */
package com.ixrevan.sns.internal.videoident.presentation

import android.net.Uri

internal suspend fun SNSVideoIdentViewModel.handleFileSelectedCopyUri(uri: Uri): String? {
    return cacheFileCopier().copyContentsToCacheFile(uri)
}
