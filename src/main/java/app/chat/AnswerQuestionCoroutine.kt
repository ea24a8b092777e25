/*
 * Answers a pending question in the selected thread. It first confirms that the waiting entry is
 * unchanged, belongs to that thread and still fits the current job. It then stores the decision
 * request in secure storage under the question's key, clears the local pending response and posts
 * the decision to the server. If a stored decision already exists, it skips the post and only
 * resolves the approval. A failed post puts the pending response back only when the session
 * generation is unchanged.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonPrimitive
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.JsonObject

internal class AnswerQuestionCoroutine(
    private val owner: ChatViewModel,
    private val question: PendingQuestion,
    private val decision: JsonObject,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(session: ActionScope) {
        // With no selected thread there is nothing to answer, so it returns without an error.
        val selected = owner.uiState.value.selected ?: return
        val current = owner.pendingQuestions[question.id]
            ?: throw IllegalStateException("请求已不在当前等待列表")
        val raw = question.raw
        // Any mismatch here means the question was replaced, moved to another thread or outlived
        // its job, so the caller must recheck before answering.
        if (current.raw != raw ||
            stringOrDefault("thread_id", "", current.raw) != selected.id ||
            !owner.matchesCurrentJob(session, selected)
        ) {
            throw IllegalArgumentException("请求状态已变化，请先核对")
        }
        JsonFields.applyDecisionToQuestion(question, decision, selected)
        val decisionKey = owner.questionDecisionKey(question.id)
        val previous = owner.store.getSecureValue(decisionKey)
        // A stored record means this question was already sent once, so only the approval is
        // resolved; no second post goes out with a new idempotency key.
        if (previous != null) {
            owner.resolveApproval(question.id, selected.id, session)
            return
        }
        // mode_revision falls back to 0 when the raw question lacks it.
        val decisionBody = jsonObjectOf(
            "expected_revision" to jsonLong(question.revision),
            "mode_revision" to jsonLong(longOrDefault(raw, "mode_revision", 0L)),
            "idempotency_key" to JsonPrimitive(newIdempotencyKey()),
            "decision" to decision,
        )
        // The record is written before the network call, so a retry after a crash or failure finds
        // it and does not post again.
        owner.store.setSecureValue(
            decisionKey,
            jsonObjectOf(
                "account_id" to jsonString(owner.accountId),
                "thread_id" to jsonString(selected.id),
                "question_id" to JsonPrimitive(question.id),
                "request" to objectField("request", current.raw),
                "body" to decisionBody,
            ),
        )
        owner.applyUpdate(ClearPendingQuestionResponse(question))
        try {
            // Cancellation and job ownership are checked again right before posting, after the
            // store write and UI update.
            coroutineContext.ensureActive()
            if (!owner.matchesCurrentJob(session, selected)) {
                throw IllegalStateException("回复前对话来源已变化")
            }
            val apiClient = owner.apiClient
            val questionId = question.id
            apiClient.requestJson("questions/$questionId/resolve", decisionBody)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // A stale generation leaves the UI alone, so an old action cannot overwrite newer
            // state.
            if (owner.isSameGeneration(session)) {
                owner.applyUpdate(RestorePendingQuestionResponseIfUnchanged(question))
            }
            return
        } finally {
            clearPendingResponseIfSameGeneration(question, session)
        }
        // Reached only after the post succeeded.
        owner.resolveApproval(question.id, selected.id, session)
    }

    private fun clearPendingResponseIfSameGeneration(
        question: PendingQuestion,
        session: ActionScope,
    ) {
        if (owner.isSameGeneration(session)) {
            // The lock on uiState keeps this read-modify-write from losing other edits made under
            // the same lock.
            synchronized(owner.uiState) {
                val state = owner.uiState.value
                owner.uiState.value = ChatViewModel.edit(
                    state, "questionResponses", state.questionResponses + (question.id to "unknown"),
                )
            }
        }
    }
}
