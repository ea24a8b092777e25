/*
 * Posts and cancels system notifications for requests that need attention, gating each post on
 * notification permission and on the app's current auth state. The constructor registers two
 * channels. notifyRequest and notifyComputerRequest both call canNotify, then currentAuthMode,
 * then read the stored OAuth session. Both post on the "oria.requests" channel with an intent that
 * opens MainActivity. Notifications are keyed by the hash of the request id, which cancel uses to
 * remove them again.
 */
package app.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.json.SessionJson;
import app.syvara.mobile.MainActivity;
import K1.SecretStore;
import app.session.SessionStore;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeHelper;
import oauth.AuthModeHolder;
import oauth.AuthModeStore;
import oauth.OAuthUserInfo;
import oauth.OAuthSessionStore;
import oauth.OAuthTokenSet;
import oauth.PersistedOAuthSession;

public final class RequestNotifier {
    public static final RequestNotifierCompanion Companion = new RequestNotifierCompanion();
    public final Context context;
    public final NotificationManager notificationManager;

    public RequestNotifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        Object systemService = context.getSystemService(NotificationManager.class);
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
        this.notificationManager = (NotificationManager) systemService;
        // Importance 3 for requests and 2 for SSH. Android keeps one channel per id, so
        // constructing this class again does not add duplicate channels.
        NotificationChannel requestsChannel = new NotificationChannel("oria.requests", "需要处理的 Oria 请求", 3);
        this.notificationManager.createNotificationChannel(requestsChannel);
        NotificationChannel sshChannel = new NotificationChannel("oria.ssh", "SSH 连接", 2);
        this.notificationManager.createNotificationChannel(sshChannel);
    }

    public final void cancel(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Both forms are cancelled: the untagged id.hashCode() that the notify methods here post
        // with, and a post tagged with the id under number 0.
        this.notificationManager.cancel(id.hashCode());
        this.notificationManager.cancel(id, 0);
    }

    public final boolean canNotify() {
        return this.notificationManager.areNotificationsEnabled()
                && (Build.VERSION.SDK_INT < 33 || this.context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == 0);
    }

    public final AuthMode currentAuthMode() {
        boolean oauthEnabled = AuthModeHolder.isRemoteControlOptIn();
        AuthMode defaultMode = AuthModeHolder.getMode();
        // Opt-in combined with a default mode that forbids OAuth forces API_ONLY before the stored
        // config is read.
        if (oauthEnabled && !defaultMode.allowsOAuth()) {
            return AuthMode.API_ONLY;
        }
        Object result;
        try {
            AuthModeConfig loaded = new AuthModeStore(AuthModeHolder.getConfigFile(this.context)).read();
            result = loaded;
            if (!loaded.configured) {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A read failure and an unconfigured file both end as null. That falls back to the holder:
        // API_ONLY without opt-in, otherwise the default mode.
        AuthModeConfig authModeConfig = (AuthModeConfig) (result instanceof Result.Failure ? null : result);
        if (authModeConfig != null) {
            return authModeConfig.authMode;
        }
        return !oauthEnabled ? AuthMode.API_ONLY : defaultMode;
    }

    public final void notifyRequest(String id, String threadId, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(threadId, "threadId");
        if (canNotify()) {
            AuthMode mode = currentAuthMode();
            boolean allowsOAuth = mode.allowsOAuth();
            Context appContext = this.context;
            boolean shouldNotify = false;
            // Nothing is posted unless the mode allows OAuth.
            if (allowsOAuth) {
                Object loaded;
                try {
                    loaded = new OAuthSessionStore(new SecretStore(appContext)).load();
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                // A load failure maps to null like an absent session, and either case posts the
                // notification. A stored session posts only when both tokens fail q3.o_2.E0 and
                // the operation is allowed for its entitlements.
                PersistedOAuthSession persistedOAuthSession = (PersistedOAuthSession) (loaded instanceof Result.Failure ? null : loaded);
                if (persistedOAuthSession != null) {
                    OAuthTokenSet oAuthTokenSet = persistedOAuthSession.tokenSet;
                    if (!q3.o_2.E0(oAuthTokenSet.accessToken) && !q3.o_2.E0(oAuthTokenSet.refreshToken)) {
                        shouldNotify = AuthModeHelper.isOperationAllowed(mode, true, persistedOAuthSession.entitlements, false);
                    }
                } else {
                    shouldNotify = true;
                }
            }
            if (shouldNotify) {
                Intent intent = new Intent(appContext, MainActivity.class).putExtra("thread_id", threadId).addFlags(603979776);
                Intrinsics.checkNotNullExpressionValue(intent, "addFlags(...)");
                // id.hashCode() serves as both request code and notification id, giving one
                // PendingIntent and one notification per request id. A repeat call for the same id
                // replaces the earlier notification.
                PendingIntent activity = PendingIntent.getActivity(appContext, id.hashCode(), intent, 201326592);
                Notification notification = new Notification.Builder(appContext, "oria.requests")
                        .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title)
                        .setContentText("打开 Oria 查看当前状态并处理请求")
                        .setContentIntent(activity).setAutoCancel(true).build();
                this.notificationManager.notify(id.hashCode(), notification);
            }
        }
    }

    // Notifies only when the signed-in account matches the account the request belongs to.
    public final void notifyComputerRequest(String id, OwnerNotificationTarget target, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(target, "target");
        if (!canNotify()) {
            return;
        }
        String accountId = target.accountId;
        // An account id that comes out empty after q3.o_2.X0 never matches, so no notification is
        // posted.
        String targetAccount = q3.o_2.X0(accountId).toString();
        boolean matches = false;
        Context appContext = this.context;
        if (targetAccount.length() != 0) {
            AuthMode mode = currentAuthMode();
            String currentAccount = null;
            // With a mode that does not allow OAuth no current account is resolved, so nothing is
            // posted.
            if (mode.allowsOAuth()) {
                Object loaded;
                try {
                    loaded = new OAuthSessionStore(new SecretStore(appContext)).load();
                } catch (Throwable th) {
                    loaded = ResultKt.createFailure(th);
                }
                // A failed load is treated like an absent session, so it too falls through to the
                // SessionStore record below.
                PersistedOAuthSession persistedOAuthSession = (PersistedOAuthSession) (loaded instanceof Result.Failure ? null : loaded);
                String resolved = "";
                if (persistedOAuthSession != null) {
                    OAuthTokenSet oAuthTokenSet = persistedOAuthSession.tokenSet;
                    if (!q3.o_2.E0(oAuthTokenSet.accessToken) && !q3.o_2.E0(oAuthTokenSet.refreshToken)
                            && AuthModeHelper.isOperationAllowed(mode, true, persistedOAuthSession.entitlements, false)) {
                        OAuthUserInfo account = persistedOAuthSession.userInfo;
                        String candidate;
                        if (account != null) {
                            // The subject is preferred. The username is used when the subject comes out
                            // empty.
                            candidate = q3.o_2.X0(account.subject).toString();
                            if (candidate.length() == 0) {
                                candidate = q3.o_2.X0(account.username).toString();
                            }
                        } else {
                            candidate = null;
                        }
                        if (candidate != null) {
                            resolved = candidate;
                        }
                        // An empty subject and an empty username leave resolved empty, so no
                        // account is set and nothing is posted.
                        if (resolved.length() != 0) {
                            currentAccount = resolved;
                        }
                    }
                } else {
                    // Only when no OAuth session is stored does the SessionStore record supply the
                    // account, and only if SessionJson.isValid accepts it.
                    Object stored;
                    try {
                        stored = SessionJson.read(new SessionStore(appContext));
                    } catch (Throwable th) {
                        stored = ResultKt.createFailure(th);
                    }
                    JsonObject sessionJson = (JsonObject) (stored instanceof Result.Failure ? null : stored);
                    if (sessionJson != null && SessionJson.isValid(sessionJson)) {
                        String storedAccount = q3.o_2.X0(AuthJsonKt.getStringOrDefault("account_id", "", sessionJson)).toString();
                        if (storedAccount.length() != 0) {
                            currentAccount = storedAccount;
                        }
                    }
                }
            }
            if (currentAccount != null) {
                // Exact, case-sensitive comparison of the two ids, each taken after q3.o_2.X0.
                matches = currentAccount.equals(targetAccount);
            }
        }
        if (!matches) {
            return;
        }
        Intent intent = new Intent(appContext, MainActivity.class).setAction("app.syvara.mobile.COMPUTER_REQUEST")
                .setData(new Uri.Builder().scheme("oria").authority("notification").appendPath(id).build())
                .putExtra("scope", "computer").putExtra("computer_id", target.computerId);
        String requestId = target.requestId;
        // The request id goes in twice, under request_id and original_request_id. account_id gets
        // the id as received, not the form after q3.o_2.X0 used for matching.
        Intent flagged = intent.putExtra("request_id", requestId).putExtra("original_request_id", requestId)
                .putExtra("account_id", accountId).addFlags(603979776);
        Intrinsics.checkNotNullExpressionValue(flagged, "addFlags(...)");
        PendingIntent activity = PendingIntent.getActivity(appContext, id.hashCode(), flagged, 201326592);
        Notification notification = new Notification.Builder(appContext, "oria.requests")
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title)
                .setContentText("打开 Oria 查看原电脑的当前请求")
                .setContentIntent(activity).setAutoCancel(true).build();
        this.notificationManager.notify(id.hashCode(), notification);
    }
}
