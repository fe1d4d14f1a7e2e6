// Stands in for okhttp's RouteException (a failed connect): here an IOException, as
// ExchangeInterceptor tests an IOException against it.
package failures

import java.io.IOException

class RouteException(cause: IOException) : IOException(cause)
