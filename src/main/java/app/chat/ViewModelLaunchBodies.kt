package app.chat

import java.util.UUID
import kotlin.coroutines.Continuation
import K1.chatRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import oauth.AuthMode
import oauth.AuthModeStore

// Launch bodies the settings, question, SSH and computer-request actions start through
// ChatViewModel.launchRequest (an ActionScope block), launch or launchSend (a CoroutineScope
// block). The trailing continuation of their constructors is the decompiled call form and is not
// used.

/** Switches the work mode: stores it, then applies it to the client and the state unless a newer switch came. */
class SwitchModeCoroutine(
    private val vm: ChatViewModel,
    private val generation: Long,
    private val mode: AuthMode,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val config = withContext(Dispatchers.IO) { AuthModeStore.updateMode(vm.authModeStore, mode, null, null, 4) }
        if (vm.counter.get() != generation) return
        vm.credentials = config
        vm.authConfig = config
        vm.authMode.set(mode)
        oauth.AuthModeHolder.update(mode, config.configured)
        vm.apiClient.setAuthMode(mode)
        vm.applyUpdate(
            ChatViewModel.FieldUpdate("authMode", mode, "isModeConfigured", true, "remoteControlOptIn", config.remoteControlOptIn, "error", null,
                // A cloud mode is signed in only with a cloud session (API-only's own does not carry over).
                "loggedIn", mode == AuthMode.API_ONLY || vm.credentials2 != null || vm.oauthTokens != null),
        )
        vm.useLocalProfile(config)
    }
}

/** Loads a pending question again from the server and puts the fresh copy in its place. */
class QuestionActionCoroutine(
    private val vm: ChatViewModel,
    private val question: PendingQuestion,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val fresh = PendingQuestion(vm.apiClient.getQuestion(question.id))
        if (!vm.isSameGeneration(scope)) return
        vm.pendingQuestions[fresh.id] = fresh
        // A decision kept for an earlier revision of a question still pending can no longer be sent: it goes, and
        // the card can be answered again.
        val record = vm.store.getSecureValue(vm.questionDecisionKey(fresh.id))
        val selected = vm.uiState.value.selected
        val stale = record != null && getStringOrDefault("status", "", fresh.raw) == "pending" && JsonFields.getBoolean("acknowledged", record) != true &&
            (selected == null || !JsonFields.canRespondToRecord(fresh.raw, record, selected, vm.accountId ?: ""))
        if (stale) vm.store.removeSecureValue(vm.questionDecisionKey(fresh.id))
        vm.applyUpdate { state ->
            ChatViewModel.edit(
                state,
                "questions", state.questions.map { if ((it as? PendingQuestion)?.id == fresh.id) fresh else it },
                "questionResponses", if (stale) state.questionResponses - fresh.id else state.questionResponses,
            )
        }
    }
}

/**
 * A tapped computer-request notification (MainActivity): with remote control the target's computer is opened with its
 * owner requests (the pending target is taken) and its request is focused; without it the plan gate fails the step.
 */
class OpenComputerRequestStep(
    private val vm: ChatViewModel,
    private val target: OwnerNotificationTarget,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        if (!vm.isRemoteControlAvailable) (RemoteControlGateContinuation(vm, null) as suspend (ActionScope) -> Any?)(scope)
        if (vm.pendingTarget != target) return
        vm.pendingTarget = null
        OwnerRequestsJob(vm, target.computerId)(scope)
        // The screen shows the tapped request (the side panel that lists it opens).
        if (vm.isSameGeneration(scope)) vm.applyUpdate(ChatViewModel.FieldUpdate("ownerFocusRequestId", target.requestId))
    }
}

/** Sends the stored answer of a pending question again (retryRequest); the answered question leaves the list. */
class SendReplyContinuation(
    private val vm: ChatViewModel,
    private val question: PendingQuestion,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        SendMessageCoroutine(vm, question)(scope)
        if (!vm.isSameGeneration(scope)) return
        vm.pendingQuestions.remove(question.id)
        vm.applyUpdate { state ->
            ChatViewModel.edit(
                state,
                "questions", state.questions.filter { (it as? PendingQuestion)?.id != question.id },
                "questionResponses", state.questionResponses.filterKeys { it != question.id },
            )
        }
    }
}

/** The terminal's 120×40 key: the open shell's window and the local screen take 120 columns by 40 rows. */
class ExpiredSessionCheck(private val vm: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connection = vm.eventBus.activeShell?.first ?: return
        withContext(Dispatchers.IO) {
            (ResizeTerminalContinuation(vm.eventBus, connection.threadId, connection.modeRevision, null) as suspend CoroutineScope.() -> Any?)(this)
        }
        vm.dispatcher.resize(120, 40)
    }
}

/**
 * Sends the user's decision on a computer's human request, bound to the request hash; the decision
 * is kept under owner-decision.<client>.<hash> so a reload knows it was answered.
 */
class PairingDecisionFlow(
    private val vm: ChatViewModel,
    private val context: OwnerRequestContext,
    private val request: MidturnRequest,
    private val decision: JsonObject,
    private val humanRequest: OwnerHumanRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val hash = JsonFields.computeRequestHash(context, request)
        setResponse("sending")
        try {
            vm.apiClient.requestJson(
                "computers/${context.computerId}/human-requests/${humanRequest.requestId}/decision",
                // The decision is bound to the request as the computer stated it (its own request_hash); the local
                // key below is the hash over computer, request id and that hash.
                JsonObject(mapOf("request_hash" to JsonPrimitive(request.hash), "decision" to decision)),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setResponse("unknown")
            throw e
        }
        withContext(Dispatchers.IO) { vm.store.setSecureValue("owner-decision." + vm.clientId + "." + hash, decision) }
        setResponse("answered")
    }

    private fun setResponse(value: String) = vm.applyUpdate { state ->
        if (state.ownerComputerId != context.computerId) state
        else ChatViewModel.edit(state, "ownerResponses", state.ownerResponses + (request.id to value))
    }
}

/** Reads the owner requests of a computer into the state (StateUpdateTask kind 2), whose computer they then are. */
class OwnerRequestsJob(private val vm: ChatViewModel, private val computerId: String) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val requests = vm.apiClient.getHumanRequests(computerId)
        if (vm.isSameGeneration(scope)) vm.applyUpdate(StateUpdateTask(OwnerRequestContext(vm.accountId ?: "", computerId, scope.epoch), requests, vm))
    }
}

/** Runs the object sync of a thread again once the wait for its pending objects is over. */
class ScheduledSendLambda(
    private val delayMillis: Long,
    private val vm: ChatViewModel,
    private val key: ActionScope,
    private val conversation: Conversation,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        if (vm.isCurrentSession(key)) ThreadSyncAction(vm, conversation, 0).a()
    }
}

/**
 * Sends a message of an API-only thread straight to the user's own provider: the local thread (a
 * JSON file of the local store) gets the user message, the provider's reply is streamed and then
 * stored beside it. The send slot is released unless a newer send (revision) took it.
 */
class LocalDirectSendJob(
    private val conversationId: String?,
    private val vm: ChatViewModel,
    private val revision: Long,
    private val config: K1.DirectLlmProviderConfig,
    private val text: String,
    private val modelKey: String,
    private val upstream: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        try {
            val existing = withContext(Dispatchers.IO) { vm.accountRepository.entries() }
                .firstOrNull { (it as K1.LocalConversation).id == conversationId } as K1.LocalConversation?
            val id = existing?.id ?: "local-" + UUID.randomUUID()
            val createdAt = existing?.createdAtEpochSec ?: now()
            val title = existing?.title ?: text.take(40)
            val history = ArrayList<K1.LocalChatMessage>(existing?.messages?.filterIsInstance<K1.LocalChatMessage>().orEmpty())
            history.add(K1.LocalChatMessage(UUID.randomUUID().toString(), "user", text, modelKey, "completed", now()))
            // Failed and empty turns are not sent again.
            val sent = ArrayList(history.filter { it.status != "failed" && it.text.isNotEmpty() }.map { K1.DirectChatMessage(it.role, it.text) })
            // The reply is shown as it streams, in a placeholder the thread keeps until it is done.
            val placeholder = K1.LocalChatMessage(UUID.randomUUID().toString(), "assistant", "", modelKey, "streaming", now())
            history.add(placeholder)
            save(id, title, createdAt, history)
            vm.applyUpdate(ChatViewModel.FieldUpdate("activeLocalConversationId", id, "localStreaming", true, "error", null))
            show(id)
            val streamed = StringBuilder()
            try {
                // The network is read off the main thread; a stopped send ends the stream at its next piece.
                val result = withContext(Dispatchers.IO) {
                    vm.preferences.chatRequest(config, null, upstream, null, true, { delta ->
                        kotlinx.coroutines.currentCoroutineContext().ensureActive()
                        vm.applyUpdate(app.state.ViewStateReducer(placeholder, 12, streamed.append(delta).toString()))
                    }, sent)
                }
                val reply = result.text?.takeIf { it.isNotEmpty() } ?: streamed.toString()
                history[history.size - 1] = K1.LocalChatMessage(placeholder.id, "assistant", reply, modelKey, "completed", now())
            } catch (e: CancellationException) {
                // A stopped stream keeps the text that came.
                history[history.size - 1] = K1.LocalChatMessage(placeholder.id, "assistant", streamed.toString(), modelKey, "stopped", now())
                withContext(kotlinx.coroutines.NonCancellable) { save(id, title, createdAt, history); show(id) }
                throw e
            } catch (e: Exception) {
                history[history.size - 1] = K1.LocalChatMessage(placeholder.id, "assistant", streamed.toString(), modelKey, "failed", now())
                save(id, title, createdAt, history)
                show(id)
                throw e
            }
            save(id, title, createdAt, history)
            show(id)
        } finally {
            synchronized(vm.lock) {
                if (vm.lastRevision2 == revision) {
                    vm.isAuthorizing = false
                    vm.pendingJob2 = null
                }
            }
            vm.reloadAccounts()
            vm.applyUpdate(ChatViewModel.FieldUpdate("localStreaming", false))
        }
    }

    private fun now() = System.currentTimeMillis() / 1000.0

    // Shows the stored thread with its messages (and the list of local threads) while it is the one open: after 新建对话
    // or another thread opened, the reply finishes in its own thread.
    private suspend fun show(id: String) {
        val stored = withContext(Dispatchers.IO) { vm.accountRepository.entries() }.firstOrNull { (it as K1.LocalConversation).id == id }
        if (stored != null && vm.uiState.value.activeLocalConversationId == id) vm.applyUpdate(StateUpdater(vm, stored as K1.LocalConversation, 2))
    }

    // The file has the fields ConversationParser reads back.
    private suspend fun save(id: String, title: String, createdAt: Double, messages: List<K1.LocalChatMessage>) = withContext(Dispatchers.IO) {
        val json = JsonObject(
            mapOf(
                "id" to JsonPrimitive(id), "title" to JsonPrimitive(title), "model_id" to JsonPrimitive(modelKey),
                "created_at" to JsonPrimitive(createdAt), "updated_at" to JsonPrimitive(now()),
                "messages" to kotlinx.serialization.json.JsonArray(messages.map {
                    JsonObject(
                        mapOf(
                            "id" to JsonPrimitive(it.id), "role" to JsonPrimitive(it.role), "text" to JsonPrimitive(it.text),
                            "model_id" to JsonPrimitive(it.modelId), "status" to JsonPrimitive(it.status), "created_at" to JsonPrimitive(it.createdAtEpochSec),
                        ),
                    )
                }),
            ),
        )
        val dir = vm.accountRepository.directory
        dir.mkdirs()
        java.io.File(dir, "$id.json").writeText(json.toString())
    }
}

/** The quick test of a media provider from its sheet: one generation with the prompt typed there. */
class MediaTestJob(
    private val vm: ChatViewModel,
    private val category: K1.OutputKind,
    private val providerId: String,
    private val prompt: String,
) : suspend (ActionScope) -> Unit {
    // The provider is called off the main thread (an async job is polled with delays).
    override suspend fun invoke(scope: ActionScope) = withContext(Dispatchers.IO) {
        MediaGenerationTask(vm, prompt, category, providerId, "", emptyMap()).run(scope)
    }
}
