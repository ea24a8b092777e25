/*
 * Turns one function id into one bound action and runs it in invoke. Ids 0 to 5 drive
 * ChatViewModel studio and provider actions, and ids 6, 7, 8 and any other id cast the receiver to
 * other types: a listener holder, a focus host, a CompletableDeferred, and a text key handler. The
 * studio save flow spans two calls. Id 0 hands a pair of the item and a selection snapshot to
 * viewModel.retryQueue.E, and id 4 later reads a pair back from retryQueue.L once the picker
 * returns a Uri. Upload and cancel also share state: id 5 stores its running upload job in
 * viewModel.audioState, and id 3 may cancel whatever job that field holds.
 */
package app.chat;

import android.graphics.Rect;
import android.net.Uri;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import actions.ResetAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import oauth.AuthMode;
import app.state.ViewStateReducer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public final class StudioActionHandler extends i3.h_2 implements Function1 {
    /**
     * Picks the branch of invoke, so the type expected for arg and for the receiver depends on
     * this value.
     */
    public final int functionId;

    /**
     * Takes the function-reference metadata as given, so it can be used for any id, including
     * those whose receiver is not a ChatViewModel.
     */
    public StudioActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int functionId) {
        super(arity, flags, owner, receiver, name, signature);
        this.functionId = functionId;
    }

    /**
     * Binds to a ChatViewModel with arity 1 and flags 0, taking the name and signature from the
     * id; any id other than 1 to 5 gets the prepareStudioSavePicker metadata.
     */
    public StudioActionHandler(ChatViewModel viewModel, int functionId) {
        super(1, 0, ChatViewModel.class, viewModel, functionName(functionId), functionSignature(functionId));
        this.functionId = functionId;
    }

    // Name of the bound ChatViewModel method for each function id.
    private static String functionName(int functionId) {
        switch (functionId) {
            case 1:
                return "saveDeviceProviders";
            case 2:
                return "removeStudioRef";
            case 3:
                return "removeStudioTransfer";
            case 4:
                return "studioSavePickerResult";
            case 5:
                return "studioUploadPickerResult";
            default:
                return "prepareStudioSavePicker";
        }
    }

    // JVM signature of the bound ChatViewModel method for each function id.
    private static String functionSignature(int functionId) {
        switch (functionId) {
            case 1:
                return "saveDeviceProviders(Lapp/syvara/mobile/DeviceModelProviderDoc;)V";
            case 2:
                return "removeStudioRef(Lapp/syvara/mobile/StudioObjectRef;)V";
            case 3:
                return "removeStudioTransfer(Ljava/lang/String;)V";
            case 4:
                return "studioSavePickerResult(Landroid/net/Uri;)V";
            case 5:
                return "studioUploadPickerResult(Landroid/net/Uri;)V";
            default:
                return "prepareStudioSavePicker(Lapp/syvara/mobile/StudioObject;)V";
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // Each branch casts arg and the receiver to its own types, so passing a value of the wrong
        // type for this id fails with ClassCastException.
        switch (this.functionId) {
            case 0: {
                StudioObject studioObject = (StudioObject) arg;
                Intrinsics.checkNotNullParameter(studioObject, "p0");
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                viewModel.getClass();
                // Saving is refused in API-only mode or without remote control, and also when the
                // current selection is not an allowed target; each refusal applies a different
                // KeyCompanion update and queues nothing.
                if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
                    viewModel.applyUpdate(new KeyCompanion(viewModel, 5));
                } else if (!viewModel.isTargetAllowed(((UiState) viewModel.uiState.getValue()).selected)) {
                    viewModel.applyUpdate(new KeyCompanion(viewModel, 6));
                } else {
                    A.L0_2 retryQueue = viewModel.retryQueue;
                    boolean busy;
                    // The check reads retryQueue.a under the queue's own monitor, so it sees a
                    // consistent value; if a request is already pending, ResetAction(22) is
                    // applied instead of queueing a second one.
                    synchronized (retryQueue) {
                        busy = retryQueue.a != null;
                    }
                    if (busy) {
                        viewModel.applyUpdate(new ResetAction(22));
                    } else {
                        StudioSelection selection = viewModel.buildSnapshot();
                        // The snapshot is taken now and queued with the object, so a later picker
                        // result (id 4) saves exactly what was selected when the picker opened.
                        // The returned id is sent to the UI in ShowErrorEvent with code 10.
                        String requestId = retryQueue.E(new kotlin.Pair(studioObject, selection));
                        viewModel.applyUpdate(new ShowErrorEvent(requestId, 10));
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DeviceModelProviderDoc incomingDoc = (DeviceModelProviderDoc) arg;
                Intrinsics.checkNotNullParameter(incomingDoc, "p0");
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                viewModel.getClass();
                // The session key is refreshed before the auth mode is read, so the OAuth-only
                // decision and the save below use the current session.
                viewModel.refreshSessionKey();
                boolean oauthOnly = viewModel.resolveAuthMode() == AuthMode.OAUTH_ONLY;
                ChatRepository modelProviderStore = viewModel.modelProviderStore;
                // Only in OAuth-only mode is the incoming document merged into the stored one; in
                // any other mode it is saved unchanged, replacing what was stored.
                if (oauthOnly) {
                    // An empty import in OAuth-only mode returns at once, so nothing is saved, the
                    // auth mode is not upgraded and no state update is applied.
                    if (incomingDoc.providers.isEmpty()) {
                        return Unit.INSTANCE;
                    }
                    DeviceModelProviderDoc existingDoc = ProviderConfigCodec.sanitizeDocument(modelProviderStore.loadDocument());
                    DeviceModelProviderDoc importedDoc = ProviderConfigCodec.sanitizeDocument(incomingDoc);
                    List existingProviders = existingDoc.providers;
                    // The merged list starts from the stored providers in their order, and usedIds
                    // holds every id already taken, so imported providers can only be appended.
                    ArrayList mergedProviders = V2.l_2.M0(existingProviders);
                    LinkedHashSet usedIds = new LinkedHashSet();
                    Iterator providerIterator = existingProviders.iterator();
                    while (providerIterator.hasNext()) {
                        usedIds.add(((DeviceModelProvider) providerIterator.next()).id);
                    }
                    // Maps each imported provider id to the id it ends up with. It is used below
                    // to rewrite the imported default model and thread model references.
                    LinkedHashMap idMapping = new LinkedHashMap();
                    for (DeviceModelProvider provider : (List<DeviceModelProvider>) importedDoc.providers) {
                        // An imported provider equal (by equals) to a stored one is not added
                        // again and maps to its own id; any other provider is appended, renamed
                        // first if its id is taken.
                        if (existingProviders.isEmpty() || !existingProviders.contains(provider)) {
                            String providerId = provider.id;
                            boolean inUse = usedIds.contains(providerId);
                            String slug = providerId;
                            // A colliding id is first turned into a base slug. If it fails the
                            // slug pattern, contains "..", or equals "client" (any case), toSlug
                            // rebuilds it. If it lacks the "mobile-" prefix, that prefix is added.
                            if (inUse) {
                                Intrinsics.checkNotNullParameter(providerId, "preferredId");
                                int counter = 2;
                                String trimmedId = q3.o_2.X0(providerId).toString();
                                String baseSlug = q3.o_2.V0(64, trimmedId);
                                if (!ProviderSupport.slugPattern.b(baseSlug) || q3.o_2.t0(baseSlug, "..", false) || baseSlug.equalsIgnoreCase("client")) {
                                    baseSlug = ProviderConfigCodec.toSlug(providerId);
                                } else if (!q3.v_2.o0(baseSlug, false, "mobile-")) {
                                    baseSlug = A.m_2.q("mobile-", q3.o_2.a1(q3.o_2.V0(57, baseSlug), '-', '.', '_'));
                                }
                                slug = baseSlug;
                                // Append -2, -3, ... until the id is free and still a valid slug.
                                while (usedIds.contains(slug)) {
                                    String suffix = b.m_2.h(counter, "-");
                                    // The base is shortened to leave room for the suffix, but
                                    // never to fewer than 8 characters. For example, a 3-character
                                    // suffix allows 61 characters, while a suffix of 60 characters
                                    // would give 4, which is raised to 8.
                                    int maxLength = 64 - suffix.length();
                                    String trimmedBase = q3.o_2.a1(q3.o_2.V0(maxLength < 8 ? 8 : maxLength, baseSlug), '-', '.', '_');
                                    // An empty trimmed base falls back to "mobile-provider", so
                                    // every candidate still has a name before the counter suffix.
                                    String candidate = (trimmedBase.length() == 0 ? "mobile-provider" : trimmedBase).concat(suffix);
                                    // A candidate is taken only if it is free, matches the slug
                                    // pattern and has no "..". Otherwise slug stays taken and the
                                    // loop tries the next counter.
                                    if (!usedIds.contains(candidate) && ProviderSupport.slugPattern.b(candidate) && !q3.o_2.t0(candidate, "..", false)) {
                                        slug = candidate;
                                    }
                                    counter++;
                                }
                            }
                            // A provider is copied only when its id changed; every other field,
                            // including headers, enabled flag and models, carries over from the
                            // import.
                            if (!Intrinsics.areEqual(slug, providerId)) {
                                Intrinsics.checkNotNullParameter(slug, "id");
                                String name = provider.name;
                                Intrinsics.checkNotNullParameter(name, "name");
                                String protocol = provider.protocol;
                                Intrinsics.checkNotNullParameter(protocol, "protocol");
                                String baseUrl = provider.baseUrl;
                                Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
                                String apiKey = provider.apiKey;
                                Intrinsics.checkNotNullParameter(apiKey, "apiKey");
                                provider = new DeviceModelProvider(slug, name, protocol, baseUrl, apiKey, provider.customHeaders, provider.enabled, provider.models);
                            }
                            // Adding the new slug to usedIds right away means a later imported
                            // provider with the same id collides with it and gets the next suffix.
                            mergedProviders.add(provider);
                            usedIds.add(slug);
                            idMapping.put(providerId, slug);
                        } else {
                            idMapping.put(provider.id, provider.id);
                        }
                    }
                    // A stored default model wins. Only when none is stored is the imported
                    // default adopted, rewritten through idMapping so it points at the renamed
                    // provider.
                    String defaultModelId = existingDoc.defaultModelId;
                    if (defaultModelId == null) {
                        String importedDefault = importedDoc.defaultModelId;
                        defaultModelId = importedDefault != null ? ProviderConfigCodec.expandAlias(idMapping, importedDefault) : null;
                    }
                    // Imported thread model references are rewritten through idMapping, then
                    // combined with the stored thread models by V2.A_2.Y.
                    Map threadModels = importedDoc.threadModels;
                    LinkedHashMap remappedThreadModels = new LinkedHashMap(V2.A_2.T(threadModels.size()));
                    Iterator entryIterator = threadModels.entrySet().iterator();
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        remappedThreadModels.put(entry.getKey(), ProviderConfigCodec.expandAlias(idMapping, (String) entry.getValue()));
                    }
                    // The merged document is built with version 1 and sanitized again, and it
                    // replaces incomingDoc so the single save call below covers both modes.
                    incomingDoc = ProviderConfigCodec.sanitizeDocument(new DeviceModelProviderDoc(1, defaultModelId, mergedProviders, V2.A_2.Y(remappedThreadModels, existingDoc.threadModels)));
                }
                DeviceModelProviderDoc savedDoc = modelProviderStore.saveDocument(incomingDoc);
                // After a save in OAuth-only mode, the auth mode is moved to hybrid.
                if (oauthOnly) {
                    viewModel.upgradeToHybridAuth();
                }
                // The UI state is updated from the document returned by saveDocument, not from the
                // one passed in.
                viewModel.applyUpdate(new ViewStateReducer(viewModel, 3, savedDoc));
                viewModel.submitDraftUpdate();
                // A sign-in flow starts only if every condition holds: not API-only, logged in,
                // the API client is configured, and remote control is available.
                if (!viewModel.isApiOnly() && ((UiState) viewModel.uiState.getValue()).loggedIn && viewModel.apiClient3.isConfigured() && viewModel.isRemoteControlAvailable()) {
                    viewModel.launchRequest(new SignInFlow(viewModel, null));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StudioObjectRef ref = (StudioObjectRef) arg;
                Intrinsics.checkNotNullParameter(ref, "p0");
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                viewModel.getClass();
                // Removing a studio reference is only a state update; nothing is cancelled or
                // launched.
                viewModel.applyUpdate(new StudioRefUpdate(ref, 0));
                return Unit.INSTANCE;
            }
            case 3: {
                String transferId = (String) arg;
                Intrinsics.checkNotNullParameter(transferId, "p0");
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                viewModel.getClass();
                // Finds the first upload in the current UI state whose id matches; if none
                // matches, nothing is cancelled or applied.
                Iterator transferIterator = ((UiState) viewModel.uiState.getValue()).studio.uploads.iterator();
                StudioTransfer studioTransfer = null;
                while (transferIterator.hasNext()) {
                    StudioTransfer candidate = (StudioTransfer) transferIterator.next();
                    if (candidate.id.equals(transferId)) {
                        studioTransfer = candidate;
                        break;
                    }
                }
                if (studioTransfer != null) {
                    // The job in audioState is cancelled only for a transfer that is not marked
                    // uncertain; either way the transfer is then dropped through ShowErrorEvent
                    // with code 13.
                    if (!studioTransfer.uncertain) {
                        kotlinx.coroutines.Job job = viewModel.audioState;
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                    }
                    viewModel.applyUpdate(new ShowErrorEvent(transferId, 13));
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Uri uri = (Uri) arg;
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                // The pending pair is read and KeyCompanion(7) is applied before the Uri is
                // checked, so both happen even when the picker returns null.
                kotlin.Pair pending = (kotlin.Pair) viewModel.retryQueue.L();
                viewModel.applyUpdate(new KeyCompanion(viewModel, 7));
                if (uri != null) {
                    // A Uri with no pending pair applies ResetAction(23). Otherwise the queued
                    // item and selection go to StudioSaveJob together with the chosen Uri.
                    if (pending == null) {
                        viewModel.applyUpdate(new ResetAction(23));
                    } else {
                        StudioObject item = (StudioObject) pending.getFirst();
                        StudioSelection selection = (StudioSelection) pending.getSecond();
                        Intrinsics.checkNotNullParameter(item, "item");
                        Intrinsics.checkNotNullParameter(selection, "selection");
                        viewModel.launchRequest(new StudioSaveJob(viewModel, selection, uri, item, null));
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Uri uri = (Uri) arg;
                ChatViewModel viewModel = (ChatViewModel) this.receiver;
                // As in the save result, the pending intent is read and KeyCompanion(12) is
                // applied before the Uri is checked, so a cancelled picker still runs both.
                StudioUploadIntent uploadIntent = (StudioUploadIntent) viewModel.pendingQueue.L();
                viewModel.applyUpdate(new KeyCompanion(viewModel, 12));
                if (uri != null) {
                    if (uploadIntent == null) {
                        viewModel.applyUpdate(new UiEvent(3));
                    } else if (viewModel.isApiOnly() || !viewModel.isRemoteControlAvailable()) {
                        viewModel.launchRequest(new ObserveChatLambda(viewModel, null));
                    } else {
                        StudioSelection selection = uploadIntent.selection;
                        // The mode and target must both be allowed; otherwise ObserveTurnLambda
                        // runs. A selection whose lease is no longer current is rejected through
                        // SourceSelectionContinuation.
                        if (viewModel.isCodeModeAllowed(selection.mode) && viewModel.isTargetAllowed(((UiState) viewModel.uiState.getValue()).selected)) {
                            if (!viewModel.isLeaseCurrent(selection)) {
                                viewModel.launchRequest(new SourceSelectionContinuation(2, null));
                            } else {
                                // Only one upload job runs at a time. While the job in audioState
                                // is active, a new request only launches the in-progress guard.
                                kotlinx.coroutines.Job runningJob = viewModel.audioState;
                                if (runningJob != null && runningJob.isActive()) {
                                    viewModel.launchRequest(new UploadInProgressGuardContinuation(2, null));
                                } else {
                                    kotlinx.coroutines.Job uploadJob = viewModel.launchRequest(new UploadFileJob(viewModel, selection, uri, uploadIntent));
                                    // The job is stored before the completion callback is
                                    // attached, so the callback gets both the view model and this
                                    // job. Case 3 can cancel it through this field.
                                    viewModel.audioState = uploadJob;
                                    uploadJob.invokeOnCompletion((kotlin.jvm.functions.Function1) new JobReleaseCallback(viewModel, uploadJob, 0));
                                }
                            }
                        } else {
                            viewModel.launchRequest(new ObserveTurnLambda(viewModel, null));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 listener = (Function0) arg;
                I.d_2 listeners = ((s0.s_2) this.receiver).X2;
                // The listener is passed to listeners.b only when listeners.h returns false for
                // it.
                if (!listeners.h(listener)) {
                    listeners.b(listener);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int focusDirection = ((X.b_2) arg).a;
                s0.s_2 composeView = (s0.s_2) this.receiver;
                composeView.getClass();
                boolean moved = false;
                // Directions 7 and 8 are not looked up and return false; any other direction with
                // no Android mapping throws IllegalStateException.
                if (!X.b_2.a(focusDirection, 7) && !X.b_2.a(focusDirection, 8)) {
                    Number androidDirection = X.d_2.J(focusDirection);
                    if (androidDirection == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }
                    int direction = androidDirection.intValue();
                    Y.d_2 focusedBounds = composeView.v();
                    Rect rect = null;
                    if (focusedBounds != null) {
                        rect = Z.I_2.C(focusedBounds);
                    }
                    FocusFinder focusFinder = FocusFinder.getInstance();
                    View nextView;
                    // Without bounds for the current focus, the search starts from the focused
                    // view; with bounds, FocusFinder searches from that rectangle.
                    if (rect == null) {
                        nextView = focusFinder.findNextFocus(composeView, composeView.findFocus(), direction);
                    } else {
                        nextView = focusFinder.findNextFocusFromRect(composeView, rect, direction);
                    }
                    // If no next view is found, moved stays false, so the caller learns that focus
                    // did not move.
                    if (nextView != null) {
                        moved = X.d_2.E(nextView, direction, rect);
                    }
                }
                return Boolean.valueOf(moved);
            }
            case 8: {
                Throwable error = (Throwable) arg;
                ((kotlinx.coroutines.CompletableDeferred) this.receiver).completeExceptionally(error);
                return Unit.INSTANCE;
            }
            default: {
                KeyEvent keyEvent = ((j0.b_2) arg).a;
                w.n0_2 keyInput = (w.n0_2) this.receiver;
                keyInput.getClass();
                G0.a_2 typedText;
                // Text is typed only on key down (action 0) for a character that is not an ISO
                // control character. Any other event may still map to an editing command below.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    w.L_2 deadKeyState = keyInput.i;
                    deadKeyState.getClass();
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // Android sets the top bit of getUnicodeChar for a combining accent. The
                    // accent is kept, without that bit, in deadKeyState.a and nothing is typed for
                    // this key.
                    if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                        deadKeyState.a = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        codePoint = null;
                    } else {
                        Integer pendingDeadChar = deadKeyState.a;
                        if (pendingDeadChar != null) {
                            deadKeyState.a = null;
                            // The next key is combined with the stored accent, which is cleared
                            // first. getDeadChar returns 0 when the pair has no composed form, and
                            // the plain character is typed then; for example, a grave accent
                            // followed by 'e' gives 'è'.
                            int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                            codePoint = deadChar != 0 ? Integer.valueOf(deadChar) : null;
                            if (codePoint == null) {
                                codePoint = Integer.valueOf(unicodeChar);
                            }
                        } else {
                            codePoint = Integer.valueOf(unicodeChar);
                        }
                    }
                    if (codePoint != null) {
                        String text = new StringBuilder().appendCodePoint(codePoint.intValue()).toString();
                        typedText = new G0.a_2(text, 1);
                    } else {
                        typedText = null;
                    }
                } else {
                    typedText = null;
                }
                A.S0_2 selectionState = keyInput.f;
                boolean editable = keyInput.d;
                boolean handled = false;
                // Typed text changes the value only when editable; selectionState.a is then reset.
                // On a read-only field the key is reported as not handled.
                if (typedText != null) {
                    if (editable) {
                        keyInput.a(w1.C_2.U(typedText));
                        selectionState.a = null;
                        handled = true;
                    } else {
                        handled = false;
                    }
                } else if (a.a_2.t(j0.c_2.N(keyEvent), 2)) {
                    // A result of 0 means the key maps to no command, so handled stays false.
                    int command = keyInput.j.j(keyEvent);
                    if (command != 0) {
                        int editsText;
                        // Commands in the editsText = 1 group change the text and run only when
                        // editable; commands in the other group run on read-only fields as well.
                        switch (command) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                editsText = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                editsText = 1;
                                break;
                            default:
                                throw null;
                        }
                        if (editsText == 0 || editable) {
                            kotlin.jvm.internal.Ref.BooleanRef consumed = new kotlin.jvm.internal.Ref.BooleanRef();
                            consumed.element = true;
                            // The command starts with consumed = true and may clear it; that value
                            // becomes the returned handled flag.
                            G.r0_2 commandAction = new G.r0_2(command, keyInput, consumed);
                            w.y0_2 layoutResult = keyInput.a.d();
                            G0.A_2 currentValue = keyInput.c;
                            G0.t_2 offsetMapping = keyInput.g;
                            A.J0_2 preparedSelection = new A.J0_2(currentValue, offsetMapping, layoutResult, selectionState);
                            commandAction.g(preparedSelection);
                            // A new value is pushed through keyInput.k only when the command
                            // changed the selection or the text, so commands that change neither
                            // trigger no update.
                            if (!A0.J_2.a(preparedSelection.f, currentValue.b_3) || !Intrinsics.areEqual(preparedSelection.g, currentValue.a)) {
                                long newSelection = preparedSelection.f;
                                G0.A_2 newValue = G0.A_2.a(currentValue, preparedSelection.g, newSelection, 4);
                                keyInput.k.g(newValue);
                            }
                            // When an undo state exists, its f flag is set after every command
                            // that ran, whether or not the value changed.
                            w.E0_2 undoState = keyInput.h;
                            if (undoState != null) {
                                undoState.f = true;
                            }
                            handled = consumed.element;
                        }
                    }
                }
                return Boolean.valueOf(handled);
            }
        }
    }
}
