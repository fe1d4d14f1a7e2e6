/*
 * Holds a quick reply's id and display text, without any color.
 */
package app.quickreply

internal data class QuickReplyOption(
    val id: String,
    val text: String
)
