package net

import okhttp3.Request

/**
 * Which API calls may wait on the remote computer and so need the 150 s client.
 */
object RequestPolicy {
    /** GET threads/{id} and POST threads (a new thread in a computer's mode). */
    fun usesExtendedTimeout(request: Request): Boolean {
        val segments = request.url.pathSegments
        val index = segments.lastIndexOf("threads")
        if (index < 0) return false
        val rest = segments.size - index - 1
        return (request.method == "GET" && rest == 1) || (request.method == "POST" && rest == 0)
    }
}
