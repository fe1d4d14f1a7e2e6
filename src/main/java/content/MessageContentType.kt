/*
 * The kinds of content a message can carry, as a fixed set.
 */
package content

enum class MessageContentType { TEXT, FILE, FILE_UPLOAD, IMAGE, CAROUSEL, FORM, FORM_RESPONSE, UNSUPPORTED }
