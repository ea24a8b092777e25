/*
 * Holds six untyped fields that serve two roles: build() checks that five of them are set and
 * casts them into a Q1.h_2. refreshAccessToken reads the same fields as an enable check, expected
 * account id, token callback, default-scope supplier, OAuth client and session store. Under
 * oauthRefreshMutex it loads the session and returns the stored token while it is still valid.
 * Otherwise it calls client.refresh on the IO dispatcher and saves the result only if the session
 * did not change meanwhile. The companion adds or removes menu items titled copy, paste, cut or
 * select all.
 */
package app.chat

import android.view.Menu
import android.view.MenuItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import oauth.CloudTargetBlockedException
import oauth.OAuthClient
import oauth.OAuthSessionStore
import oauth.OAuthTokenSet
import oauth.PersistedOAuthSession
import oauth.SecurityViolationException

/**
 * 事件构建器。同一组字段也被访问令牌刷新逻辑复用：
 * transportName = 期望的账号 ID，code = 是否启用，encodedPayload = 默认 scope，
 * eventMillis = 令牌回调，uptimeMillis = OAuth 客户端，autoMetadata = 会话存储。
 */
class EventBuilder : AccessTokenRefresher {
    @JvmField
    var transportName: Any? = null

    @JvmField
    var code: Any? = null

    @JvmField
    var encodedPayload: Any? = null

    @JvmField
    var eventMillis: Any? = null

    @JvmField
    var uptimeMillis: Any? = null

    @JvmField
    var autoMetadata: Any? = null

    /**
     * autoMetadata must already hold a HashMap, or this throws IllegalStateException; an existing
     * key is overwritten.
     */
    fun addMetadata(key: String, value: String) {
        @Suppress("UNCHECKED_CAST")
        val metadata = autoMetadata as HashMap<String, String>?
            ?: throw IllegalStateException("Property \"autoMetadata\" has not been set")
        metadata[key] = value
    }

    fun build(): Q1.h_2 {
        // Each missing name is appended with a leading space so one exception lists them all, e.g.
        // null eventMillis and autoMetadata give "Missing required properties: eventMillis
        // autoMetadata"; code is not checked because it is cast to a nullable Int.
        var missing = if (transportName == null) " transportName" else ""
        if (encodedPayload == null) {
            missing += " encodedPayload"
        }
        if (eventMillis == null) {
            missing += " eventMillis"
        }
        if (uptimeMillis == null) {
            missing += " uptimeMillis"
        }
        if (autoMetadata == null) {
            missing += " autoMetadata"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        @Suppress("UNCHECKED_CAST")
        return Q1.h_2(
            transportName as String,
            code as Int?,
            encodedPayload as Q1.l_2,
            eventMillis as Long,
            uptimeMillis as Long,
            autoMetadata as HashMap<String, String>,
        )
    }

    /**
     * 在需要时刷新访问令牌并返回可用的访问令牌；无法提供时返回 null。
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun refreshAccessToken(forceRefresh: Boolean, rejectedAccessToken: String?): String? {
        // All casts run before the lock, so a field holding the wrong type throws
        // ClassCastException here rather than returning null.
        val isEnabled = code as () -> Boolean
        if (!isEnabled()) {
            return null
        }
        val expectedAccountId = transportName as String
        val onIdToken = eventMillis as (String) -> Unit
        val defaultScope = encodedPayload as () -> String
        val client = uptimeMillis as OAuthClient
        val sessionStore = autoMetadata as OAuthSessionStore

        oauthRefreshMutex.withLock {
            // The enable check is repeated inside the lock because it may change while this call
            // waits for another refresh.
            if (!isEnabled()) {
                return null
            }
            // A failing load is treated the same as having no session.
            val session = runCatching { sessionStore.load() }.getOrNull() ?: return null
            val accountId = accountIdOf(session)
            // A mismatch stops the refresh only when both ids are non-empty; an expected id of "a"
            // with a session lacking userInfo still proceeds.
            if (expectedAccountId.isNotEmpty() && accountId.isNotEmpty() && accountId != expectedAccountId) {
                return null
            }
            val tokens = session.tokenSet
            // Without forceRefresh, a non-expired token is passed to the callback and returned
            // with no network call.
            if (!forceRefresh && !OAuthTokenSet.isExpired(tokens)) {
                tokens.accessToken?.let(onIdToken)
                return tokens.accessToken
            }
            // 被拒绝的令牌已被其他调用替换，直接使用当前令牌
            if (forceRefresh && rejectedAccessToken != null && tokens.accessToken != rejectedAccessToken &&
                !OAuthTokenSet.isExpired(tokens)
            ) {
                tokens.accessToken?.let(onIdToken)
                return tokens.accessToken
            }
            if (tokens.refreshToken.isBlank()) {
                return null
            }
            // Scope comes from the session's token set, then the default. Blank values
            // count as absent.
            val scope = storedScopeOf(session) ?: defaultScope()
            if (scope.isBlank()) {
                return null
            }

            val refreshed = try {
                withContext(Dispatchers.IO) {
                    client.refresh(tokens.refreshToken)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: SecurityViolationException) {
                throw e
            } catch (e: CloudTargetBlockedException) {
                throw e
            } catch (e: Exception) {
                return null
            }

            // 只有在刷新期间会话未被更换时才保存新令牌
            val stored = synchronized(oauthSessionLock) {
                if (!isEnabled()) {
                    return@synchronized false
                }
                val current = runCatching { sessionStore.load() }.getOrNull()
                    ?: return@synchronized false
                if (accountIdOf(current) == accountId &&
                    current.tokenSet.refreshToken == tokens.refreshToken &&
                    storedScopeOf(current) == storedScopeOf(session)
                ) {
                    runCatching {
                        sessionStore.save(refreshed, current.userInfo, current.entitlements, current.deviceEnrollmentId)
                    }
                    true
                } else {
                    false
                }
            }
            // The callback fires only for tokens that were actually kept.
            if (stored) {
                refreshed.accessToken?.let(onIdToken)
                return refreshed.accessToken
            }
            return null
        }
    }

    private fun accountIdOf(session: PersistedOAuthSession): String {
        val account = session.userInfo ?: return ""
        // Falls back to the trimmed username when the subject is blank. No account gives "".
        return account.subject.trim().ifEmpty { account.username.trim() }
    }

    private fun storedScopeOf(session: PersistedOAuthSession): String? =
        session.tokenSet.scope?.takeUnless { it.isBlank() }

    companion object {
        @JvmStatic
        fun addMenuItem(option: Int, menu: Menu) {
            // Id, order and title all derive from l.j_2.d(option); values 0 to 3 select copy,
            // paste, cut and select all, and any other value throws NoWhenBranchMatchedException.
            val itemId = l.j_2.d(option)
            val titleResource = when (l.j_2.d(option)) {
                0 -> android.R.string.copy
                1 -> android.R.string.paste
                2 -> android.R.string.cut
                3 -> android.R.string.selectAll
                else -> throw NoWhenBranchMatchedException()
            }
            menu.add(0, itemId, l.j_2.d(option), titleResource)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        @JvmStatic
        fun addOrRemoveMenuItem(menu: Menu, option: Int, callback: (() -> Unit)?) {
            // An item is added only when a callback exists and the item is absent, and removed
            // only when the callback is null and the item is present, so repeated calls leave one
            // item at most.
            if (callback != null && menu.findItem(l.j_2.d(option)) == null) {
                addMenuItem(option, menu)
            } else if (callback == null && menu.findItem(l.j_2.d(option)) != null) {
                menu.removeItem(l.j_2.d(option))
            }
        }
    }
}
