package com.ixrevan.sns.internal.videoident.presentation

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies a picked file into the app's cache, where it can be read and uploaded.
 */
class CacheFileCopier(private val context: Context) {
    /** The copy's path, or null when the file can't be read. */
    fun copyContentsToCacheFile(uri: Uri): String? = try {
        val file = File.createTempFile("selected", null, context.cacheDir)
        context.contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        file.absolutePath
    } catch (e: Exception) {
        null
    }
}
