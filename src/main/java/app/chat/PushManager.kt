/*
 * Turns cloud push for the app on and off and registers FCM tokens with the server. enablePush
 * switches Firebase auto-init on, and cancelPushWork switches it off and cancels the tagged
 * WorkManager jobs. enablePush, syncPushToken and registerDevice all require remote-control opt-in
 * together with restricted mode. syncPushToken and registerDevice also stop when the resolved
 * credentials do not permit cloud sync; they then cancel push work and report a fixed status
 * message. syncPushToken hands its work to a coroutine on the shared scope, while registerDevice
 * posts the token itself and reports the outcome through onStatus.
 */
package app.chat

import android.app.Application
import android.content.Context
import android.content.ContextWrapper

import androidx.work.WorkManager
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive

import oauth.AuthModeHelper
import oauth.AuthModeHolder
import oauth.OAuthSessionStore
import app.session.SessionStore
import app.json.SessionJson
import K1.SecretStore

object PushManager {
    /**
     * SupervisorJob keeps one failed launched coroutine from cancelling the others on this scope,
     * and the IO dispatcher keeps the network and storage work off the caller's thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmStatic fun cancelPushWork(context: Context?) {
        runCatching {
            // Auto-init is switched off when there is no context or when Firebase is already
            // initialized for it, and runCatching keeps any Firebase failure inside this call.
            if (context == null || FirebaseApp.getApps(context).isNotEmpty()) {
                FirebaseMessaging.getInstance().isAutoInitEnabled = false
            }
        }
        context?.let { ctx ->
            runCatching {
                // Only jobs with this tag are cancelled, and a failure to get WorkManager is
                // ignored.
                WorkManager.getInstance(ctx).cancelAllWorkByTag("oria.push.notification")
            }
        }
    }

    /**
     * Runs under the object's monitor, so concurrent calls check and enable push one after
     * another.
     */
    @Synchronized
    @JvmStatic fun enablePush(application: Application): Boolean {
        if (AuthModeHolder.isRemoteControlOptIn() && AuthModeHolder.isRestricted()) {
            // A failed token load becomes null and is handled like missing tokens, which sends the
            // check to the legacy session store.
            val tokens = runCatching { OAuthSessionStore(SecretStore(application)).load() }.getOrNull()
            if (tokens != null) {
                // Both tokens must be non-blank, and the entitlements must allow cloud use in the current mode.
                if (tokens.tokenSet.accessToken.isBlank() || tokens.tokenSet.refreshToken.isBlank()) return false
                if (!AuthModeHelper.isOperationAllowed(AuthModeHolder.getMode(), true, tokens.entitlements, false)) return false
            } else {
                // Used only when there are no OAuth tokens; a session that cannot be read or is
                // not valid keeps push off.
                val legacy = runCatching { SessionJson.read(SessionStore(application)) }.getOrNull()
                if (legacy == null || !SessionJson.isValid(legacy)) return false
            }
            // Push stays off while any Firebase setting is blank
            val metadata = listOf("", "", "", "")
            if (metadata.isNotEmpty()) {
                for (value in metadata) {
                    if (value.isBlank()) return false
                }
            }
            // Any exception thrown while checking the Firebase setup makes enablePush return false
            // rather than reach the caller.
            try {
                if (FirebaseApp.getApps(application).isEmpty()) {
                    Preconditions.checkNotEmpty("", "ApplicationId must be set.")
                    Preconditions.checkNotEmpty("", "ApiKey must be set.")
                    throw IllegalStateException("ApplicationId must be set.")
                }
            } catch (_: Exception) {
                return false
            }
            // A failure here is ignored, and the method still returns true.
            runCatching { FirebaseMessaging.getInstance().isAutoInitEnabled = true }
            return true
        }
        return false
    }

    @JvmStatic fun syncPushToken(
        context: ContextWrapper,
        token: String,
        // Any result: the Java callers hand in their reducers, whose result is not read.
        onStatus: (String) -> Any?
    ) {
        // The same mode gate as enablePush; outside it, and when loadCredentials returns null, the
        // call returns without reporting anything.
        if (!AuthModeHolder.isRemoteControlOptIn() || !AuthModeHolder.isRestricted()) return
        val resolvedPushAuth = NotificationHelper.loadCredentials(context) ?: return
        if (!resolvedPushAuth.cloudSyncPermitted) {
            cancelPushWork(context)
            onStatus("\u5f53\u524d\u8d26\u53f7\u672a\u5f00\u542f\u4e91\u540c\u6b65\uff0c\u5df2\u6682\u505c\u4e91\u7aef\u63a8\u9001")
        } else {
            // The token, the callback and the credentials go to AuthFlowContinuation on the shared
            // scope, so this call returns without waiting for the result.
            scope.launch(block = AuthFlowContinuation(context, token, onStatus, resolvedPushAuth, null))
        }
    }

    /**
     * Suspends until the server answers and returns true only when the token was posted and the
     * credentials still pass isValid afterwards. Every gate failure returns false.
     */
    suspend fun registerDevice(
        context: ContextWrapper,
        token: String,
        resolve: () -> ResolvedPushAuth?,
        isValid: (ResolvedPushAuth) -> Boolean,
        client: (ResolvedPushAuth) -> ApiClient,
        onStatus: (String) -> Unit
    ): Boolean {
        if (!AuthModeHolder.isRemoteControlOptIn() || !AuthModeHolder.isRestricted()) {
            onStatus("\u4ec5\u672c\u5730 API \u6a21\u5f0f\uff1a\u5df2\u7981\u7528\u4e91\u7aef\u63a8\u9001")
            return false
        }
        val resolvedPushAuth = resolve() ?: return false
        if (!resolvedPushAuth.cloudSyncPermitted) {
            cancelPushWork(context)
            onStatus("\u5f53\u524d\u8d26\u53f7\u672a\u5f00\u542f\u4e91\u540c\u6b65\uff0c\u5df2\u6682\u505c\u4e91\u7aef\u63a8\u9001")
            return false
        }
        return try {
            if (!isValid(resolvedPushAuth)) return false
            val apiClient = client(resolvedPushAuth)
            // Posts the token as an FCM provider entry to notifications/devices.
            val response = apiClient.post(
                "notifications/devices",
                AuthJsonKt.jsonObjectOf(
                    "provider" to JsonPrimitive("fcm"),
                    "token" to AuthJsonKt.jsonString(token)
                ),
                true
            )
            // isValid is checked again after the post, because the credentials may have been
            // invalidated while the request was in flight.
            if (!isValid(resolvedPushAuth)) {
                if (AuthModeHolder.isRestricted()) {
                    try {
                        // Runs ProfileBlock with apiClient on IO and ignores any failure other
                        // than cancellation; the result stays false.
                        withContext(Dispatchers.IO, ProfileBlock(apiClient, null))
                    } catch (c: CancellationException) {
                        throw c
                    } catch (_: Exception) {
                    }
                }
                false
            } else {
                // Both flags must be true, and a missing key counts as false. For example,
                // registered=true with push_available absent gives available=false, so the second
                // message is reported, yet the method still returns true.
                val available = AuthJsonKt.getBooleanOrDefault(response, "registered", false) &&
                    AuthJsonKt.getBooleanOrDefault(response, "push_available", false)
                onStatus(if (available) "\u7cfb\u7edf\u63a8\u9001\u5df2\u6ce8\u518c" else "\u670d\u52a1\u7aef FCM \u672a\u914d\u7f6e\uff1b\u4ec5\u672c\u5730\u901a\u77e5\u53ef\u7528")
                true
            }
        } catch (c: CancellationException) {
            // Rethrown so coroutine cancellation is not turned into a status message.
            throw c
        } catch (e: Exception) {
            // Any other failure, including a failed post, reports this fixed message and returns
            // false.
            onStatus("\u7cfb\u7edf\u63a8\u9001\u6ce8\u518c\u672a\u786e\u8ba4\uff1b\u524d\u53f0\u91cd\u8fde\u4ecd\u4f1a\u8865\u62c9\u8bf7\u6c42")
            false
        }
    }
}
