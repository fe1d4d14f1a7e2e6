/*
 * Describes a file to upload: its URI, name, size and MIME type.
 */
package app.upload

internal data class Upload(
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String
)
