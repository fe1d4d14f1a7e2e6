package app.ids

import java.util.concurrent.atomic.AtomicInteger

/** Hands out increasing ids from its counter. */
class IdSource {
    val counter = AtomicInteger()
}
