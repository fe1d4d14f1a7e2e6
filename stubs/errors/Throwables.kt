// Stands in for kotlin-stdlib's Throwable.addSuppressed under the name ExchangeInterceptor uses.
package errors

object Throwables {
    @JvmStatic
    fun addSuppressed(error: Throwable, suppressed: Throwable) = error.addSuppressed(suppressed)
}
