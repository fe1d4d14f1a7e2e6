package app.errors

/** The stored channel key is missing or cannot be read. */
object InvalidChannelKey : Throwable("Invalid channel key")

/** The server has no settings for the channel. */
object NotFound : Throwable("Not found")

/** Any other failure, kept as the cause. */
class Unexpected(cause: Throwable) : Throwable(cause)
