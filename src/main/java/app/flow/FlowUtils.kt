package app.flow

/**
 * The state flow's helpers: the token of a slot that is taken but has no pending value, and the
 * factory of a state flow.
 */
object FlowUtils {
    @JvmField
    val EMPTY_TOKEN: Any = Any()

    @JvmStatic
    fun <T> stateOf(value: T): MutableStateFlow<T> = MutableStateFlow(value)
}
