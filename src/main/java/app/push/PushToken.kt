package app.push

/** The device's push token, which the server sends notifications to. */
data class PushToken(val token: String)
