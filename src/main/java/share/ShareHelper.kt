/*
 * Builds Android share intents for text or for files and launches them through the system chooser.
 * File sharing copies each source into a "share_plus" folder under the cache directory, turns the
 * copies into FileProvider URIs, picks one MIME type for the batch, and grants read and write
 * access to every package that can handle the chooser. Both paths attach a broadcast PendingIntent
 * to the chooser and hand it to launchIntent. An attached activity, when set, is used instead of
 * the plain context for the cache directory, package queries, URI grants and launching.
 */
package share

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import app.functions.LambdaSwitch
import dev.fluttercommunity.plus.share.SharePlusPendingIntent
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import shareresult.ShareSuccessManager

/**
 * Holds the application context and an optional activity; call setActivity before sharing to get
 * result-returning launches.
 */
class ShareHelper(
    internal val context: Context,
    private val shareSuccessManager: ShareSuccessManager
) {
    /**
     * When null, every lookup and launch falls back to context.
     */
    internal var activity: Activity? = null

    // The activity's package when one is set, else the context's (LambdaSwitch kind 1).
    private val authority: String by lazy(LambdaSwitch(1, this) as () -> String)

    // Run by LambdaSwitch kind 24; nothing in the project sets it.
    internal var callback: (() -> Any?)? = null

    // Extra flags for the chooser callback PendingIntent.
    private val immutabilityIntentFlags: Int by lazy {
        // FLAG_MUTABLE exists from Android 12 (API 31); earlier versions get 0 and keep the
        // default behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun clearActivity() {
        activity = null
    }

    /**
     * Only text and subject are sent; a null subject leaves the extra off, while text is put even
     * when null.
     */
    fun shareText(text: String?, subject: String?) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, so each
        // share updates rather than stacks broadcasts to SharePlusPendingIntent.
        val broadcast: PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, SharePlusPendingIntent::class.java),
            immutabilityIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Passing the IntentSender makes the chooser send that broadcast when the user picks a
        // target.
        val chooserIntent = Intent.createChooser(shareIntent, null, broadcast.intentSender)

        launchIntent(chooserIntent)
    }

    @Throws(IOException::class)
    fun shareFiles(
        text: String?,
        subject: String?,
        paths: List<String?>,
        mimeTypes: List<String>?
    ) {
        // The getter builds a new File each time; reading it once keeps this call on a single
        // directory.
        val shareCacheDir = shareCacheDir

        val list = shareCacheDir.listFiles()
        // Only the folder's direct children are deleted before the folder itself.
        if (shareCacheDir.exists() && list != null && list.isNotEmpty()) {
            for (file in list) {
                file.delete()
            }
            shareCacheDir.delete()
        }
        val fileUris: MutableList<Uri?> = ArrayList(paths.size)
        for (path in paths) {
            val file = File(path)
            val isInShareCacheDir = try {
                // Canonical paths resolve symlinks and ".." before the prefix check; if resolution
                // fails, the file counts as outside the folder.
                file.canonicalPath.startsWith(shareCacheDir.canonicalPath)
            } catch (e: IOException) {
                false
            }
            if (isInShareCacheDir) {
                throw IOException(
                    "Shared file can not be located in '" + shareCacheDir.canonicalPath + "'"
                )
            }

            val shareFolder = shareCacheDir
            if (!shareFolder.exists()) {
                shareFolder.mkdirs()
            }
            // Copies keep only the base name, so two sources named a.txt map to one destination
            // and the later copy replaces the earlier one.
            val shareFile = File(shareFolder, file.name)

            if (!file.exists()) {
                throw NoSuchFileException(file, null, "The source file doesn't exist.")
            } else if (shareFile.exists() && !shareFile.delete()) {
                throw FileAlreadyExistsException(
                    file,
                    shareFile,
                    "Tried to overwrite the destination, but failed to delete it."
                )
            }

            // A directory source becomes a directory of the same name; only regular files take the
            // byte copy below.
            if (file.isDirectory) {
                if (!shareFile.mkdirs()) {
                    throw FileSystemException(file, shareFile, "Failed to create target directory.")
                }
            } else {
                val parentFile = shareFile.parentFile
                parentFile?.mkdirs()
                FileInputStream(file).use { input ->
                    FileOutputStream(shareFile).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, which ends the loop; each pass writes
                        // only the bytes actually read.
                        while (input.read(buffer).also { bytesRead = it } >= 0) {
                            output.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }

            var contextForGrant: Context? = context
            if (activity != null) {
                contextForGrant = activity
            }
            // FileProvider.getUriForFile throws IllegalArgumentException unless the authority
            // matches a declared provider whose paths cover the copy.
            fileUris.add(FileProvider.getUriForFile(contextForGrant!!, authority, shareFile))
        }
        val shareIntent = Intent()

        // No paths with non-blank text falls back to a text share; no paths with null or blank
        // text reaches the multiple branch with an empty stream list.
        if (fileUris.isEmpty() && !(text.isNullOrBlank())) {
            shareText(text, subject)
            return
        } else if (fileUris.size == 1) {
            var mimeType = "*/*"
            if (!mimeTypes.isNullOrEmpty()) {
                mimeType = mimeTypes[0]
            }
            shareIntent.setAction(Intent.ACTION_SEND)
            shareIntent.setType(mimeType)
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUris[0])
        } else {
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE)

            var mimeTypeToShare = "*/*"

            if (!mimeTypes.isNullOrEmpty()) {
                if (mimeTypes.size == 1) {
                    mimeTypeToShare = mimeTypes[0]
                } else {
                    var tempMimeTypeShare: String? = mimeTypes[0]
                    var isMixedMimeTypes = false
                    for (i in 1..<mimeTypes.size) {
                        if (tempMimeTypeShare != mimeTypes[i]) {
                            if (getTypePrefix(tempMimeTypeShare) != getTypePrefix(mimeTypes[i])) {
                                isMixedMimeTypes = true
                                break
                            }
                            tempMimeTypeShare = getTypePrefix(mimeTypes[i]) + "/*"
                        }
                    }
                    if (!isMixedMimeTypes) {
                        mimeTypeToShare = tempMimeTypeShare!!
                    }
                }
            }

            shareIntent.setType(mimeTypeToShare)
            // putParcelableArrayListExtra needs an ArrayList, so the URIs are copied into one.
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileUris))
        }

        if (text != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        }

        if (subject != null) {
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }

        // This flag grants read access to whichever app the chooser delivers the intent to.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        val broadcast: PendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, SharePlusPendingIntent::class.java),
            immutabilityIntentFlags or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val chooserIntent = Intent.createChooser(shareIntent, null, broadcast.intentSender)

        // Every package that can resolve the chooser gets explicit read and write grants on each
        // URI, in addition to the intent flag.
        val resInfoList = (activity ?: context).packageManager.queryIntentActivities(
            chooserIntent,
            PackageManager.MATCH_DEFAULT_ONLY
        )

        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            for (fileUri in fileUris) {
                (if (activity != null) activity else context)!!.grantUriPermission(
                    packageName,
                    fileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
            }
        }

        launchIntent(chooserIntent)
    }

    private fun launchIntent(chooserIntent: Intent?) {
        if (activity != null) {
            // The request code tags this launch so the activity's result callback can match it.
            activity!!.startActivityForResult(chooserIntent, SHARE_REQUEST_CODE)
        } else {
            // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity
            chooserIntent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // shareSuccessManager.unavailable() is called before the context starts the chooser.
            shareSuccessManager.unavailable()
            context.startActivity(chooserIntent)
        }
    }

    private val shareCacheDir: File
        get() = File((activity ?: context).cacheDir, "share_plus")

    companion object {
        // Arbitrary constant identifying share launches in activity results.
        private const val SHARE_REQUEST_CODE = 22643

        // "image/png" gives "image"; null or a string without "/" gives "*".
        private fun getTypePrefix(mimeType: String?): String {
            return if (mimeType != null && mimeType.contains("/")) {
                mimeType.substring(0, mimeType.indexOf("/"))
            } else {
                "*"
            }
        }
    }
}
