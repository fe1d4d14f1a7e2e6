/*
 * Groups quick reply option states with one shared nullable color.
 */
package app.quickreply

data class QuickReplyState(
    val quickReplyOptions: List<QuickReplyOptionState>,
    val color: Int?
)
