package app.chat

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A thread's run status as GET threads/{id}/active-turn reports it. */
data class TurnStatus(val revision: Long, val status: String)

data class HarnessTurn(val status: TurnStatus? = null)

/** What the harness shows: the selected thread, its turns, the thread list and the run status. */
data class HarnessUiState(
    val selected: Conversation? = null,
    val turns: List<JsonObject> = emptyList(),
    val sidebarItems: List<Conversation> = emptyList(),
    val turn: HarnessTurn = HarnessTurn(),
)

/** The harness's server calls: raw JSON requests through the API client and a thread's run status. */
class HarnessRepository(private val api: ApiClient) {
    suspend fun requestRaw(path: String, body: JsonObject?, allowAuthRefresh: Boolean): JsonObject =
        api.requestRaw(path, body, allowAuthRefresh)

    suspend fun status(threadId: String): TurnStatus {
        val data = requestRaw("threads/$threadId/active-turn", null, true)
        return TurnStatus(longOrDefault(data, "mode_revision", 0L), getStringOrDefault("status", "", data))
    }
}

/** The last push event seen per thread; null forgets it, so the next push for the thread notifies. */
class ThreadObservations {
    private val observed = ConcurrentHashMap<String, Long>()

    fun setObserved(threadId: String, eventId: Long?) {
        if (eventId == null) observed.remove(threadId) else observed[threadId] = eventId
    }

    fun observed(threadId: String): Long? = observed[threadId]
}

/**
 * View model of the thread harness, kept apart from the chat view model: it switches a thread
 * between Work and Code (ComputerSwitchJob.kt) and polls a thread's run (StatusPollJob.kt).
 */
class HarnessViewModel(
    val repository: HarnessRepository,
    private val scope: CoroutineScope,
    var apiOnly: Boolean,
    var remoteControlEnabled: Boolean,
    var remoteControlBlockReason: String?,
) {
    private val state = MutableStateFlow(HarnessUiState())
    val ui: StateFlow<HarnessUiState> = state
    val eventBus = ThreadObservations()
    // Moves on with every poll start, so an older poll sees its epoch is no longer current.
    private val pollCounter = AtomicLong(0L)

    var threadID = ""
    var workspaceID = ""
    @Volatile
    var streaming = false

    fun applyMutation(mutation: (HarnessUiState) -> HarnessUiState) = state.update(mutation)

    /** Creates a thread in [mode], on [computerId] for Code; [select] also makes it the selected one. */
    fun obtainSession(mode: String, computerId: String?, select: Boolean): Deferred<Conversation> = scope.async {
        val created = repository.requestRaw(
            "threads",
            jsonObjectOf("mode" to JsonPrimitive(mode), "computer_id" to computerId?.let { JsonPrimitive(it) }),
            true,
        )
        val thread = ThreadSummaryParser.parseThreadSummary(getOrCreateObject("thread", created))
        if (select) applyMutation { it.copy(selected = thread) }
        thread
    }

    /** Reloads the thread list while [expectedEpoch] is current. */
    suspend fun syncRefresh(expectedEpoch: RequestEpoch) {
        val list = repository.requestRaw("threads", null, true)
        if (!expectedEpoch.isCurrent()) return
        val threads = readArray("threads", list).mapNotNull { (it as? JsonObject)?.let(ThreadSummaryParser::parseThreadSummary) }
        applyMutation { it.copy(sidebarItems = threads) }
    }

    /** Loads [threadID] and its messages and selects it while [expectedEpoch] is current. */
    suspend fun syncThread(threadID: String, expectedEpoch: RequestEpoch) {
        val data = repository.requestRaw("threads/$threadID", null, true)
        if (!expectedEpoch.isCurrent()) return
        val thread = ThreadSummaryParser.parseThreadSummary(getOrCreateObject("thread", data))
        val turns = readArray("messages", data).mapNotNull { it as? JsonObject }
        applyMutation { it.copy(selected = thread, turns = turns) }
    }

    /** Reloads the messages of [thread] while it is still the selected one. */
    suspend fun syncTurns(thread: Conversation, epoch: RequestEpoch) {
        val data = repository.requestRaw("threads/${thread.id}", null, true)
        if (!isCurrentThread(epoch, thread)) return
        applyMutation { it.copy(turns = readArray("messages", data).mapNotNull { m -> m as? JsonObject }) }
    }

    /** Follows the run of [threadId]: polls its status while it runs. */
    fun openStream(threadId: String) {
        val thread = ui.value.selected?.takeIf { it.id == threadId } ?: return
        streaming = true
        val epoch = RequestEpoch(pollCounter.apply { incrementAndGet() })
        scope.launch { pollStatus(epoch, thread) }
    }

    fun shouldPoll(thread: Conversation): Boolean = ui.value.selected?.id == thread.id && !thread.deleted

    fun isCurrentThread(epoch: RequestEpoch, thread: Conversation): Boolean =
        epoch.isCurrent() && ui.value.selected?.id == thread.id

    /** The selected thread when it is [thread] and the poll of [epochValue] is the latest one. */
    fun resolveTarget(epochValue: Long, thread: Conversation): Conversation? =
        ui.value.selected?.takeIf { it.id == thread.id && pollCounter.get() == epochValue }
}
