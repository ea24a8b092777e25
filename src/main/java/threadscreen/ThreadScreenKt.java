package threadscreen;

import app.chat.ThreadScreenBinder;
import app.chat.UiState;
import app.ui.BoundAction;
import app.ui.Layouts;
import screens.ChatScreenSections;

/**
 * Screen of one cloud thread: the rate-limit banner with its countdown and retry, the remote
 * control prompt, the thread-open hook, the messages, and the retry, stop and refresh actions.
 */
public final class ThreadScreenKt {
    public static final void ThreadScreen(String storageNamespace, boolean urlOpeningBlocked, String rateLimitRetryLabel, int rateLimitRetrySeconds,
            h3.a_2 onRemoteControlAccept, h3.a_2 onRemoteControlDecline, h3.a_2 onRemoteControlCancelToSafeMode, h3.a_2 onRetry, h3.a_2 onStop, h3.a_2 onRefresh,
            UiState state, int rateLimitCountdown, h3.a_2 onRateLimitRetry, h3.a_2 onThreadOpenHookDismiss, h3.a_2 onThreadOpenHookSelect, h3.c_2 threadOpenHook,
            G.p_2 composer, int changed, int changed1) {
        composer.W(-275140229);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(storageNamespace) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(urlOpeningBlocked) ? 32 : 16;
        }
        int dirty1 = changed1;
        if ((changed1 & 6) == 0) {
            dirty1 |= composer.f(state) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.d(rateLimitCountdown) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && (dirty1 & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.c, 8.0F);
            composer.U(-275121160);
            // The banner counts down from rateLimitRetrySeconds; retry is offered once it reaches 0.
            if (rateLimitRetrySeconds > 0) {
                Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 6));
                D.v3_2.b(rateLimitCountdown > 0 ? rateLimitRetryLabel + "（" + rateLimitCountdown + " 秒）" : rateLimitRetryLabel, q.Q_2.a(), ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                Layouts.button("重试", onRateLimitRetry, rateLimitCountdown <= 0, composer);
                composer.p(true);
            }
            composer.p(false);
            composer.U(-275109283);
            if (state.remoteControlOptIn && !state.isRemoteControlPermitted) {
                Layouts.column(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 6), 4.0F);
                Layouts.text(state.remoteControlBlockedReason == null ? "此线程请求远程控制本机。" : state.remoteControlBlockedReason, false, composer);
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                Layouts.button("允许", onRemoteControlAccept, true, composer);
                Layouts.button("拒绝", onRemoteControlDecline, true, composer);
                Layouts.button("切换到安全模式", onRemoteControlCancelToSafeMode, true, composer);
                composer.p(true);
                composer.p(true);
            }
            composer.p(false);
            composer.U(-275094110);
            if (state.selected != null && !urlOpeningBlocked) {
                boolean changedHook = composer.h(threadOpenHook) | composer.f(state.selected.id);
                Object remembered = composer.K();
                if (changedHook || remembered == G.l_2.a) {
                    remembered = new BoundAction(threadOpenHook, state.selected.id);
                    composer.e0(remembered);
                }
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                Layouts.button("在桌面端打开", (h3.a_2) remembered, true, composer);
                Layouts.button("选择打开方式", onThreadOpenHookSelect, true, composer);
                Layouts.button("不再提示", onThreadOpenHookDismiss, true, composer);
                composer.p(true);
            }
            composer.p(false);
            composer.U(-275080054);
            if (state.messages.isEmpty()) {
                ChatScreenSections.EmptyState(state, null, composer, 0);
            } else {
                S.q_2 listModifier = T3.d_2.Z(androidx.compose.foundation.layout.a_2.j(q.Q_2.a().d(androidx.compose.foundation.layout.c_2.a), 12, 0), T3.d_2.S(composer));
                Layouts.column(composer, listModifier, 10.0F);
                for (Object message : state.messages) {
                    composer.U(message.hashCode());
                    A.t0.c(null, O.f_2.b(981837811, new app.chat.ContentLambda(7, message), composer), composer, 48, 1);
                    composer.p(false);
                }
                composer.p(true);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 12, 6));
            Layouts.button("重试", onRetry, !state.busy, composer);
            Layouts.button("停止", onStop, state.busy, composer);
            Layouts.button("刷新", onRefresh, true, composer);
            composer.p(true);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ThreadScreenBinder(storageNamespace, urlOpeningBlocked, rateLimitRetryLabel, rateLimitRetrySeconds, onRemoteControlAccept, onRemoteControlDecline, onRemoteControlCancelToSafeMode, onRetry, onStop, onRefresh, state, rateLimitCountdown, onRateLimitRetry, onThreadOpenHookDismiss, onThreadOpenHookSelect, threadOpenHook, changed, changed1);
        }
    }
}
