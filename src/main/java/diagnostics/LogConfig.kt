package diagnostics

/** The messaging log settings: the logger lines read before they log. */
object LogConfig {
    @JvmField
    var logger: Any? = null
}
