/*
 * Runs one UI action per instance, with kind choosing the branch and the three untyped fields
 * reinterpreted per branch by casting. The four constructors take the same three values in
 * different argument orders, so a caller must match the order the chosen branch expects. Every
 * branch returns kotlin.Unit except kind 9, which returns a Pair holding an OkHttp request and
 * null.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;

import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import K1.ModelInfo;
import K1.OutputKind;
import K1.MediaProtocol;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeHolder;
import oauth.AuthModeStore;
import oauth.OAuthClient;
import app.session.SessionStore;

// Runs one of several UI actions, selected by kind.
public final class DispatchAction implements h3.a_2 {
    /**
     * Values 0 to 16 select a numbered case; any other value, including the 17 set by the AuthMode
     * constructor, runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Holds the chosen mode in extra, the no-argument callback for API_ONLY in payload, and the
     * callback that receives any other mode in target.
     */
    public DispatchAction(AuthMode mode, h3.a_2 onApiOnly, h3.c_2 onOtherMode) { kind = 17; extra = mode; payload = onApiOnly; target = onOtherMode; }

    /**
     * Argument order is target, extra, payload, and payload must be a String here.
     */
    public DispatchAction(int kind, Object target, Object extra, String payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Same three values as the previous constructor, but with kind last and payload of any type.
     */
    public DispatchAction(Object target, Object extra, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Always kind 1: payload is the string written into the target state, and extra is the state
     * set to false afterwards.
     */
    public DispatchAction(String payload, G.c0_2 target, G.c0_2 extra) {
        this.kind = 1;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // Copies the document held in extra with payload as its new string, then passes
                // the copy to target.
                DeviceModelProviderDoc signal = DeviceModelProviderDoc.copy((DeviceModelProviderDoc) this.extra, 0, (String) this.payload, null, null, 13);
                ((h3.c_2) this.target).g(signal);
                return kotlin.Unit.INSTANCE;
            case 1:
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                ((G.c0_2) this.target).setValue((String) this.payload);
                ((G.c0_2) this.extra).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 2:
                // On API 33 and above with notifications off, target asks for POST_NOTIFICATIONS;
                // otherwise, on older systems or when already enabled, the app's notification
                // settings open using the package name of the Context in extra.
                if (Build.VERSION.SDK_INT >= 33 && !((UiState) ((G.c0_2) this.payload).getValue()).notificationsEnabled) {
                    ((c.e_2) this.target).a("android.permission.POST_NOTIFICATIONS");
                } else {
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = (Context) this.extra;
                    context.startActivity(intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()));
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                G.c0_2 dialogState = (G.c0_2) this.extra;
                G.S0_2 uiState = (G.c0_2) this.payload;
                // The dialog is closed first, whichever mode applies.
                dialogState.setValue(Boolean.FALSE);
                // API-only mode runs the full sign-out below; any other mode only resets the
                // session.
                if (((UiState) uiState.getValue()).isApiOnly()) {
                    // Increments the counter, then cancels and drops the conversation job and
                    // resets and drops the OAuth connection before signing out.
                    chatViewModel.getCounter().incrementAndGet();
                    kotlinx.coroutines.Job job = chatViewModel.conversationJob;
                    if (job != null) {
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                    chatViewModel.conversationJob = null;
                    OAuthClient client = chatViewModel.connection;
                    if (client != null) {
                        client.reset();
                    }
                    chatViewModel.connection = null;
                    chatViewModel.authMode2 = null;
                    chatViewModel.clearFlags();
                    chatViewModel.apiClient2.signOut();
                    chatViewModel.resetSession2();
                    chatViewModel.clearCacheFile();
                    // Deletes the stored auth-mode file under the store's lock, skipping it if the
                    // path is a symbolic link; any failure is wrapped and discarded so sign-out
                    // still continues.
                    try {
                        AuthModeStore store = chatViewModel.api2;
                        synchronized (store.lock) {
                            if (store.file.exists() && !Files.isSymbolicLink(store.file.toPath())) {
                                store.file.delete();
                            }
                        }
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                    // The store is read again after the delete; a thrown error becomes a failed
                    // Result instead of propagating.
                    Object result;
                    try {
                        result = chatViewModel.api2.read();
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    // Falls back to the default config when reading failed.
                    AuthModeConfig config = (AuthModeConfig) (U2.n_2.a(result) != null ? new AuthModeConfig(0, null, false, false, 127) : result);
                    // Whether read or defaulted, the config becomes the credentials, its authMode
                    // goes into the view model and the shared AuthModeHolder, and only then is the
                    // draft update submitted.
                    chatViewModel.credentials = config;
                    chatViewModel.authMode.set(config.authMode);
                    AtomicReference current = AuthModeHolder.current;
                    AuthModeHolder.update(chatViewModel.credentials.authMode, false);
                    chatViewModel.submitDraftUpdate();
                } else {
                    chatViewModel.resetSession2();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                final ChatViewModel chatViewModel2 = (ChatViewModel) this.target;
                chatViewModel2.getClass();
                String appearance = (String) this.payload;
                i3.j_2.e(appearance, "value");
                // Only "system", "light" and "dark" are accepted: "dark" is saved under
                // "appearance", pushed to appearanceFlow and the dialog closed, while "blue"
                // throws IllegalArgumentException before anything is written.
                String[] appearances = new String[]{"system", "light", "dark"};
                if (V2.C_2.o1(appearances).contains(appearance)) {
                    SessionStore sessionStore = chatViewModel2.store;
                    sessionStore.getClass();
                    SharedPreferences preferences = (SharedPreferences) sessionStore.prefs;
                    // apply() writes the preference asynchronously; the flow is updated straight
                    // after without waiting for disk.
                    preferences.edit().putString("appearance", appearance).apply();
                    kotlinx.coroutines.flow.MutableStateFlow appearanceFlow = chatViewModel2.appearanceFlow;
                    appearanceFlow.getClass();
                    appearanceFlow.setValue(appearance);
                    ((G.c0_2) this.extra).setValue(Boolean.FALSE);
                    return kotlin.Unit.INSTANCE;
                }
                throw new IllegalArgumentException("Failed requirement.");
            case 5:
                ((G.c0_2) this.extra).setValue((SshProfile) this.target);
                ((G.c0_2) this.payload).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                SshProfile serverProfile = (SshProfile) this.extra;
                ChatViewModel chatViewModel3 = (ChatViewModel) this.target;
                chatViewModel3.getClass();
                String profileId = serverProfile.id;
                i3.j_2.e(profileId, "id");
                // Launches removal of the profile's id as a coroutine and clears the selection in
                // payload at once, without waiting for the removal to finish.
                chatViewModel3.launchRequest(new RemoveThreadCoroutine(chatViewModel3, profileId));
                ((G.c0_2) this.payload).setValue(null);
                return kotlin.Unit.INSTANCE;
            case 7:
                ((Q.w_2) this.target).put(((FlatRequestField) this.extra).name, ((FlatRequestChoice) this.payload).value);
                return kotlin.Unit.INSTANCE;
            case 8:
                s0.X_2 uriHandler = (s0.X_2) this.target;
                String url = (String) this.payload;
                G.c0_2 errorState = (G.c0_2) this.extra;
                // A successful open clears the error state; any Exception stores a fixed message
                // there instead of propagating.
                try {
                    uriHandler.a(url);
                    errorState.setValue(null);
                } catch (Exception e) {
                    errorState.setValue("\u65e0\u6cd5\u6253\u5f00\u6b64\u94fe\u63a5");
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                StudioObject object = (StudioObject) this.extra;
                StudioObjectRef revisionKey = object.toRevisionKey();
                ApiClient apiClient = (ApiClient) this.target;
                apiClient.getClass();
                // Builds the "/download" objects path for the object's revision key under the id
                // in payload, takes the request from sendRequest, and rebuilds it with Accept set
                // to the object's mime type.
                String downloadPath = ApiClient.buildObjectsPath((String) this.payload, revisionKey, "/download");
                okhttp3.Request baseRequest = (okhttp3.Request) ApiClient.sendRequest(apiClient, downloadPath, null, false, 12).getFirst();
                okhttp3.Request.Builder requestBuilder = baseRequest.newBuilder();
                requestBuilder.header("Accept", object.mime);
                return new kotlin.Pair(requestBuilder.build(), null);
            case 10:
                CodeSnippet diffData = (CodeSnippet) this.extra;
                // Hands the snippet text to target, then sets the flag in payload to true.
                A0.f_2 text = new A0.f_2(diffData.text, null, 6);
                ((s0.h_2) ((s0.e0_2) this.target)).a(text);
                ((G.c0_2) this.payload).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 11:
                StudioFollowupItem followupItem = (StudioFollowupItem) this.target;
                ((G.c0_2) this.extra).setValue(followupItem.id);
                ((G.c0_2) this.payload).setValue(followupItem.content);
                return kotlin.Unit.INSTANCE;
            case 12:
                ((G.c0_2) this.extra).setValue(Boolean.FALSE);
                OriaUiActions thinkingActions = (OriaUiActions) this.target;
                String thinking = (String) this.payload;
                thinkingActions.chooseThinking.g(thinking);
                return kotlin.Unit.INSTANCE;
            case 13:
                ((G.c0_2) this.payload).setValue(Boolean.FALSE);
                OriaUiActions modelActions = (OriaUiActions) this.target;
                ChatModelOption model = (ChatModelOption) this.extra;
                modelActions.chooseModel.g(model.id);
                return kotlin.Unit.INSTANCE;
            case 14:
                G.g0_2 durationState = (G.g0_2) this.payload;
                // With no player stored in target, nothing happens and the playing state is left
                // unchanged.
                MediaPlayer player = (MediaPlayer) ((G.c0_2) this.target).getValue();
                if (player != null) {
                    G.c0_2 playingState = (G.c0_2) this.extra;
                    try {
                        if (player.isPlaying()) {
                            player.pause();
                            playingState.setValue(Boolean.FALSE);
                        } else {
                            // Restart from the beginning when playback is at (or near) the end.
                            if (durationState.g() > 0 && player.getCurrentPosition() >= durationState.g() - 150) {
                                // With a value of 10000 in durationState, any position from 9850
                                // onward rewinds to 0; a value of 0 or less never rewinds.
                                player.seekTo(0);
                            }
                            player.start();
                            playingState.setValue(Boolean.TRUE);
                        }
                    } catch (Throwable th2) {
                        // Player errors are wrapped and dropped, so the playing state keeps its
                        // earlier value when pause or start fails.
                        kotlin.ResultKt.createFailure(th2);
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Calls target with the OutputKind currently held in payload and the id of the model
            // in extra.
            case 15:
                ((h3.e_2) this.target).e(((OutputKind) ((G.c0_2) this.payload).getValue()), ((ModelInfo) this.extra).id);
                return kotlin.Unit.INSTANCE;
            case 16:
                // Writes the protocol's value into the state held by extra and closes the menu in
                // payload.
                MediaProtocol item = (MediaProtocol) this.target;
                ((G.c0_2) this.extra).setValue(item.value);
                ((G.c0_2) this.payload).setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default: {
                // API_ONLY runs the no-argument callback in payload; every other mode is passed to
                // target.
                AuthMode mode = AuthMode.API_ONLY;
                AuthMode selectedMode = (AuthMode) this.extra;
                if (selectedMode == mode) {
                    ((h3.a_2) this.payload).a();
                } else {
                    ((h3.c_2) this.target).g(selectedMode);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
