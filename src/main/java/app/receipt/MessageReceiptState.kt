/*
 * Receipt display state; defaults give an empty label, no position, a shown icon and no animation.
 */
package app.receipt

internal data class MessageReceiptState(
    val label: String = "",
    val messageReceiptPosition: MessageReceiptPosition = MessageReceiptPosition.NONE,
    val showIcon: Boolean = true,
    val labelColor: Int? = null,
    val iconColor: Int? = null,
    val shouldAnimateReceipt: Boolean = false
)
