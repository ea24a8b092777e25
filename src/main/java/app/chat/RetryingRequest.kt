/*
 * Sends one API request inside a bounded retry loop of up to four attempts. A DPoP nonce challenge
 * triggers another attempt, and an expired access token triggers at most one refresh and retry.
 * Each attempt rebuilds the request, picks an HTTP client by route, and reads the body under a
 * size cap. It then returns the parsed JSON object or throws HttpStatusException or IOException.
 */
package app.chat

import app.routes.isShortPollRequest
import app.routes.isShortPollRoute
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.serialization.json.JsonObject

internal suspend fun ApiClient.retryingRequest(
    allowAuthRefresh: Boolean,
    path: String,
    body: JsonObject?,
): JsonObject {
    refreshTokenIfNeeded(allowAuthRefresh)
    var dpopNonceRetries = 0
    var tokenRefreshRetries = 0
    for (attempt in 0..3) {
      // The token is captured before the request is built, so the refresh call below receives the
      // token this attempt actually sent.
      val requestToken = accessToken
      val request = buildRequest(path, body = body, authorize = allowAuthRefresh).first
      val client = if (isShortPollRoute(path, request.method) && isShortPollRequest(request)) {
        shortPollClient
      } else {
        // Thread reads and mode completion wait on long-poll clients.
        val method = request.method
        var longPoll = body?.stringOrNull("mode") == "code"
        // A POST to threads keeps the body-based choice, so creating a thread in code mode is
        // long-polled. Every other path is decided by route alone: for example, GET threads/abc
        // becomes long-poll, while GET threads/abc/messages does not.
        if (!(method == "POST" && path == "threads")) {
          val route = path.split('/')
          longPoll = if ((route.size == 2 || route.size == 4) && route.first() == "threads") {
            val identifier = route[1]
            Pattern.compile("[A-Za-z0-9_-]{1,160}").matcher(identifier).matches() &&
              (method == "GET" && route.size == 2 ||
                method == "POST" && route.size == 4 && route[2] == "mode" && route[3] == "complete")
          } else {
            false
          }
        }
        when {
          !longPoll -> baseClient
          // For example, POST threads/abc/mode/complete uses mediumPollClient, and GET threads/abc
          // uses slowPollClient.
          method == "POST" && path.endsWith("/mode/complete") -> mediumPollClient
          else -> slowPollClient
        }
      }
      // On the last attempt neither retry condition can fire, so that pass always ends in a return
      // or a throw.
      val canRetry = attempt < 3
      var retryForDpopNonce = false
      var response: JsonObject? = null
      var expiredAccessMessage: String? = null
      client.newCall(request).execute().use { httpResponse ->
        val fingerprint = dpopNonceFingerprint(httpResponse)
        // The body is copied in 8 KiB chunks and aborted once it passes 16,777,216 bytes; a
        // missing body becomes an empty array.
        val responseBody = httpResponse.body?.byteStream()?.use { input ->
          ByteArrayOutputStream().use { output ->
            val buffer = ByteArray(8192)
            var total = 0L
            while (true) {
              val read = input.read(buffer)
              if (read < 0) break
              total += read
              if (total > 16_777_216) {
                throw IOException("服务器响应超过安全上限")
              }
              output.write(buffer, 0, read)
            }
            output.toByteArray()
          }
        } ?: ByteArray(0)
        if (canRetry && canRetryWithDpopNonce(
            httpResponse,
            responseBody,
            fingerprint,
            dpopNonceRetries,
            allowAuthRefresh,
          )
        ) {
          retryForDpopNonce = true
        } else {
            response = try {
              // A body that is not JSON, or is JSON but not an object, yields null here; a
              // successful status with a null response is rejected further down.
              json.parseToJsonElement(responseBody.decodeToString()) as? JsonObject
            } catch (e: Exception) {
              null
            }
            // A token refresh is offered only once per call, only on authorized requests, only
            // when a tokenRefresher is configured, and never on the final attempt.
            val shouldRefreshAuth = canRetry &&
              allowAuthRefresh &&
              tokenRefreshRetries == 0 &&
              tokenRefresher != null &&
              isTokenExpired(httpResponse, responseBody, requestAuthenticated = allowAuthRefresh)
            if (
              shouldRefreshAuth
            ) {
              // For example, an "error" value longer than 300 characters is cut to 300, and an
              // empty or absent one falls back to the status-code message.
              expiredAccessMessage = response?.getStringOrDefault("error", "")
                ?.take(300)
                ?.ifEmpty { null }
                ?: "请求失败（${httpResponse.code}）"
            } else {
              if (!httpResponse.isSuccessful) {
                throw HttpStatusException(
                  httpResponse.code,
                  response?.getStringOrDefault("error", "")
                    ?.take(300)
                    ?.ifEmpty { null }
                    ?: "请求失败（${httpResponse.code}）",
                )
              }
              if (response == null) throw IOException("服务器返回了无效 JSON")
            }
        }
      }
      if (retryForDpopNonce) {
        dpopNonceRetries++
        continue
      }
      val failureMessage = expiredAccessMessage
      if (failureMessage != null) {
        // A null refresh result turns the expired-token response into a 401 error that carries the
        // captured message.
        if (refreshAccessToken(requestToken) == null) {
          throw HttpStatusException(
            401,
            failureMessage,
          )
        }
        tokenRefreshRetries++
        dpopNonceRetries = 0
        continue
      }
      return checkNotNull(response)
    }
    throw IOException("服务器返回了无效 JSON")
}
