// Stands in for okhttp's Util.EMPTY_RESPONSE.
package util

import http.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

object Util {
    @JvmField val EMPTY_RESPONSE = ResponseBody(ByteArray(0).toResponseBody())
}
