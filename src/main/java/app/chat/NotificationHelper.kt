/*
 * Turns a push payload delivered as WorkManager Data into a notify, cancel, retry or failure
 * outcome for a background worker. loadCredentials rebuilds a ResolvedPushAuth snapshot from the
 * stored mode config and either an OAuth session or an API-token session. createClient turns that
 * snapshot into an ApiClient with DPoP signing and a token refresher that re-checks isSameAccount.
 * processNotification requires a restricted mode from resolveMode, then branches on the "scope"
 * field: computer requests are checked against the computers list and its human requests, other
 * payloads against a thread's pending questions. Auth is re-read after network calls, so an
 * account or permission change during a fetch suppresses the notification.
 */
package app.chat

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import oauth.AuthModeConfig
import oauth.AuthModeHelper
import oauth.AuthModeHolder
import oauth.AuthModeStore
import oauth.CloudTargetBlockedException
import oauth.DpopProofGenerator
import oauth.JsonFields
import oauth.OAuthClient
import oauth.OAuthSessionStore
import oauth.SecurityViolationException
import oauth.SideloadDpopClientFactory
import K1.SecretStore
import app.session.SessionStore
import app.json.SessionJson

internal object NotificationHelper {

    /**
     * Anchored pattern that accepts 1 to 160 letters, digits, underscores or hyphens; it screens
     * thread_id before the value is placed into a request path.
     */
    @JvmField val ID_PATTERN = Regex("^[A-Za-z0-9_-]{1,160}$")

    /** Auth snapshot used to process push notifications (app.chat.ResolvedPushAuth, built with named fields). */
    internal fun ResolvedPushAuth(
        accessToken: String,
        accountId: String,
        useDPoP: Boolean,
        dpopNonce: String?,
        remoteControlPermitted: Boolean,
        cloudSyncPermitted: Boolean,
        isOAuth: Boolean,
        deviceEnrollmentId: String?
    ) = app.chat.ResolvedPushAuth(accessToken, accountId, useDPoP, dpopNonce, remoteControlPermitted, cloudSyncPermitted, isOAuth, deviceEnrollmentId)

    /** Build an ApiClient from a resolved auth snapshot. */
    @JvmStatic fun createClient(context: Context, b: ResolvedPushAuth): ApiClient {
        // The token comes from configure() below; an OAuth snapshot sends only OAuth credentials.
        val client = ApiClient(authModeProvider = { if (b.isOAuth) oauth.AuthMode.OAUTH_ONLY else oauth.AuthMode.OAUTH_HYBRID })
        // One generator instance is passed both to the client's signer and to the OAuth client and
        // its DPoP client factory.
        if (b.useDPoP || b.isOAuth) {
            val dpopGenerator = DpopProofGenerator()
            if (b.useDPoP) client.setDpopSigner(dpopGenerator, b.dpopNonce, true)
            if (b.isOAuth) {
                val secretStore = SecretStore(context)
                val sessionStore = OAuthSessionStore(secretStore)
                val oauthClient = OAuthClient(dpopGenerator, SideloadDpopClientFactory(dpopGenerator, context, 0), { oauth.AuthMode.OAUTH_ONLY }, { oauth.IntegrityGuard.verifyIntegrity() })
                // The refresher gets the snapshot's account id, a lambda that re-runs
                // isSameAccount against freshly stored credentials, and a lambda that reads the
                // client's current access token rather than the snapshot's.
                client.tokenRefresher = PushTokenRefresher(sessionStore, oauthClient, b.accountId, { isSameAccount(context, b) }) { client.accessToken }
            }
        }
        // configure runs only after the signer and refresher are attached, using the fixed service
        // URL and the snapshot's token.
        client.configure(ApiClient.SERVICE_URL, b.accessToken)
        return client
    }

    /** Process a notification: validate, fetch data, and decide what (if anything) to notify. */
    @JvmStatic suspend fun processNotification(
        context: Context,
        data: Data,
        attempt: Int,
        getAuth: () -> ResolvedPushAuth?,
        isTrusted: (ResolvedPushAuth) -> Boolean,
        clientFactory: (ResolvedPushAuth) -> ApiClient,
        getNotifier: () -> RequestNotifier
    ): ListenableWorker.Result {
        val mode = resolveMode(context)
        // Success ends the WorkManager job without rescheduling, so a push in an unrestricted mode
        // is dropped silently.
        if (!mode.isRestricted) return ListenableWorker.Result.success()

        // A missing auth snapshot or notification_id also ends as success rather than failure.
        val b = getAuth() ?: return ListenableWorker.Result.success()
        val notificationId = data.getString("notification_id") ?: return ListenableWorker.Result.success()
        val isComputer = data.getString("scope") == "computer"
        val cloudSyncOk = b.cloudSyncPermitted

        return try {
            if (isComputer) {
                // Computer requests need both remote control and cloud sync on the snapshot, and
                // the holder must still report a restricted mode.
                if (!b.remoteControlPermitted || !cloudSyncOk || !AuthModeHolder.isRestricted()) return ListenableWorker.Result.success()
                val target = app.chat.JsonFields.createComputerRequest(
                    "computer",
                    data.getString("computer_id"),
                    data.getString("request_id"),
                    data.getString("original_request_id"),
                    data.getString("account_id")
                ) ?: return ListenableWorker.Result.success()
                // An empty snapshot account id never matches, even when the payload's account_id
                // is also empty.
                if (b.accountId.isEmpty() || target.accountId != b.accountId) return ListenableWorker.Result.success()

                val client = clientFactory(b)
                val computersBody = client.requestRaw("computers", null, allowNonJsonResponse = true)
                val computers = jsonArray("computers", computersBody)
                    .mapNotNull { it as? JsonObject }
                // Eligibility is checked again after the fetch, because getAuth may now return
                // different credentials than b.
                if (!isEligible(isTrusted, b, getAuth, target)) return ListenableWorker.Result.success()

                if (computers.isEmpty()) return ListenableWorker.Result.success()
                // The target computer must appear in the fetched list under its "id" field.
                if (computers.none { jsonString("id", it) == target.computerId }) return ListenableWorker.Result.success()

                val requests = client.getHumanRequests(target.computerId)
                val matchingRequest = requests.find { it.requestId == target.requestId }
                // This re-check follows the second network call, for the same reason as the first.
                if (!isEligible(isTrusted, b, getAuth, target)) return ListenableWorker.Result.success()

                val notifier = getNotifier()
                // expires_at is compared as seconds. Non-numeric, infinite, zero or negative
                // values become null and set no expiry. Example: 1700000000 with a current time of
                // 1700000100 s counts as expired, so the notification is cancelled.
                val expiresAt = data.getString("expires_at")?.toDoubleOrNull()?.takeIf { it.isFinite() && it > 0 }
                // A notification is shown only if status is absent or "pending", the request has
                // not expired, and a request with the same id exists and parses as answerable; any
                // other case cancels whatever is shown under notificationId.
                val shouldNotify = (data.getString("status") == null || data.getString("status") == "pending") &&
                    (expiresAt == null || expiresAt > System.currentTimeMillis() / 1000.0) &&
                    matchingRequest != null && MidturnRequest.isAnswerable(matchingRequest.parse())

                if (shouldNotify) {
                    notifier.notifyComputerRequest(notificationId, target, "Oria 有一项电脑请求需要处理")
                } else {
                    notifier.cancel(notificationId)
                }
                ListenableWorker.Result.success()
            } else {
                if (!cloudSyncOk || !AuthModeHolder.isRestricted()) return ListenableWorker.Result.success()
                // A thread_id that is missing or fails the check ends as failure, which
                // WorkManager does not retry.
                val threadId = data.getString("thread_id")?.takeIf { it.isNotEmpty() && it.length <= 160 && it.matches(ID_PATTERN) }
                    ?: return ListenableWorker.Result.failure()

                val client = clientFactory(b)
                val body = client.requestRaw("threads/$threadId", null, allowNonJsonResponse = true)
                // Only isTrusted is re-checked after this fetch; the thread branch does not
                // re-read getAuth.
                if (!isTrusted(b)) return ListenableWorker.Result.success()

                val requestId = data.getString("request_id")
                // Keeps the questions whose status is "pending". When request_id is non-blank, the
                // question's id must also equal it; a blank request_id accepts any pending
                // question.
                val questions = jsonArray("questions", body)
                    .mapNotNull { it as? JsonObject }
                    .filter { q ->
                        jsonString("status", q) == "pending" &&
                            (requestId.isNullOrBlank() || jsonString("id", q) == requestId)
                    }

                val notifier = getNotifier()
                // The order matters: a "resolved" status cancels even when pending questions
                // remain. Pending questions come next, then the three status kinds, and everything
                // else cancels.
                if (data.getString("status") == "resolved") {
                    notifier.cancel(notificationId)
                } else if (questions.isNotEmpty()) {
                    notifier.notifyRequest(notificationId, threadId, "Oria 有一项请求需要处理")
                } else if (data.getString("kind") in listOf("task_completed", "task_failed", "device_disconnected")) {
                    notifier.notifyRequest(notificationId, threadId, "Oria 有新的任务状态")
                } else {
                    notifier.cancel(notificationId)
                }
                ListenableWorker.Result.success()
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being caught below and
            // turned into a retry.
            throw e
        } catch (e: CloudTargetBlockedException) {
            // A blocked target is not retried.
            ListenableWorker.Result.failure()
        } catch (e: SecurityViolationException) {
            // Security violations end as failure with no retry.
            ListenableWorker.Result.failure()
        } catch (e: HttpStatusException) {
            when (e.statusCode) {
                // These statuses end as success with nothing shown. Other statuses retry while
                // attempt is below 3: attempt 2 retries, attempt 3 fails.
                404, 401, 403 -> ListenableWorker.Result.success()
                else -> if (attempt < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
            }
        } catch (e: Exception) {
            // Any other exception follows the same attempt limit as non-listed HTTP statuses.
            if (attempt < 3) ListenableWorker.Result.retry() else ListenableWorker.Result.failure()
        }
    }

    /**
     * Requires isTrusted on the original snapshot, then takes the permissions and account id from
     * a freshly loaded snapshot, not from b; a null reload counts as ineligible.
     */
    private fun isEligible(
        isTrusted: (ResolvedPushAuth) -> Boolean,
        b: ResolvedPushAuth,
        getAuth: () -> ResolvedPushAuth?,
        target: OwnerNotificationTarget
    ): Boolean {
        if (!isTrusted(b)) return false
        val latest = getAuth() ?: return false
        return latest.remoteControlPermitted &&
            latest.cloudSyncPermitted &&
            latest.accountId.isNotEmpty() &&
            latest.accountId == target.accountId
    }

    /** Returns true if the locally stored credentials still match [b]. */
    @JvmStatic fun isSameAccount(context: Context, b: ResolvedPushAuth): Boolean {
        // Returns false outside a restricted mode, when no stored credentials exist, or when the
        // stored kind (OAuth or API token) differs from the snapshot's.
        if (!AuthModeHolder.isRestricted()) return false
        val c = loadCredentials(context) ?: return false
        if (c.isOAuth != b.isOAuth) return false
        // A snapshot that had cloud sync stops matching once the stored credentials lose it; the
        // reverse change still matches.
        if (b.cloudSyncPermitted && !c.cloudSyncPermitted) return false
        return if (c.isOAuth) {
            // OAuth credentials match by account id, and by enrollment id only when the snapshot
            // carries a non-blank one. API-token credentials match only by the exact token string.
            c.accountId == b.accountId &&
                (b.deviceEnrollmentId.isNullOrBlank() || c.deviceEnrollmentId == b.deviceEnrollmentId)
        } else {
            c.accessToken == b.accessToken
        }
    }

    /** Read persisted credentials from config + session storage. */
    @JvmStatic fun loadCredentials(context: Context): ResolvedPushAuth? {
        val optIn = AuthModeHolder.isRemoteControlOptIn()
        var mode = AuthModeHolder.getMode()
        // A failed read, or a config that is not marked configured, yields null.
        val loadedConfig = runCatching {
            AuthModeStore(AuthModeHolder.getConfigFile(context)).read().takeIf { it.configured }
        }.getOrNull()
        // Same precedence as resolveMode: opt-in with an unrestricted mode forces API_ONLY, a
        // stored config wins next and is pushed into the holder, no opt-in forces API_ONLY, and
        // otherwise the holder's mode is kept.
        if (optIn && !mode.isRestricted) mode = oauth.AuthMode.API_ONLY
        else if (loadedConfig != null) {
            mode = loadedConfig.authMode
            AuthModeHolder.update(mode, true)
        }
        else if (!optIn) mode = oauth.AuthMode.API_ONLY
        if (!mode.isRestricted) return null

        // Try the OAuth session first
        val oauthSession = runCatching {
            OAuthSessionStore(SecretStore(context)).load()
        }.getOrNull()
        if (oauthSession != null) {
            val ts = oauthSession.tokenSet
            // A loaded OAuth session missing either token returns null without trying the
            // API-token session.
            if (ts.accessToken.isNullOrBlank() || ts.refreshToken.isNullOrBlank()) return null
            val ents = oauthSession.entitlements
            val cls = oauthSession.userInfo
            // Prefers the trimmed subject, then the trimmed username, else an empty string, which
            // later fails every account check in processNotification.
            val boundAccount = cls?.subject?.trim().takeUnless { it.isNullOrEmpty() }
                ?: cls?.username?.trim().takeUnless { it.isNullOrEmpty() }.orEmpty()
            val cloudOk = AuthModeHelper.isOperationAllowed(mode, true, ents, false)
            // Remote control needs a mode other than API_ONLY, entitlements that are present and
            // allowed at the current time, and a stored config that opted in to remote control.
            val remoteOk = if (mode == oauth.AuthMode.API_ONLY) false
                else if (ents == null || !ents.isAllowedAt(JsonFields.currentTimeSeconds()) || loadedConfig?.remoteControlOptIn != true) false
                else true
            // DPoP is used when the token type equals "DPoP" in any case. The enrollment id comes
            // from the session, falling back to the token set.
            return ResolvedPushAuth(
                accessToken = ts.accessToken,
                accountId = boundAccount,
                useDPoP = ts.tokenType.equals("DPoP", ignoreCase = true),
                dpopNonce = ts.dpopNonce,
                cloudSyncPermitted = cloudOk,
                remoteControlPermitted = remoteOk,
                isOAuth = true,
                deviceEnrollmentId = oauthSession.deviceEnrollmentId ?: ts.deviceEnrollmentId
            )
        }

        // Fall back to API token session
        val apiSession = runCatching { SessionJson.read(SessionStore(context)) }.getOrNull()
        // Reached only when no OAuth session loaded; a read failure counts as no session.
        if (apiSession != null && SessionJson.isValid(apiSession)) {
            // A missing "token" or "account_id" becomes an empty string.
            return ResolvedPushAuth(
                accessToken = jsonStringOr("token", "", apiSession),
                accountId = jsonStringOr("account_id", "", apiSession),
                useDPoP = false,
                dpopNonce = null,
                cloudSyncPermitted = AuthModeHelper.isOperationAllowed(mode, false, null, true),
                remoteControlPermitted = mode != oauth.AuthMode.API_ONLY,
                isOAuth = false,
                deviceEnrollmentId = null
            )
        }
        // Null means neither kind of session is usable.
        return null
    }

    /** Resolve the effective AuthMode, accounting for opt-in flags. */
    @JvmStatic fun resolveMode(context: Context): oauth.AuthMode {
        val optIn = AuthModeHolder.isRemoteControlOptIn()
        val mode = AuthModeHolder.getMode()
        // With opt-in set, an unrestricted mode falls back to API_ONLY
        if (optIn && !mode.isRestricted) return oauth.AuthMode.API_ONLY
        
        val loadedConfig = runCatching {
            AuthModeStore(AuthModeHolder.getConfigFile(context)).read().takeIf { it.configured }
        }.getOrNull()
        
        if (loadedConfig != null) {
            // Pushes the stored mode into the holder as a side effect before returning it.
            AuthModeHolder.update(loadedConfig.authMode, true)
            return loadedConfig.authMode
        }
        // Without a stored config and without opt-in, fall back to API_ONLY
        if (!optIn) return oauth.AuthMode.API_ONLY
        // Reached only with opt-in set and a restricted holder mode.
        return mode
    }
}
