package logging

/** The messaging screens' log level, read before each log line. */
object ChatLogger {
    @JvmField
    var level: Int = 0
}
