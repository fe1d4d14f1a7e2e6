package app.avatar

import app.builder.ValueBuilder

/** An avatar: the value its builder holds. */
class Avatar(builder: ValueBuilder) {
    val value: Any? = builder.value
}
