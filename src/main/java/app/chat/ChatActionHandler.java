/*
 * Dispatches one-argument UI callbacks to ChatViewModel, and the kind fixed at construction picks
 * the action: set an auth-mode flag, remove a media provider, send raw text or an output item,
 * send typed text, or open a studio object. Each branch casts the argument to the type its kind
 * expects. It then works through the host's stores and state and starts any asynchronous work with
 * launchRequest. Every branch returns Unit, and a kind outside 0 to 4 falls through to the
 * studio-object branch.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.AuthModeStore;
import K1.DirectLlmProviderConfig;
import K1.MediaCatalogSnapshot;
import K1.MediaProviderStore;
import K1.ModelInfo;
import K1.OutputKind;
import K1.SecretStore;

public final class ChatActionHandler implements h3.c_2 {
    public final int kind;
    public final ChatViewModel host;

    public ChatActionHandler(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.host = chatViewModel;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0: {
                Boolean enabled = (Boolean) obj;
                boolean booleanValue = enabled;
                final ChatViewModel viewModel = this.host;
                // In API-only mode this toggle does nothing and nothing is refreshed.
                if (!viewModel.isApiOnly()) {
                    final AuthModeConfig config = viewModel.getSettings();
                    Object result;
                    try {
                        // The call runs inside try, so a throwable from the store becomes a
                        // failure value and does not leave the callback.
                        result = AuthModeStore.updateMode(viewModel.api2, viewModel.resolveAuthMode(), enabled, null, 12);
                    } catch (Throwable error) {
                        result = kotlin.ResultKt.createFailure(error);
                    }
                    // Fall back to the current settings with only the flag changed when the update failed
                    viewModel.credentials = (AuthModeConfig) (U2.n_2.a(result) != null
                            ? AuthModeConfig.copy(config, 0, null, false, null, booleanValue, false, 95) : result);
                    // The selection is refreshed only outside code mode. In code mode with
                    // apiClient3 configured, the session is reset after the draft update has been
                    // submitted.
                    if (!viewModel.isCodeModeEnabled()) {
                        viewModel.refreshSelection();
                    }
                    viewModel.submitDraftUpdate();
                    if (viewModel.isCodeModeEnabled() && viewModel.apiClient3.isConfigured()) {
                        viewModel.launchRequest(new ResetSessionJob(viewModel, null));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ChatViewModel viewModel = this.host;
                String id = (String) obj;
                i3.j_2.e(id, "id");
                viewModel.getClass();
                // The session key is refreshed before the namespace is read. With no namespace,
                // nothing is removed and no sync is requested.
                viewModel.refreshSessionKey();
                MediaProviderStore store = viewModel.notifier;
                String namespace;
                synchronized (store.lock) {
                    namespace = store.activeNamespace;
                }
                if (namespace != null) {
                    MediaProviderStore mediaStore = viewModel.notifier;
                    mediaStore.getClass();
                    synchronized (mediaStore.lock) {
                        // The id is normalized once, and that form is used both to filter catalog
                        // entries and to build the secret alias.
                        String providerId = MediaProviderStore.normalizeProviderId(id);
                        SecretStore secretStore = mediaStore.getSecretStore();
                        String alias = mediaStore.buildKeyAlias(providerId);
                        // This exception is not caught and leaves the callback.
                        if (secretStore == null || alias == null) {
                            throw new IllegalStateException("Media provider storage namespace is not configured");
                        }
                        MediaCatalogSnapshot snapshot = mediaStore.loadStore();
                        Iterable models = snapshot.providers;
                        ArrayList remaining = new ArrayList();
                        // Every catalog entry whose id equals the normalized id is dropped, and
                        // the others keep their order.
                        for (Object model : models) {
                            if (!i3.j_2.a(((ModelInfo) model).id, providerId)) {
                                remaining.add(model);
                            }
                        }
                        // Reassign defaults that pointed at the removed provider
                        LinkedHashMap defaults = new LinkedHashMap(snapshot.defaults);
                        kotlin.enums.EnumEntries kinds = OutputKind.entries;
                        kinds.getClass();
                        D3.i_2 kindIterator = new D3.i_2(5, kinds);
                        while (kindIterator.hasNext()) {
                            OutputKind outputKind = (OutputKind) kindIterator.next();
                            // Only kinds whose default was the removed provider change. Example:
                            // if a kind's default was p and the remaining entries of that kind are
                            // q (disabled) then r (enabled), the default becomes r. With no
                            // enabled entry of that kind, it becomes null.
                            if (i3.j_2.a(defaults.get(outputKind), providerId)) {
                                Iterator it = remaining.iterator();
                                Object match;
                                while (true) {
                                    if (!it.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = it.next();
                                    ModelInfo info = (ModelInfo) match;
                                    if (info.category == outputKind && info.enabled) {
                                        break;
                                    }
                                }
                                ModelInfo replacement = (ModelInfo) match;
                                defaults.put(outputKind, replacement != null ? replacement.id : null);
                            }
                        }
                        // A failure to delete the stored secret is swallowed, so the catalog is
                        // still rewritten without the provider.
                        try {
                            secretStore.deleteSecret(alias);
                        } catch (Exception unused) {
                        }
                        mediaStore.writeStore(MediaCatalogSnapshot.copy(snapshot, defaults, remaining, 1));
                    }
                    // Sync is requested only after the store lock has been released.
                    viewModel.requestSync();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String message = (String) obj;
                i3.j_2.e(message, "it");
                ChatViewModel viewModel = this.host;
                viewModel.getClass();
                // Wraps the raw text in an OutputItem with fixed labels and the flag set to true,
                // then sends it the same way as the next branch.
                OutputItem item = new OutputItem(message, "message", "完整消息", "", true);
                viewModel.launchRequest(new ChatSendCoroutine(viewModel, item));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                OutputItem item = (OutputItem) obj;
                i3.j_2.e(item, "it");
                ChatViewModel viewModel = this.host;
                viewModel.getClass();
                viewModel.launchRequest(new ChatSendCoroutine(viewModel, item));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                ChatViewModel viewModel = this.host;
                String text = (String) obj;
                i3.j_2.e(text, "it");
                viewModel.getClass();
                // The selected conversation helps decide the route: a selection whose driver is
                // not local_direct goes to the regular send path.
                Conversation selected = ((UiState) viewModel.uiState.getValue()).selected;
                handled:
                {
                    // The regular path applies when the app is not API-only and either the mode is
                    // OAUTH_ONLY, or the driver is not local_direct and there is a selection or a
                    // configured apiClient3 with remote control. Example: with no selection, an
                    // unconfigured apiClient3 and a mode other than OAUTH_ONLY, the local direct
                    // path below is taken.
                    if (!viewModel.isApiOnly() && (viewModel.resolveAuthMode() == AuthMode.OAUTH_ONLY
                            || !i3.j_2.a(selected != null ? selected.sourceDriver : null, "local_direct") && (selected != null || viewModel.apiClient3.isConfigured() && viewModel.isRemoteControlAvailable()))) {
                        viewModel.sendMessage(text, true, V2.l_2.L0(((UiState) viewModel.uiState.getValue()).studio.draftRefs));
                    } else {
                        // Only the local path uses the converted text. If it is empty,
                        // ErrorSubmitCoroutine is launched instead of a send.
                        String trimmed = q3.o_2.X0(text).toString();
                        if (trimmed.length() == 0) {
                            viewModel.launchRequest(new ErrorSubmitCoroutine(2, null));
                        } else if (viewModel.resolveAuthMode() != AuthMode.OAUTH_ONLY) {
                            viewModel.refreshSessionKey();
                            DeviceModelProviderDoc doc = viewModel.modelProviderStore.loadDocument();
                            String modelId = ((UiState) viewModel.uiState.getValue()).newChatModelId;
                            // An empty newChatModelId counts as unset and falls back to the
                            // document's defaultModelId.
                            if (modelId.length() <= 0) {
                                modelId = null;
                            }
                            if (modelId == null) {
                                modelId = doc.defaultModelId;
                            }
                            List providerList = doc.providers;
                            kotlin.Triple selection;
                            search:
                            {
                                // Prefer the requested model, else the first model of the first enabled provider
                                if (modelId != null) {
                                    for (DeviceModelProvider entry : (List<DeviceModelProvider>) providerList) {
                                        if (entry.enabled) {
                                            for (DeviceConfiguredModel model : (List<DeviceConfiguredModel>) entry.models) {
                                                ProviderConfigCodec codec = ChatRepository.Companion;
                                                String upstreamModel = model.upstreamModel;
                                                String providerId = entry.id;
                                                codec.getClass();
                                                String key = ProviderConfigCodec.qualifyModelId(providerId, upstreamModel);
                                                boolean matches = i3.j_2.a(key, modelId);
                                                String upstream = model.upstreamModel;
                                                // A model matches on either its provider-qualified
                                                // key or its bare upstream name. Providers that are
                                                // not enabled are never searched.
                                                if (!matches && !i3.j_2.a(upstream, modelId)) {
                                                    continue;
                                                }
                                                selection = new kotlin.Triple(ProviderSupport.toProviderConfig(entry, model.maxOutputTokens), upstream, key);
                                                break search;
                                            }
                                        }
                                    }
                                }
                                // Reached when no model id is set or none matched. Providers whose
                                // v0 result is null are skipped.
                                Iterator it = providerList.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        selection = null;
                                        break;
                                    }
                                    DeviceModelProvider entry = (DeviceModelProvider) it.next();
                                    if (entry.enabled) {
                                        DeviceConfiguredModel model = (DeviceConfiguredModel) V2.l_2.v0(entry.models);
                                        if (model == null) {
                                            continue;
                                        }
                                        ProviderConfigCodec codec = ChatRepository.Companion;
                                        String providerId = entry.id;
                                        String upstream = model.upstreamModel;
                                        codec.getClass();
                                        String key = ProviderConfigCodec.qualifyModelId(providerId, upstream);
                                        selection = new kotlin.Triple(ProviderSupport.toProviderConfig(entry, model.maxOutputTokens), upstream, key);
                                        break;
                                    }
                                }
                            }
                            // With no usable provider model, GenerationBusyHandler is launched and
                            // nothing is sent.
                            if (selection == null) {
                                viewModel.launchRequest(new GenerationBusyHandler(2, null));
                            } else {
                                DirectLlmProviderConfig config = (DirectLlmProviderConfig) selection.getFirst();
                                String upstream = (String) selection.getSecond();
                                String key = (String) selection.getThird();
                                String conversationId = ((UiState) viewModel.uiState.getValue()).activeLocalConversationId;
                                Object lock = viewModel.getLock();
                                long revision;
                                acquired:
                                {
                                    // A new local send starts only when isAuthorizing is false and
                                    // pendingJob2 is absent or no longer active. Otherwise
                                    // ReplySubmitContinuation is launched and the handler returns
                                    // without sending.
                                    synchronized (lock) {
                                        if (!viewModel.isAuthorizing) {
                                            kotlinx.coroutines.Job pendingJob = viewModel.pendingJob2;
                                            if (pendingJob == null || !pendingJob.isActive()) {
                                                viewModel.isAuthorizing = true;
                                                // Each accepted send takes the next lastRevision2
                                                // (for example 7 becomes 8), and that number
                                                // identifies it afterwards.
                                                revision = 1L + viewModel.lastRevision2;
                                                viewModel.lastRevision2 = revision;
                                                break acquired;
                                            }
                                        }
                                        viewModel.launchRequest(new ReplySubmitContinuation(2, null));
                                        break handled;
                                    }
                                }
                                // The job is launched outside the lock and carries its revision,
                                // so later bookkeeping can be tied to this send.
                                kotlinx.coroutines.Job job = viewModel.launchRequest(new LocalDirectSendJob(conversationId, viewModel, revision, config, trimmed, key, upstream, null));
                                synchronized (viewModel.getLock()) {
                                    // The job is recorded only if no newer send has taken a
                                    // revision in the meantime. If the job is already inactive,
                                    // the flag is cleared here so later sends are not blocked.
                                    if (viewModel.lastRevision2 == revision) {
                                        if (job.isActive()) {
                                            viewModel.pendingJob2 = job;
                                        } else {
                                            viewModel.pendingJob2 = null;
                                            viewModel.isAuthorizing = false;
                                        }
                                    }
                                }
                            }
                        } else {
                            // OAUTH_ONLY on this path, which is reached only in API-only mode,
                            // launches OAuthPureCloudGuard instead of sending.
                            viewModel.launchRequest(new OAuthPureCloudGuard(2, null));
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // Every kind other than 0 to 4 lands here, so its argument must be a
                // StudioObjectRef.
                StudioObjectRef ref = (StudioObjectRef) obj;
                i3.j_2.e(ref, "it");
                ChatViewModel viewModel = this.host;
                viewModel.getClass();
                viewModel.launchRequest(new OpenStudioObjectJob(viewModel, ref, null));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
