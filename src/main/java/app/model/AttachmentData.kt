package app.model

/** A file to upload into a conversation: its path on the device and its MIME type. */
data class AttachmentData(val conversationId: String, val path: String, val mimeType: String)
