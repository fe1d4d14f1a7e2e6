/*
 * Holds the display state of one image cell as an immutable value with generated equality, and
 * overrides toString so the numeric direction prints as a readable name.
 */
package app.imagecell

import android.net.Uri

data class ImageCellState(
    val uri: Uri?,
    val localUri: Uri?,
    val imageType: String?,
    val messageText: String?,
    val isError: Boolean,
    val isPending: Boolean,
    val actions: List<*>?,
    val textColor: Int?,
    val backgroundColor: Int?,
    val actionColor: Int?,
    val actionTextColor: Int?,
    val errorText: String?,
    val imageCellDirection: Int
) {
    // imageCellDirection holds a direction code from 1 to 8; any other value prints as "null"
    override fun toString(): String {
        // For example, a state with imageCellDirection = 6 renders as
        // imageCellDirection=OUTBOUND_TOP.
        val direction = when (imageCellDirection) {
            1 -> "INBOUND_SINGLE"
            2 -> "INBOUND_TOP"
            3 -> "INBOUND_MIDDLE"
            4 -> "INBOUND_BOTTOM"
            5 -> "OUTBOUND_SINGLE"
            6 -> "OUTBOUND_TOP"
            7 -> "OUTBOUND_MIDDLE"
            8 -> "OUTBOUND_BOTTOM"
            else -> "null"
        }
        // The other fields print in declaration order with their raw values, while the generated
        // equals and hashCode still compare the plain Int direction.
        return "ImageCellState(uri=$uri, localUri=$localUri, imageType=$imageType, messageText=$messageText, " +
            "isError=$isError, isPending=$isPending, actions=$actions, textColor=$textColor, " +
            "backgroundColor=$backgroundColor, actionColor=$actionColor, actionTextColor=$actionTextColor, " +
            "errorText=$errorText, imageCellDirection=$direction)"
    }
}
