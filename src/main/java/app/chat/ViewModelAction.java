/*
 * Dispatches two-argument actions by variant. Variants 0 to 7 treat target as a ChatViewModel:
 * they update SSH profiles, report status, log in, submit follow-up text, reorder tracks, save a
 * media provider, set a category default or answer a pending question. Any other variant treats
 * target as a SafeCollector and folds one coroutine context element into a count. Variant 5
 * returns its outcome wrapped in U2.n_2 and turns any thrown error into a failure value, while the
 * other ChatViewModel variants return Unit.
 */
package app.chat;

import app.syvara.mobile.SshForegroundService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import K1.MediaProviderStore;
import K1.ModelInfo;
import K1.OutputKind;
import K1.MediaCatalogSnapshot;
import oauth.AuthMode;
import oauth.CredentialPollLambda;

public final class ViewModelAction implements h3.e_2 {
    public final int variant;
    /**
     * Holds a ChatViewModel for variants 0 to 7 and a SafeCollector for the default branch; a
     * target of the wrong kind fails at the cast.
     */
    public final Object target;

    public ViewModelAction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object e(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                String profileId = (String) first;
                String pin = (String) second;
                i3.j_2.e(profileId, "id");
                i3.j_2.e(pin, "pin");
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                List<SshProfile> list = ((UiState) chatViewModel.uiState.getValue()).profiles;
                ArrayList arrayList = new ArrayList(V2.n_2.l0(list, 10));
                // Every profile whose id equals profileId is rebuilt with pin as its last field
                // and its other fields copied. Other profiles pass through unchanged, so an
                // unknown id still saves and applies an identical list.
                for (SshProfile sshProfile : list) {
                    if (i3.j_2.a(sshProfile.id, profileId)) {
                        String id = sshProfile.id;
                        i3.j_2.e(id, "id");
                        String name = sshProfile.name;
                        i3.j_2.e(name, "name");
                        String host = sshProfile.host;
                        String username = sshProfile.username;
                        i3.j_2.e(username, "username");
                        sshProfile = new SshProfile(id, name, host, sshProfile.port, username, pin);
                    }
                    arrayList.add(sshProfile);
                }
                // The profiles are saved under storageNamespace before the UI update, and both
                // steps receive the same new list.
                chatViewModel.store.saveSshProfiles(chatViewModel.storageNamespace, arrayList);
                chatViewModel.applyUpdate(new UiStateReducer(1, arrayList));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String status = (String) first;
                boolean keepRunning = (Boolean) second;
                i3.j_2.e(status, "status");
                ShowErrorEvent statusEvent = new ShowErrorEvent(status, 11);
                ChatViewModel chatViewModel3 = (ChatViewModel) this.target;
                chatViewModel3.applyUpdate(statusEvent);
                // The service is stopped only when keepRunning is false. Any Throwable from
                // stopService is caught and turned into a failure value that is discarded, so a
                // failed stop never reaches the caller, and the status event has already been
                // applied.
                if (!keepRunning) {
                    try {
                        SshForegroundService.Companion.stopService(chatViewModel3.e());
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String username = (String) first;
                String password = (String) second;
                i3.j_2.e(username, "u");
                i3.j_2.e(password, "p");
                ChatViewModel chatViewModel4 = (ChatViewModel) this.target;
                chatViewModel4.getClass();
                // The credentials go to a LoginRequest passed to launchRequest, whose return value
                // is not used.
                chatViewModel4.launchRequest(new LoginRequest(chatViewModel4, null, username, password));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                StudioFollowupItem item = (StudioFollowupItem) first;
                String text = (String) second;
                i3.j_2.e(item, "item");
                i3.j_2.e(text, "text");
                ChatViewModel chatViewModel5 = (ChatViewModel) this.target;
                chatViewModel5.getClass();
                String strValue = q3.o_2.X0(text).toString();
                // Text that is empty after X0 launches QueueSendLambda(2, null) instead. Otherwise
                // SubmitTurn receives the X0 result, not the raw text, wrapped in a
                // RetryCoroutine.
                if (strValue.length() == 0) {
                    chatViewModel5.launchRequest(new QueueSendLambda(2, null));
                } else {
                    chatViewModel5.launchRequest(new RetryCoroutine(chatViewModel5, new SubmitTurn(chatViewModel5, item, strValue, null), null));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int fromIndex = (Integer) first;
                int toIndex = (Integer) second;
                ChatViewModel chatViewModel6 = (ChatViewModel) this.target;
                chatViewModel6.getClass();
                // Both indices pass unchecked into ReorderTracksJob, wrapped in a RetryCoroutine
                // like follow-up submissions.
                chatViewModel6.launchRequest(new RetryCoroutine(chatViewModel6, new ReorderTracksJob(chatViewModel6, fromIndex, toIndex), null));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                ModelInfo cfg = (ModelInfo) first;
                String apiKey = (String) second;
                i3.j_2.e(cfg, "cfg");
                ChatViewModel chatViewModel7 = (ChatViewModel) this.target;
                chatViewModel7.getClass();
                OutputKind outputKind = cfg.category;
                Object result;
                try {
                    // In API-only mode baseUrl goes through checkUrlString with an empty set
                    // before anything else, and any exception from it ends up in the failure
                    // result below.
                    if (chatViewModel7.isApiOnly()) {
                        Set blockedHosts = CredentialPollLambda.defaultBlockedHosts;
                        CredentialPollLambda.checkUrlString(cfg.baseUrl, kotlin.collections.EmptySet.INSTANCE);
                    }
                    // Without an account hash the save stops here with an IllegalStateException,
                    // which the catch turns into a failure result.
                    if (chatViewModel7.computeAccountHash() == null) {
                        throw new IllegalStateException("\u8bf7\u5148\u767b\u5f55\u8d26\u53f7\u6216\u8fdb\u5165\u4ec5\u672c\u5730 API \u6a21\u5f0f");
                    }
                    // The auth mode is read before refreshSessionKey and reused after the save, so
                    // the upgrade decision follows the mode at entry.
                    boolean oauthOnly = chatViewModel7.resolveAuthMode() == AuthMode.OAUTH_ONLY;
                    chatViewModel7.refreshSessionKey();
                    MediaProviderStore mediaProviderStore = chatViewModel7.notifier;
                    if (oauthOnly) {
                        MediaCatalogSnapshot snapshot;
                        synchronized (mediaProviderStore.lock) {
                            snapshot = mediaProviderStore.loadStore();
                        }
                        List providers = snapshot.providers;
                        // Give the new provider an id that no existing provider uses (case-insensitive)
                        LinkedHashSet takenIds = new LinkedHashSet();
                        Iterator iterator = providers.iterator();
                        while (iterator.hasNext()) {
                            String id = ((ModelInfo) iterator.next()).id;
                            Locale locale = Locale.ROOT;
                            i3.j_2.d(locale, "ROOT");
                            // Locale.ROOT makes the lowercasing independent of the device locale,
                            // so the taken-id set does not shift with language settings.
                            String lowerCase = id.toLowerCase(locale);
                            i3.j_2.d(lowerCase, "toLowerCase(...)");
                            takenIds.add(lowerCase);
                        }
                        String slug = ChatViewModel.uniqueSlug(cfg.id, takenIds);
                        // Keep the default flag only when the category has no default and no provider yet
                        boolean makeDefault = false;
                        CharSequence currentDefault = (CharSequence) snapshot.defaults.get(outputKind);
                        // Example: if the category's default is null or E0 holds for it, and no
                        // stored provider has that category, cfg.isDefault is kept. A single
                        // stored provider of the same category forces false.
                        if (currentDefault == null || q3.o_2.E0(currentDefault)) {
                            boolean categoryTaken = false;
                            for (Object provider : providers) {
                                if (((ModelInfo) provider).category == outputKind) {
                                    categoryTaken = true;
                                    break;
                                }
                            }
                            if (!categoryTaken) {
                                makeDefault = cfg.isDefault;
                            }
                        }
                        // This copy replaces the id with the slug and the default flag with
                        // makeDefault.
                        cfg = ModelInfo.copy(cfg, slug, null, null, null, false, null, null, null, makeDefault, null, 12286);
                    }
                    // The return of saveProvider becomes the success result. The hybrid upgrade,
                    // sync and draft update run only after it returns, and an exception in any of
                    // them replaces the result with a failure even though saveProvider has already
                    // returned.
                    result = mediaProviderStore.saveProvider(cfg, apiKey);
                    if (oauthOnly) {
                        chatViewModel7.upgradeToHybridAuth();
                    }
                    chatViewModel7.requestSync();
                    chatViewModel7.submitDraftUpdate();
                } catch (Throwable th2) {
                    result = kotlin.ResultKt.createFailure(th2);
                }
                return new U2.n_2(result);
            }
            case 6: {
                ChatViewModel chatViewModel8 = (ChatViewModel) this.target;
                OutputKind category = (OutputKind) first;
                String providerId = (String) second;
                i3.j_2.e(category, "cat");
                chatViewModel8.getClass();
                chatViewModel8.refreshSessionKey();
                MediaProviderStore store = chatViewModel8.notifier;
                String namespace;
                // activeNamespace is read under the store lock; when it is null nothing changes
                // and Unit is returned.
                synchronized (store.lock) {
                    namespace = store.activeNamespace;
                }
                if (namespace != null) {
                    MediaProviderStore providerStore = chatViewModel8.notifier;
                    synchronized (providerStore.lock) {
                        // A missing store file throws an IllegalStateException that is not caught
                        // here and reaches the caller.
                        if (providerStore.getStoreFile() == null) {
                            throw new IllegalStateException("Media provider storage namespace is not configured");
                        }
                        MediaCatalogSnapshot snapshot = providerStore.loadStore();
                        LinkedHashMap defaults = new LinkedHashMap(snapshot.defaults);
                        if (providerId != null) {
                            // The id is normalized first and must match both the stored id and the
                            // category. An id that exists only under another category throws an
                            // IllegalArgumentException naming the normalized id and category.key.
                            String normalizedId = MediaProviderStore.normalizeProviderId(providerId);
                            ModelInfo match = null;
                            for (Object candidate : snapshot.providers) {
                                ModelInfo info = (ModelInfo) candidate;
                                if (i3.j_2.a(info.id, normalizedId) && info.category == category) {
                                    match = info;
                                    break;
                                }
                            }
                            if (match == null) {
                                throw new IllegalArgumentException("Media provider '" + normalizedId
                                        + "' not found for category '" + category.key + "'");
                            }
                            defaults.put(category, match.id);
                        } else {
                            // A null providerId stores a null default for the category instead of
                            // removing the key.
                            defaults.put(category, null);
                        }
                        // The snapshot is rewritten with the edited defaults while the lock is
                        // still held; requestSync runs only after the lock is released.
                        providerStore.writeStore(MediaCatalogSnapshot.copy(snapshot, defaults, null, 5));
                    }
                    chatViewModel8.requestSync();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                PendingQuestion q2 = (PendingQuestion) first;
                kotlinx.serialization.json.JsonObject answer = (kotlinx.serialization.json.JsonObject) second;
                i3.j_2.e(q2, "q");
                i3.j_2.e(answer, "a");
                ChatViewModel chatViewModel9 = (ChatViewModel) this.target;
                chatViewModel9.getClass();
                // There are three outcomes. Without remote control, ConnectionErrorSuspend is
                // launched. If the selected target is not allowed, ErrorThrowingCoroutine is
                // launched and fails with remoteControlMessage(). Otherwise the answer path below
                // runs.
                if (!chatViewModel9.isRemoteControlAvailable()) {
                    chatViewModel9.launchRequest(new ConnectionErrorSuspend(chatViewModel9, null));
                } else if (chatViewModel9.isTargetAllowed(((UiState) chatViewModel9.uiState.getValue()).selected)) {
                    // add returns false when the question id is already in expandedSet; a repeat
                    // then launches SubmitReplyContinuation(2, null) instead of a second
                    // AnswerQuestionCoroutine.
                    if (!chatViewModel9.expandedSet.add(q2.getId())) {
                        chatViewModel9.launchRequest(new SubmitReplyContinuation(2, null));
                    } else {
                        // RemoveEntryCallback is attached through invokeOnCompletion on the
                        // launched job, so it runs whether the answer completes normally or fails.
                        chatViewModel9.launchRequest(new AnswerQuestionCoroutine(chatViewModel9, q2, answer)).invokeOnCompletion((kotlin.jvm.functions.Function1) new RemoveEntryCallback(chatViewModel9, q2, 0));
                    }
                } else {
                    chatViewModel9.launchRequest(new ErrorThrowingCoroutine(chatViewModel9, null));
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Counts context elements and checks that emissions come from the collecting coroutine
                int count = (Integer) first;
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                kotlin.coroutines.CoroutineContext.Key elementKey = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = ((kotlinx.coroutines.flow.internal.SafeCollector) this.target).collectContext.get(elementKey);
                int result;
                // For the Job key, the emitting job is walked up through ScopeCoroutine parents.
                // The walk stops at the expected job or at a job that is not a ScopeCoroutine, and
                // a ScopeCoroutine with no parent handle leaves null. Any result other than
                // expectedJob throws.
                if (elementKey == kotlinx.coroutines.Job.Key) {
                    kotlinx.coroutines.Job expectedJob = (kotlinx.coroutines.Job) collectElement;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) element;
                    kotlinx.coroutines.Job emitter = null;
                    while (job != null) {
                        if (job == expectedJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                            emitter = job;
                            break;
                        }
                        kotlinx.coroutines.internal.ScopeCoroutine scopeCoroutine = (kotlinx.coroutines.internal.ScopeCoroutine) job;
                        kotlinx.coroutines.ChildHandle parentHandle = scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            job = parentHandle.getParent();
                            continue;
                        }
                        job = null;
                    }
                    if (emitter != expectedJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emitter + ", expected child of " + expectedJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // If collectContext has no Job, the check passes only when the walk runs out
                    // of parents and leaves null, and the count stays unchanged.
                    result = expectedJob != null ? count + 1 : count;
                } else {
                    // Any other key adds one only when the element is the same instance as the one
                    // in collectContext, and otherwise returns Integer.MIN_VALUE. For example, a
                    // matching job and a matching dispatcher take the count from 0 to 2.
                    result = element != collectElement ? Integer.MIN_VALUE : count + 1;
                }
                return result;
            }
        }
    }
}
