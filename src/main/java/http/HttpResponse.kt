package http

import okhttp3.Response

/**
 * A provider reply as the response handlers see it: the status code and the headers of the OkHttp
 * response, whose body the service reads.
 */
class HttpResponse(val response: Response) {
    val statusCode: Int get() = response.code

    fun header(name: String): String? = response.header(name)
}
