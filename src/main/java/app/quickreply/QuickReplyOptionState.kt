/*
 * Quick reply option with id, text and an optional nullable color.
 */
package app.quickreply

data class QuickReplyOptionState(
    val id: String,
    val text: String,
    val color: Int?
)
