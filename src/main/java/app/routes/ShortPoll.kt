package app.routes

import okhttp3.Request

// The computer login call: the server holds it open until the sign-in on the computer ends, so it
// gets the client with the longest read timeout.
private val loginRoute = Regex("computers/[A-Za-z0-9_-]{1,160}/login")

/** True for POST computers/{id}/login. */
fun isShortPollRoute(path: String, method: String): Boolean = method == "POST" && loginRoute.matches(path)

/** True when the built request still points at a computer login path (the base path may come first). */
fun isShortPollRequest(request: Request): Boolean {
    val segments = request.url.pathSegments
    return segments.size >= 3 && segments[segments.size - 1] == "login" && segments[segments.size - 3] == "computers"
}
