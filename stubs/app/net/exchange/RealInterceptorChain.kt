// Stands in for okhttp's RealInterceptorChain (internal to okhttp): the request and the exchange
// that the last interceptor works on.
package app.net.exchange

import connection.Exchange
import http.Chain
import http.Request

class RealInterceptorChain(@JvmField val exchange: Exchange, @JvmField val request: Request) : Chain
