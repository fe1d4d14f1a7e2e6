package app.receipt

/** Where a message's receipt is shown; NONE hides it. */
internal enum class MessageReceiptPosition {
    NONE,
}
