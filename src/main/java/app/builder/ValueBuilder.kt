package app.builder

/** A builder of the given [kind] that holds one value. */
class ValueBuilder(val kind: Int) {
    var value: Any? = null
}
