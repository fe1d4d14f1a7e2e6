package typing

/** Who is typing in the shown conversation. */
sealed class TypingUser

data class TypingStarted(val displayName: String) : TypingUser()

object TypingStopped : TypingUser()

/** The composer's typing activity that the screen reports. */
enum class TypingState { TYPING_START, TYPING_STOP }
