/*
 * Process start-up. It registers the BouncyCastle provider for SSH, decides whether push should
 * run, initializes the integrity guard, then enables push or cancels push work. Push requires the
 * remote-control opt-in and an enabled auth mode. It also needs either a persisted OAuth session
 * with non-blank tokens that passes the entitlement check, or, when there is no session, a saved
 * config that validates.
 */
package app.syvara.mobile;

import android.app.Application;

import app.chat.NotificationHelper;
import chat.ProviderLock;
import app.chat.PushManager;

import internal.Intrinsics;

import java.security.Provider;
import java.security.Security;
import java.util.concurrent.atomic.AtomicReference;

import jobs.ConfigReadTask;

import kotlin.ResultKt;
import kotlin.Result.Failure;

import net.schmizz.sshj.common.SecurityUtils;

import oauth.AuthMode;
import oauth.AuthModeHelper;
import oauth.AuthModeHolder;
import oauth.IntegrityGuard;
import oauth.OAuthSessionStore;
import oauth.OAuthTokenSet;
import oauth.PersistedOAuthSession;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import K1.SecretStore;

import kotlin.text.Regex;
import text.TextUtils;

import util.CoroutinesKt;

/**
 * Application 类 - 应用启动时的初始化入口
 *
 * 功能：
 * - 注册 BouncyCastle 加密提供者（供 SSH 复用）
 * - 初始化完整性校验 (IntegrityGuard)
 * - 根据推送授权状态启用或取消推送
 */
public final class OriaApplication extends Application {
    public static final int $stable = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        boolean pushEnabled;
        // 注册 BouncyCastle 加密提供者，供 SSH 操作复用
        synchronized (ProviderLock.lock) {
            Provider provider = new BouncyCastleProvider();
            Provider installed = Security.getProvider(provider.getName());
            if (!Intrinsics.areEqual(installed != null ? installed.getClass() : null, BouncyCastleProvider.class)) {
                if (installed != null) {
                    Security.removeProvider(provider.getName());
                }
                // addProvider returns the position, or -1 when the name is already installed, so
                // zero or less aborts start-up.
                if (Security.addProvider(provider) <= 0) {
                    throw new IllegalStateException("\u65e0\u6cd5\u521d\u59cb\u5316\u672c\u8fdb\u7a0b SSH \u52a0\u5bc6\u63d0\u4f9b\u8005");
                }
            }
            SecurityUtils.setSecurityProvider(provider.getName());
            pushEnabled = false;
            // sshj is pointed at the provider by name and told not to register its own copy.
            SecurityUtils.setRegisterBouncyCastle(false);
        }

        Regex idPattern = NotificationHelper.ID_PATTERN;
        AuthMode authMode = AuthModeHolder.read(this);
        if (AuthModeHolder.isRemoteControlOptIn() && authMode.isEnabled()) {
            Object sessionResult;
            try {
                sessionResult = new OAuthSessionStore(new SecretStore(this)).load();
            } catch (Throwable e) {
                sessionResult = ResultKt.createFailure(e);
            }
            // A Result failure, including any exception thrown by load, counts as no session.
            PersistedOAuthSession session = (PersistedOAuthSession) (sessionResult instanceof Failure ? null : sessionResult);
            if (session != null) {
                OAuthTokenSet tokens = session.tokenSet;
                // Both tokens must be non-blank. Otherwise pushEnabled stays false, and the config
                // fallback is not tried because a session exists.
                if (!TextUtils.isBlank(tokens.accessToken) && !TextUtils.isBlank(tokens.refreshToken)) {
                    pushEnabled = AuthModeHelper.isOperationAllowed(authMode, true, session.entitlements, false);
                }
            } else {
                // 没有持久化会话时回退到已保存的配置
                Object configResult;
                try {
                    // Blocks the calling thread until the config read finishes; any failure counts
                    // as no config.
                    configResult = CoroutinesKt.runBlocking(new ConfigReadTask(this));
                } catch (Throwable e) {
                    configResult = ResultKt.createFailure(e);
                }
                kotlinx.serialization.json.JsonObject config =
                        (kotlinx.serialization.json.JsonObject) (!(configResult instanceof Failure) ? configResult : null);
                if (config != null && app.json.SessionJson.isValid(config)) {
                    pushEnabled = true;
                }
            }
        }

        AtomicReference integrityState = IntegrityGuard.STATE;
        IntegrityGuard.initialize(this);

        if (pushEnabled) {
            PushManager.enablePush(this);
        } else {
            PushManager instance = PushManager.INSTANCE;
            PushManager.cancelPushWork(this);
        }
    }
}
