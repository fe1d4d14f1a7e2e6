// Stands in for okhttp's HttpMethod: hands on to it.
package methods

object HttpMethods {
    @JvmStatic
    fun allowsBody(method: String): Boolean = okhttp3.internal.http.HttpMethod.permitsRequestBody(method)
}
