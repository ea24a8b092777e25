package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.compose.runtime.MutableState;
import app.actions.ResetAction;
import app.auth.Strings;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeHolder;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Opens the pending OAuth authorize URL in the browser. If that fails, it resets the auth state
 * and shows an error.
 */
public final class OpenBrowserLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ChatViewModel settings;
    public final MutableState state;
    public Object result;

    public OpenBrowserLambda(ChatViewModel chatViewModel, MutableState mutableState, Context context, Continuation continuation) {
        super(2, continuation);
        this.settings = chatViewModel;
        this.state = mutableState;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        OpenBrowserLambda lambda = (OpenBrowserLambda) create(scope, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OpenBrowserLambda lambda = new OpenBrowserLambda(this.settings, this.state, this.context, completion);
        // Keeps the coroutine scope passed to create.
        lambda.result = value;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object outcome;
        ResultKt.throwOnFailure(object);
        CoroutineScope scope = (CoroutineScope) this.result;
        String authorizeUrl = ((UiState) this.state.getValue()).pendingOAuthAuthorizeUrl;
        Unit unit = Unit.INSTANCE;
        // Nothing to do when no authorize URL is pending.
        if (authorizeUrl == null) {
            return unit;
        }
        this.settings.applyUpdate(new ResetAction(15));
        String detail = null;
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(authorizeUrl));
            Bundle bundle = new Bundle();
            // The Custom Tabs session extra is present, even though its binder is null, so
            // browsers that support Custom Tabs treat this as a tab request.
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
            intent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
            // Keeps the opened browser activity out of the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.context.startActivity(intent);
            outcome = unit;
        } catch (Throwable th) {
            outcome = ResultKt.createFailure(th);
        }
        Throwable failure = outcome instanceof Result.Failure ? ((Result.Failure) outcome).exception : null;
        if (failure != null) {
            // On failure the counter moves on, the second auth mode and API client are cleared,
            // and the auth mode is re-applied when unconfigured or API_ONLY.
            this.settings.getCounter().incrementAndGet();
            this.settings.authMode2 = null;
            this.settings.apiClient2.signOut();
            AuthModeConfig settings = this.settings.getSettings();
            ChatViewModel chatViewModel = this.settings;
            boolean configured = settings.configured;
            AuthMode authMode = settings.authMode;
            if (!configured || authMode == AuthMode.API_ONLY) {
                chatViewModel.authMode.set(authMode);
                AuthModeHolder.update(authMode, configured);
            }
            String message = failure.getMessage();
            if (message != null) {
                String trimmed = StringsKt.trim((CharSequence) message).toString();
                if (trimmed != null) {
                    // The message is trimmed and cut to 120 characters, so a 300-character message
                    // shows its first 120. A blank message uses the text without details.
                    String truncate = StringsKt.take(trimmed, 120);
                    if (truncate.length() != 0) {
                        detail = truncate;
                    }
                }
            }
            String errorText;
            if (detail != null) {
                errorText = Strings.format("无法打开系统浏览器完成 OAuth 登录，请确认设备已安装浏览器后重试（", detail, "）");
            } else {
                errorText = "无法打开系统浏览器完成 OAuth 登录，请确认设备已安装浏览器后重试";
            }
            this.settings.applyUpdate(new ShowErrorEvent(errorText, 7));
        }
        return unit;
    }
}
