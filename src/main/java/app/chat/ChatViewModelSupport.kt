package app.chat

import kotlinx.coroutines.sync.withLock

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import oauth.AuthMode
import java.util.concurrent.atomic.AtomicReference

// Builds the remote API client with its default timeouts and pins; the mode comes from the view model.
fun newApiClient(mode: AtomicReference<AuthMode>): ApiClient = ApiClient(authModeProvider = { mode.get() })

// Id of a model entry, whatever form the list holds it in.
fun modelId(item: Any?): String? = when (item) {
    null -> null
    is String -> item.takeIf { it.isNotEmpty() }
    is JsonObject -> (item["id"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotEmpty() }
    is ChatModelOption -> item.id.takeIf { it.isNotEmpty() }
    else -> null
}

// A thread summary from a server JSON entry or a locally stored conversation.
fun conversationOf(record: Any?): Conversation = when (record) {
    is Conversation -> record
    is JsonObject -> ThreadSummaryParser.parseThreadSummary(record)
    is K1.LocalConversation -> Conversation(record.id, record.title, "idle")
    else -> throw IllegalArgumentException("不是会话记录：$record")
}

/** Applies a reducer on the dispatcher it is launched on. */
class ApplyBlock(private val vm: ChatViewModel, private val update: (UiState) -> UiState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.applyUpdate(update)
}

/** Loads the messages of one thread. */
class LoadMessagesBlock(private val vm: ChatViewModel, private val threadId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadMessages(threadId)
    }
}

/** Resumes the remote session after a reset or a forbidden answer. */
class ResumeBlock(private val vm: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshSessionState(vm.currentKey())
        vm.pollNotifications()
    }
}

/** Refreshes the session after a delay unless a newer request replaced it. */
class RefreshLaterBlock(private val vm: ChatViewModel, private val expected: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5_000L)
        if (vm.cancelCounter.get() == expected && !vm.isApiOnly()) vm.refreshSessionState(vm.currentKey())
    }
}

/** Keeps the event sync of the remote session running. */
class SyncEventsBlock(private val vm: ChatViewModel, private val key: ActionScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.syncEvents(null, false, false)
    }
}

/** Refreshes the capabilities for a session. */
class CapabilitiesBlock(private val vm: ChatViewModel, private val key: ActionScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.refreshCapabilities(key)
    }
}

/** Loads the thread list. */
class LoadConversationsBlock(private val vm: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.loadLock.withLock { vm.loadActiveConversation(vm.currentKey()) }
    }
}

/** Switches the selected thread (or, for Code with none selected, a new one) to [mode] on [computerId] through the harness. */
class SwitchSectionBlock(private val vm: ChatViewModel, private val mode: String, private val computerId: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val harness = vm.harness()
        harness.apiOnly = vm.isApiOnly()
        harness.remoteControlEnabled = vm.isRemoteControlAvailable()
        harness.remoteControlBlockReason = vm.remoteControlPlanMessage()
        val selected = vm.uiState.value.selected
        // A thread already in Work stays as it is.
        if (mode == "work" && selected?.mode == "work") return
        harness.applyMutation { it.copy(selected = selected) }
        harness.switchToMode(mode, computerId, RequestEpoch(vm.counter))
        // The thread the switch opened (a new Code thread) opens on the chat page too.
        val opened = harness.ui.value.selected
        if (opened != null && opened.id != vm.uiState.value.selected?.id) {
            vm.applyUpdate(ChatViewModel.FieldUpdate("selected", opened))
            vm.selectItem(opened.id)
        }
    }
}

/** Sends a message in the selected thread. */
class SendMessageBlock(
    private val vm: ChatViewModel,
    private val text: String,
    private val clearInput: Boolean,
    private val refs: List<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new chat (nothing selected): the first send creates its Work thread, where the plan lets it send.
        if (vm.uiState.value.selected == null && vm.isRemoteControlAvailable() && text.isNotBlank()) {
            val created = vm.createThread(null, vm.currentKey()) as Conversation
            // The new chat's model stays the thread's (selectModel and fetchModelState read it there), as a pick in the thread's menu does.
            vm.uiState.value.newChatModelId?.takeIf { it.isNotEmpty() }?.let { vm.saveThreadModel(created.id, it); vm.pendingModels[created.id] = it }
        }
        try {
            vm.sendMessageNow(text, clearInput, refs)
        } finally {
            // The history's banner (上一条消息待确认, its retry) shows while the thread keeps a send the server has not confirmed.
            val threadId = vm.uiState.value.selected?.id
            val kept = threadId != null && vm.store.getSecureValue("message.${vm.storageNamespace}.$threadId") != null
            vm.sessionState2.value = vm.sessionState2.value.copy(awaitingConfirmation = kept)
        }
    }
}

/** Syncs one thread for a session. */
class SyncThreadBlock(private val vm: ChatViewModel, private val threadId: String, private val key: ActionScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (vm.isCurrentSession(key)) vm.fetchSnapshot(threadId, key)
    }
}

/** Loads the models of the selected thread. */
class LoadThreadModelsBlock(private val vm: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = vm.currentScope()
        vm.loadThreadModels(key)
        // The models the thread may pick, with its current choice and config revision.
        vm.fetchModelState(key)
    }
}

/** Applies a thread's follow-up queue and run status (its snapshot, or a follow-up operation's answer) to the studio state. */
fun ChatViewModel.applyThreadRun(threadId: String, response: JsonObject) {
    val items = (response["followups"] as? kotlinx.serialization.json.JsonArray)?.map { ChatItemParser.parse(it as JsonObject) }
    val revision = ((response["followups_revision"] ?: response["revision"]) as? JsonPrimitive)?.content?.toLongOrNull()
    val turn = (response["active_turn"] as? JsonObject)?.let {
        StudioActiveTurn(AuthJsonKt.getLongOrDefault(it, "mode_revision", 0L), RunIdentifierReader.readRunId("active_message_id", it),
            RunIdentifierReader.readRunId("source_turn_id", it), AuthJsonKt.getStringOrDefault("status", "", it), AuthJsonKt.getBooleanOrDefault(it, "cancel_available", false))
    }
    applyUpdate { s ->
        s.copy(studio = s.studio.copy(threadId = threadId, followups = items ?: s.studio.followups, followupsRevision = revision ?: s.studio.followupsRevision,
            activeTurn = turn ?: s.studio.activeTurn))
    }
}

/** The user's own provider key for [model] outside OAuth-only (RegenerateTask's rule); null for a model the server serves. */
fun ChatViewModel.ownModelCredential(model: String?): JsonObject? {
    val models = uiState.value.chatModels?.models ?: uiState.value.newChatModels
    if (model == null || models.any { it is ChatModelOption && it.id == model && !it.ephemeral }) return null
    return if (resolveAuthMode() != AuthMode.OAUTH_ONLY) ChatRepository.buildProviderConfig(credentialStore, model) else null
}

/** Reads the selected thread's run status (GET threads/{id}/active-turn) into the studio state. */
class RefreshTurnBlock(private val vm: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = vm.currentKey()
        val target = vm.uiState.value.selected ?: return
        val turn = vm.api.getActiveTurn(target.id)
        if (vm.isCurrentTarget(key, target)) vm.sendEvent { it.copy(studio = it.studio.copy(activeTurn = turn)) }
    }
}

/** Stops the selected thread's run (CancelTurnJob), as the stop action starts it. */
class StopTurnBlock(private val vm: ChatViewModel) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) = CancelTurnJob(vm)(scope)
}

/** Closes every SSH session. */
class SshCloseBlock(private val vm: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.selectDevice(null, null)
    }
}

/** Opens a terminal on a profile. */
class SshOpenBlock(
    private val vm: ChatViewModel,
    private val profileId: String?,
    private val command: String?,
    private val initialInput: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.selectDevice(profileId, command)
        if (initialInput.isNotEmpty()) vm.invokeTool(profileId, "input", initialInput, 0L, null)
    }
}

/** Writes input to the open terminal. */
class SshInputBlock(private val vm: ChatViewModel, private val text: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.invokeTool(vm.profileId, "input", text, 0L, null)
    }
}

// Kotlin sees the view model's suspend methods directly; these are the call forms Kotlin callers use
// that differ from them (static state machines, a leading scope only, a continuation mid-list).
suspend fun ChatViewModel.fetchEntitlements(scope: ActionScope): Any? = fetchEntitlements(scope, true)

suspend fun ChatViewModel.createThread(owner: Any?, model: Any?, scope: Any?, mode: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { ChatViewModel.createThread(this, owner, model, scope, mode, it) }

suspend fun ChatViewModel.executeTool(call: JsonObject): Any? = suspendCoroutineUninterceptedOrReturn { ChatViewModel.executeTool(this, call, it) }

suspend fun ChatViewModel.fetchSourceItemPage(threadId: String, itemId: String, page: Int, requestId: Long): Any? =
    suspendCoroutineUninterceptedOrReturn { ChatViewModel.fetchSourceItemPage(this, threadId, itemId, page.toLong(), requestId, it) }

suspend fun ChatViewModel.refreshCapabilities(key: Any?): Any? = suspendCoroutineUninterceptedOrReturn { ChatViewModel.refreshCapabilities(this, key, it) }

suspend fun ChatViewModel.reloadTools(): Any? = suspendCoroutineUninterceptedOrReturn { ChatViewModel.reloadTools(this, it) }

suspend fun ChatViewModel.reportProgress(scope: Any?, status: Any? = null): Any? =
    suspendCoroutineUninterceptedOrReturn { reportProgress(scope, it, status) }

suspend fun ChatViewModel.resolveApproval(questionId: Any?, choice: Any?, scope: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { ChatViewModel.resolveApproval(this, questionId, choice, scope, it) }

suspend fun ChatViewModel.selectDevice(profileId: Any?, command: Any?): Any? = suspendCoroutineUninterceptedOrReturn { ChatViewModel.selectDevice(this, profileId, command, it) }

// Kotlin callers merge the choice into a message body: {"parameters": {"model_id": ...}}.
suspend fun ChatViewModel.selectModel(request: Any?, conversation: Any?, model: Any?): Any? {
    val id = suspendCoroutineUninterceptedOrReturn<Any?> { ChatViewModel.`selectModel$default`(this, request, conversation, model, it) } as String?
    return JsonObject(mapOf("parameters" to JsonObject(mapOf("model_id" to JsonPrimitive(id)))))
}

suspend fun ChatViewModel.sendMessageNow(text: Any?, clearInput: Any?, refs: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { ChatViewModel.sendMessage(this, text, clearInput, refs, it) }

suspend fun ChatViewModel.syncEvents(session: Any?, reset: Boolean, force: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { ChatViewModel.syncEvents(this, session, reset, force, it) }

/** Runs one tool request of the agent and records it as running until it ends. */
class ToolCallBlock(
    private val vm: ChatViewModel,
    private val call: JsonObject,
    private val scope: ActionScope,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PendingRequestTask(vm, call, this.scope, key)()
    }
}

// Runs a phone-side tool: workspace files or the user's SSH session.
suspend fun runTool(vm: ChatViewModel, tool: String, args: JsonObject, threadId: String): Any? = when {
    tool.startsWith("scoped_files.") ->
        // The workspace is named by the SHA-256 of the account key, as the account's other stores are.
        scopedFileCall(args, WorkspaceStore(vm.getApplication(), with(okio.ByteString) { vm.storageNamespace.encodeUtf8() }.sha256().hex()), tool)
    tool == "ssh.exec" -> coroutineScope { ExecuteCommand(vm.eventBus, args, threadId, threadModeRevision(vm, threadId))(this) }
    tool.startsWith("ssh.sftp_") -> withContext(Dispatchers.IO) {
        (SftpToolCall(vm.eventBus, args, threadId, threadModeRevision(vm, threadId), tool, null) as suspend CoroutineScope.() -> Any?)(this)
    }
    tool == "ssh.connect" -> sshConnectTool(vm, args, threadId)
    else -> throw IllegalArgumentException("不支持的工具：$tool")
}

// A tool's failure (not a cancellation) comes back as the exception, to be answered with its error.
suspend fun runToolCatching(vm: ChatViewModel, tool: String, args: JsonObject, threadId: String): Any? = try {
    runTool(vm, tool, args, threadId)
} catch (e: kotlinx.coroutines.CancellationException) {
    throw e
} catch (e: Exception) {
    e
}

// The agent's connect request: a profile_id opens that profile's connection for the thread (SshConnectJob, with the
// credentials the user entered); the thread's open connection is answered with its session_id for the SSH tools.
private suspend fun sshConnectTool(vm: ChatViewModel, args: JsonObject, threadId: String): JsonObject {
    val revision = threadModeRevision(vm, threadId)
    val profileId = AuthJsonKt.getStringOrDefault("profile_id", "", args)
    if (profileId.isNotEmpty()) {
        val thread = (vm.uiState.value.selected?.takeIf { it.id == threadId }
            ?: vm.uiState.value.conversations.firstOrNull { (it as? Conversation)?.id == threadId } as? Conversation)
            ?: throw IllegalArgumentException("对话不存在")
        val profile = vm.uiState.value.profiles.firstOrNull { (it as? SshProfile)?.id == profileId } as? SshProfile
            ?: throw IllegalArgumentException("SSH profile 必须先由用户在本机创建")
        // With no credentials in memory the user is asked for them (the model never sees them); a dismissed prompt
        // leaves none, and the connect fails for want of them.
        if (!vm.eventBus.closeHandlers.containsKey(profileId)) {
            val entered = try {
                suspendCoroutineUninterceptedOrReturn<Any?> { vm.awaitNativeCredential(profile, it, profileId) } as JsonObject
            } catch (e: kotlinx.coroutines.CancellationException) {
                kotlinx.coroutines.currentCoroutineContext().ensureActive()
                null
            }
            val password = entered?.let { AuthJsonKt.getStringOrDefault("password", "", it) }.orEmpty()
            val key = entered?.let { AuthJsonKt.getStringOrDefault("private_key", "", it) }.orEmpty()
            if (password.isNotEmpty() || key.isNotEmpty()) {
                vm.eventBus.closeHandlers[profileId] = SshCredentials(password.takeIf { it.isNotEmpty() }?.toCharArray(),
                    key.takeIf { it.isNotEmpty() }?.toCharArray(), AuthJsonKt.getStringOrDefault("passphrase", "", entered!!).takeIf { it.isNotEmpty() }?.toCharArray())
            }
        }
        SshConnectJob(vm, profileId)(thread, vm.currentKey(), vm.counter.get())
    }
    val bus = vm.eventBus
    val connection = bus.activeShell?.first?.takeIf { it.threadId == threadId && it.modeRevision == revision }
        ?: bus.connections.values.firstOrNull { it.threadId == threadId && it.modeRevision == revision }
        ?: error("SSH 连接不存在或已断开；请显式重新连接")
    return JsonObject(mapOf("session_id" to JsonPrimitive(connection.id), "host" to JsonPrimitive(connection.client.remoteHostname),
        "port" to JsonPrimitive(connection.client.remotePort)))
}

// The SSH tools of a thread use the connection the user opened in it, at the thread's mode revision.
fun threadModeRevision(vm: ChatViewModel, threadId: String): Long =
    (vm.uiState.value.selected?.takeIf { it.id == threadId }
        ?: vm.uiState.value.conversations.firstOrNull { (it as? Conversation)?.id == threadId } as? Conversation)?.modeRevision ?: 0L

// Writes text to the open SSH shell of a profile.
// One lane, so keys and commands reach the shell in the order they were given (Ctrl-C before the next command).
private val shellLane = Dispatchers.IO.limitedParallelism(1)

suspend fun shellInput(vm: ChatViewModel, profileId: String?, text: String, timeoutMs: Long): Any? = withContext(shellLane) {
    // The shell's connection was opened for the profile at its own mode revision.
    (SendInputContinuation(vm.eventBus.activeShell?.first?.modeRevision ?: 0L, vm.eventBus, null, profileId ?: "", text) as suspend CoroutineScope.() -> Any?)(this)
}

// Closes the current shell, then opens the profile's session when one is given.
suspend fun switchShell(vm: ChatViewModel, profileId: String?, command: String?): Any? {
    vm.eventBus.closeActiveShell()
    vm.dispatcher.reset()
    if (profileId == null) {
        vm.eventBus.closeAll()
        return null
    }
    val profile = vm.uiState.value.profiles.firstOrNull { (it as? SshProfile)?.id == profileId } as? SshProfile
        ?: throw IllegalArgumentException("SSH profile 必须先由用户在本机创建")
    // The connection belongs to the selected thread (its SSH tools use it); with none, to the profile itself.
    val thread = vm.uiState.value.selected ?: conversationOf(JsonObject(mapOf("id" to JsonPrimitive(profile.id), "title" to JsonPrimitive(profile.name))))
    SshConnectJob(vm, profileId)(thread, vm.currentKey(), vm.counter.get())
    if (!command.isNullOrEmpty()) shellInput(vm, profileId, command + "\n", 10_000L)
    return profileId
}

// Keeps the thread list and the selected thread in sync from the server's event stream while
// this sync is the current one; returns when the stream closes for good.
suspend fun streamEvents(vm: ChatViewModel, after: Long, token: Long): Any? = suspendCancellableCoroutine { cont ->
    vm.apiClient.startEventStream(after, ViewModelEventSink(vm, token)) { _, _ ->
        if (vm.cancelCounter.get() == token) vm.connected = false
        if (cont.isActive) cont.resume(null)
    }
    // A newer sync has started its own stream; only this sync's stream is stopped.
    cont.invokeOnCancellation { if (vm.cancelCounter.get() == token) vm.apiClient.cancelPendingJob() }
}

/**
 * Applies the events of one sync: the thread list reloads on thread events, and the selected
 * thread is fetched again when an event names it. Events that come while a fetch runs are folded
 * into one more fetch after it.
 */
class ViewModelEventSink(private val vm: ChatViewModel, private val token: Long) : EventSink {
    private val dirty = java.util.concurrent.atomic.AtomicBoolean(false)
    private val fetching = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun onOpen(resumed: Boolean) {
        if (vm.cancelCounter.get() != token) return
        vm.connected = true
        vm.postAction(ChatViewModel.FieldUpdate("connected", true, "error", null))
        // Events may have been missed while the stream was down.
        if (resumed) refreshSelected()
        // The computers load once the session's stream is open (after a sign-in too) and on each computer event.
        loadComputers()
    }

    override fun onEvent(event: JsonObject) {
        if (vm.cancelCounter.get() != token) return
        (event["id"] as? JsonPrimitive)?.contentOrNull?.toLongOrNull()?.let { vm.lastRevision = it }
        val type = (event["type"] as? JsonPrimitive)?.contentOrNull ?: ""
        val threadId = (event["thread_id"] as? JsonPrimitive)?.contentOrNull
        if (type.startsWith("thread/")) vm.loadConversations()
        if (type.startsWith("computer/")) loadComputers()
        if (threadId != null && threadId == vm.uiState.value.selected?.id) refreshSelected()
        // The agent asks for a phone tool: the selected thread's pending tool requests run.
        if (threadId != null && threadId == vm.uiState.value.selected?.id && (event["method"] as? JsonPrimitive)?.contentOrNull == "mobile/nativeInput") {
            vm.scope.launch { vm.reloadTools() }
        }
    }

    private fun loadComputers() {
        vm.scope.launch(errorHandler(vm)) { LaunchAction(0, vm).run() }
    }

    private fun refreshSelected() {
        dirty.set(true)
        if (!fetching.compareAndSet(false, true)) return
        vm.scope.launch {
            try {
                while (dirty.getAndSet(false) && vm.cancelCounter.get() == token) {
                    val selected = vm.uiState.value.selected ?: break
                    try {
                        vm.fetchSnapshot(selected, vm.currentKey())
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        vm.applyUpdate(ChatViewModel.FieldUpdate("error", vm.errorMessage(e)))
                    }
                }
            } finally {
                fetching.set(false)
                if (dirty.get() && vm.cancelCounter.get() == token) refreshSelected()
            }
        }
    }
}

/** Runs a request block with the session scope it was started in; its failure shows as the error while that scope is current. */
class RequestBlock(private val vm: ChatViewModel, private val block: suspend (ActionScope) -> Any?, private val key: ActionScope) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            block(key)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            if (vm.isSameGeneration(key)) vm.applyUpdate(ChatViewModel.FieldUpdate("busy", false, "error", vm.errorMessage(e)))
        }
    }
}

// The token set after a refresh: the new tokens, the old refresh token kept when none came back.
fun tokenSetOf(response: Any?, previous: oauth.OAuthTokenSet?): oauth.OAuthTokenSet =
    response as? oauth.OAuthTokenSet ?: previous ?: throw IllegalStateException("请先登录")

// Reads the model state of the selected thread into the model menu, the user's own models beside the server's
// (QueryTransform; none in OAuth-only, as ModelSwitchContinuation's credentials); null when the session changed meanwhile.
suspend fun ChatViewModel.fetchModelState(scope: ActionScope): ChatModelSelection? {
    val target = uiState.value.selected ?: return null
    val response = apiClient.requestJson("threads/${target.id}/parameters")
    if (!isCurrentSession(scope)) return null
    val parameters = response["parameters"] as? JsonObject ?: JsonObject(emptyMap())
    val models = (response["models"] as? kotlinx.serialization.json.JsonArray)?.mapNotNull { (it as? JsonObject)?.let(ModelInfoParser::parseModel) } ?: emptyList()
    val selection = ChatModelSelection(
        models,
        (parameters["model_id"] as? JsonPrimitive)?.contentOrNull ?: "",
        (response["config_revision"] as? JsonPrimitive)?.contentOrNull?.toLongOrNull() ?: 0L,
        parameters,
        response["bridge"] as? JsonObject ?: JsonObject(emptyMap()),
        (response["server_model_id"] as? JsonPrimitive)?.contentOrNull ?: "",
    )
    val credentials = if (authMode() != AuthMode.OAUTH_ONLY) credentialStore.loadDocument() else DeviceModelProviderDoc()
    // An own model picked for the thread (ModelSwitchContinuation's ephemeral branch sets it pending; a server pick clears it) stays named while listed.
    val own = pendingModels[target.id]?.takeIf { id -> ChatRepository.collectModels(credentials).any { (it as ChatModelOption).id == id } }
    val listed = QueryTransform(selection, this, credentials, own ?: selection.modelId, 0)
    if (uiState.value.selected?.id == target.id) applyUpdate(listed)
    return (listed.g(uiState.value) as UiState).chatModels
}

// Puts loaded text into the detail panel.
fun showDetailText(vm: ChatViewModel, text: String?) {
    val state = vm._sessionState
    state.value = state.value.copy(detailText = text ?: "", detailLoading = false)
}

// Closes the detail panel.
fun hideDetail(vm: ChatViewModel) {
    val state = vm._sessionState
    state.value = state.value.copy(detailTitle = "", detailText = "", detailLoading = false)
}

// The detail/history panel before anything is loaded.
fun emptyHistory(): HistoryUi = HistoryUi()

// Shows the message of a launched block that failed as the screen's error.
fun errorHandler(vm: ChatViewModel): kotlin.coroutines.CoroutineContext =
    kotlinx.coroutines.CoroutineExceptionHandler { _, e -> vm.applyUpdate(ChatViewModel.FieldUpdate("error", vm.errorMessage(e))) }

// The element of a boxed ChannelResult (null when it failed or closed), for Java callers that cannot reach its holder.
fun channelElement(result: Any?): Any? = (result as kotlinx.coroutines.channels.ChannelResult<*>).getOrNull()
