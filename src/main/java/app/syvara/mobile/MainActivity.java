/*
 * Hosts the Compose UI and routes incoming intents into the shared ChatViewModel. onCreate enables
 * edge-to-edge system bars, initializes the integrity guard, handles the launch intent only on a
 * fresh start, then installs the content into an existing or a new ComposeView. onNewIntent sends
 * later intents through the same acceptIntent path, which checks in order for an auth callback
 * URI, an actionable computer-request push, a thread selection and shared text. onResume
 * relaunches a session job while the user is logged in and not API-only.
 */
package app.syvara.mobile;

import activity.SystemBarStyleCompanion;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.chat.JsonFields;
import app.chat.AuthScreenLambda;
import app.chat.ChatViewModel;
import app.chat.Conversation;
import app.chat.OwnerNotificationTarget;
import app.chat.OpenComputerRequestStep;
import app.chat.RemoteControlGateContinuation;
import app.chat.ResetPendingContinuation;
import app.chat.ResetSessionJob;
import app.chat.SessionConnector;
import app.chat.ShowErrorEvent;
import app.chat.KeyCompanion;
import app.chat.UiState;

import composable.ComposableLambda;

import content.ContentLayoutParams;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function1;

import helpers.FileWriteSpec;
import java.util.Iterator;

import internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Pattern;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import kotlin.collections.EmptyList;

import oauth.IntegrityGuard;

import platform.ComposeView;

import text.StringUtils;
import text.TextUtils;

/**
 * MainActivity - 主 Activity
 *
 * 功能：
 * - 启用 Edge-to-Edge（沉浸式状态栏）
 * - 渲染 Compose UI
 * - 处理 OAuth 登录回调、通知点击与分享文本
 */
public final class MainActivity extends ComponentActivity {
    public static final int $stable = 8;

    /**
     * Resolved at most once through Lazy on the first getModel call; getModel casts the value to
     * ChatViewModel.
     */
    private final Lazy modelDelegate = LazyKt.lazy(new FileWriteSpec(4, this));

    /**
     * Null intents are ignored. The auth-callback branch returns early, so a callback never also
     * triggers push, thread or share handling. The later branches fall through to the share step,
     * so one intent can both select a thread and deliver shared text.
     */
    private final void acceptIntent(Intent incoming) {
        if (incoming == null) return;

        Uri data = incoming.getData();

        // 1. OAuth login callback
        if (data != null && StringUtils.isEqual(data.getScheme(), "oria-auth")
                && StringUtils.isEqual(data.getHost(), "callback")) {
            int incomingFlags = incoming.getFlags();
            String actualScheme = data.getScheme();
            String actualHost = data.getHost();

            String callbackUriStr = data.toString();
            String safeCallback = null;

            // Intents replayed from recents carry FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY. For them
            // safeCallback stays null, so an old callback is not redeemed again, though the URI is
            // still cleared below.
            if ((incomingFlags & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                String stripped = callbackUriStr == null ? null : TextUtils.trim(callbackUriStr).toString();
                if (stripped == null) stripped = "";
                // Scheme and host are rechecked on the captured values, and a blank URI string is
                // rejected; for example, "  " trims to empty and gives null.
                boolean valid = !(stripped.length() == 0)
                        && StringUtils.isEqual(actualScheme, "oria-auth")
                        && StringUtils.isEqual(actualHost, "callback");
                safeCallback = valid ? stripped : null;
            }

            // Data is cleared on both the original intent and the copy passed to setIntent, so
            // later getIntent calls no longer expose the callback URI.
            incoming.setData(null);
            Intent cleaned = new Intent(incoming).setData(null);
            setIntent(cleaned);

            if (safeCallback != null) {
                ChatViewModel model = getModel();
                model.callbackJob = model.launch(new SessionConnector(model, safeCallback));
            }
            return;
        }

        // 2. Handle Actionable Push Notification
        if ((incoming.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) return;

        // A non-null result means the five extras form a computer request; null moves control on
        // to the scope check below.
        OwnerNotificationTarget pushAction = JsonFields.INSTANCE.createComputerRequest(
                incoming.getStringExtra("scope"),
                incoming.getStringExtra("computer_id"),
                incoming.getStringExtra("request_id"),
                incoming.getStringExtra("original_request_id"),
                incoming.getStringExtra("account_id")
        );
        if (pushAction != null) {
            ChatViewModel model = getModel();
            // Opening the request needs code mode on and a session that is not API-only; otherwise
            // pending state is reset through ResetPendingContinuation instead.
            if (!model.isApiOnly() && model.isCodeModeEnabled()) {
                model.resetSelectionState();
                model.pendingTarget = pushAction;
                model.launchRequest(new OpenComputerRequestStep(model, pushAction, null));
            } else {
                model.launch(new ResetPendingContinuation(model, null));
            }
        } else if (!Intrinsics.areEqual(incoming.getStringExtra("scope"), "computer")) {
            // 3. Normal Thread Selection
            String threadId = incoming.getStringExtra("thread_id");
            String legacyConversationId = incoming.getStringExtra("conversation_id");

            // Candidates are taken in priority order. thread_id comes first; conversation_id is
            // used only when the type extra is the app's notification type. For example, thread_id
            // "a b" fails the pattern, so conversation_id "x_1" from a notification is chosen.
            Iterator candidates = Intrinsics.iterator(new String[]{threadId,
                    !Intrinsics.areEqual(incoming.getStringExtra("type"), "oria.notification")
                            ? null
                            : legacyConversationId});

            String candidateThread = null;
            while (candidates.hasNext()) {
                String candidate = (String) candidates.next();
                if (candidate == null) {
                    continue;
                }
                // Accepts 1 to 160 letters, digits, underscores or hyphens, and matches() requires
                // the whole string to fit. The pattern is recompiled for each non-null candidate.
                Pattern pattern = Pattern.compile("[A-Za-z0-9_-]{1,160}");
                Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                if (pattern.matcher(candidate).matches()) {
                    candidateThread = candidate;
                    break;
                }
            }

            if (candidateThread != null) {
                ChatViewModel model = getModel();
                if (!model.isApiOnly()) {
                    StateFlow stateFlow = model.uiStateFlow;
                    // The id is looked up in the loaded conversation list first, then in the
                    // current selection, so an open thread missing from the list is still found.
                    Iterator iterator = ((UiState) stateFlow.getValue()).conversations.iterator();
                    Conversation target = null;

                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (Intrinsics.areEqual(((Conversation) item).id, candidateThread)) {
                            target = (Conversation) item;
                            break;
                        }
                    }

                    if (target == null) {
                        Conversation selected = ((UiState) stateFlow.getValue()).selected;
                        if (selected != null && Intrinsics.areEqual(selected.id, candidateThread)) {
                            target = selected;
                        } else {
                            target = null;
                        }
                    }

                    String targetMode = target != null ? target.mode : null;
                    // A code-mode thread while code mode is off triggers a KeyCompanion update
                    // instead of a selection. Otherwise a logged-in user gets the thread selected
                    // at once, and a logged-out user has the id parked in activeChatId after a
                    // selection reset. An id found nowhere has a null mode and takes the normal
                    // path.
                    if (Intrinsics.areEqual(targetMode, "code") && !model.isCodeModeEnabled()) {
                        model.applyUpdate(new KeyCompanion(model, 1));
                    } else if (((UiState) stateFlow.getValue()).loggedIn) {
                        model.selectItem(candidateThread);
                    } else {
                        model.resetSelectionState();
                        model.activeChatId = candidateThread;
                    }
                }
            }
        }

        // 4. Share Intent
        if (Intrinsics.areEqual(incoming.getAction(), Intent.ACTION_SEND)) {
            String sharedText = incoming.getStringExtra(Intent.EXTRA_TEXT);
            if (sharedText != null) {
                ChatViewModel model = getModel();
                Pair pendingAction = model.pendingAction;
                // The pair's first element is its key in pendingIds, so that entry is removed
                // before the pair itself is cleared.
                if (pendingAction != null) {
                    model.pendingIds.remove(pendingAction.getFirst());
                }

                model.pendingAction = null;
                model.activeCallback = null;
                model.emptyValue = EmptyList.INSTANCE;
                model.applyUpdate(new ShowErrorEvent(sharedText, 3));
            }
        }
    }

    /**
     * Static access to the same provider-based lookup that getModel's delegate resolves.
     */
    public static ChatViewModel createModel(MainActivity activity) {
        return model_delegate$lambda$0(activity);
    }

    public final ChatViewModel getModel() {
        return (ChatViewModel) modelDelegate.getValue();
    }

    /**
     * Builds a ViewModelProvider from the owner's store, default factory and default creation
     * extras. It looks up ChatViewModel under the default key prefix plus the qualified class
     * name, so repeated calls on one store return the same instance. A class without a qualified
     * name is rejected.
     */
    private static final ChatViewModel model_delegate$lambda$0(MainActivity owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ViewModelStore store = owner.getViewModelStore();
        ViewModelProvider.Factory factory = owner.getDefaultViewModelProviderFactory();
        CreationExtras extras = owner.getDefaultViewModelCreationExtras();

        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(extras, "defaultCreationExtras");

        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ChatViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        return (ChatViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge with automatic light/dark system bar styles
        int lightScrim = EdgeToEdge.getDefaultLightScrim();
        Function1 detectDarkMode = SystemBarStyleCompanion.detectDarkMode;
        // The status bar gets zero for both scrims, while the navigation bar gets EdgeToEdge's
        // default light and dark scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, detectDarkMode);
        int navigationLightScrim = EdgeToEdge.getDefaultLightScrim();
        int navigationDarkScrim = EdgeToEdge.getDefaultDarkScrim();
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(navigationLightScrim, navigationDarkScrim, detectDarkMode);
        View decorView = getWindow().getDecorView();
        Resources statusResources = decorView.getResources();
        boolean statusBarIsDark = (Boolean) detectDarkMode.invoke(statusResources);
        Resources navigationResources = decorView.getResources();
        boolean navigationBarIsDark = (Boolean) detectDarkMode.invoke(navigationResources);
        // EdgeToEdge picks its implementation by SDK level (30, 29, 28 and up, otherwise the base),
        // sets up both bars and adjusts the display cutout mode.
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);

        AtomicReference integrityState = IntegrityGuard.STATE;
        IntegrityGuard.initialize(getApplicationContext());
        // Only on a fresh start; after recreation savedInstanceState is non-null, and the already
        // handled launch intent is not processed again.
        if (savedInstanceState == null) {
            acceptIntent(getIntent());
        }

        AuthScreenLambda screen = new AuthScreenLambda(0, this);
        ComposableLambda content = new ComposableLambda(-372399376, screen, true);
        ViewGroup.LayoutParams layoutParams = ContentLayoutParams.DEFAULT;
        // Child 0 of the content frame is reused when it is already a ComposeView, so only its
        // content is replaced.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingView;
        if (childAt instanceof ComposeView) {
            existingView = (ComposeView) childAt;
        } else {
            existingView = null;
        }
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
        } else {
            ComposeView composeView = new ComposeView(this);
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
            // Register the activity as view tree owner where none is set yet
            View ownerDecorView = getWindow().getDecorView();
            if (ViewTreeLifecycleOwner.get(ownerDecorView) == null) {
                ViewTreeLifecycleOwner.set(ownerDecorView, this);
            }
            if (ViewTreeViewModelStoreOwner.get(ownerDecorView) == null) {
                ownerDecorView.setTag(androidx.lifecycle.viewmodel.R.id.view_tree_view_model_store_owner, this);
            }
            if (ViewTreeSavedStateRegistryOwner.get(ownerDecorView) == null) {
                ownerDecorView.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
            }
            // Owners are registered before setContentView, so the ComposeView can find them once
            // attached.
            setContentView(composeView, ContentLayoutParams.DEFAULT);
        }
    }

    @Override
    public void onNewIntent(Intent incomingIntent) {
        Intrinsics.checkNotNullParameter(incomingIntent, "intent");
        super.onNewIntent(incomingIntent);
        // setIntent runs first so getIntent returns the newest intent; acceptIntent may then
        // replace it with a copy whose data is cleared.
        setIntent(incomingIntent);
        acceptIntent(incomingIntent);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, including the first one after onCreate, so the session job runs
        // each time the activity returns to the foreground while the user is logged in and not
        // API-only.
        UiState uiState = (UiState) ((StateFlow) getModel().uiState).getValue();
        if (uiState.loggedIn && !uiState.isApiOnly()) {
            ChatViewModel model = getModel();
            model.launchRequest(new ResetSessionJob(model, null));
        }
    }
}
