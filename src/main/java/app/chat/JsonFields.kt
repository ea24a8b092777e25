/*
 * Checks and reads JSON for pending questions, stored responses and notification targets, and
 * decides whether a remote decision may answer a question. The typed readers getString, getBoolean
 * and getLong reject a value of the wrong JSON kind instead of coercing it, and the checks below
 * are built on them. canRespondToRecord compares a stored response record with the live question,
 * conversation and account, then passes the decision to applyDecisionToQuestion. That method picks
 * one of three paths: MCP questions, mobile tool approvals or SDK command and file approvals.
 * Other helpers vet HTTPS URLs, request ids and notification targets, and hash a computer id,
 * request id and request hash into a hex digest.
 */
package app.chat

import app.chat.AuthJsonKt as JsonHelper
import java.net.URI
import java.security.MessageDigest
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

object JsonFields {
    /**
     * Maps an elicitation kind to the protocol method that answers it; "form" and "url" share one
     * method.
     */
    @JvmField val elicitationMethods = mapOf(
        "form" to "elicitation/create",
        "url" to "elicitation/create",
        "sampling" to "sampling/createMessage",
        "channel" to "oria/channel/permission",
    )

    /**
     * True only when the request method is "mobile/toolApproval" and the canonical origin object
     * is either empty or has source "sdk_callback".
     */
    fun isMobileToolApproval(question: PendingQuestion): Boolean {
        val request = JsonHelper.getOrCreateObject("request", question.raw)
        val origin = JsonHelper.getOrCreateObject("canonical_origin", request)
        return getString("method", request) == "mobile/toolApproval" &&
            (origin.isEmpty() || getString("source", origin) == "sdk_callback")
    }

    /**
     * Returns false at the first mismatch instead of throwing. Exceptions from
     * applyDecisionToQuestion are also turned into false by runCatching.
     */
    @JvmStatic fun canRespondToRecord(
        response: JsonObject,
        record: JsonObject,
        thread: Conversation,
        account: String,
    ): Boolean {
        val body = record["body"] as? JsonObject ?: return false
        val decision = body["decision"] as? JsonObject ?: return false
        val question = PendingQuestion(response)
        val idempotencyKey = getString("idempotency_key", body) ?: return false
        val recordAccount = JsonHelper.getStringOrDefault("account_id", "", record)
        val responseAccount = account
        // An absent "decision" key also fails, because a missing value is not JsonNull. The body
        // must hold exactly these four keys, so one extra or missing key rejects it.
        if (responseAccount.isBlank() ||
            recordAccount != responseAccount ||
            JsonHelper.getStringOrDefault("thread_id", "", record) != thread.id ||
            JsonHelper.getStringOrDefault("question_id", "", record) != question.id ||
            getBoolean("acknowledged", record) == true ||
            JsonHelper.getStringOrDefault("thread_id", "", response) != thread.id ||
            JsonHelper.getStringOrDefault("status", "", response) != "pending" ||
            response["decision"] !is JsonNull ||
            body.keys != setOf("expected_revision", "mode_revision", "idempotency_key", "decision")
        ) {
            return false
        }
        // Every mode revision must agree. For example, with question revision 3 the body needs
        // expected_revision 3, and if the thread is at 7, both the body and the response need
        // mode_revision 7. A missing mode_revision in the response counts as 0, so it only passes
        // when the thread is also at 0.
        if (question.revision <= 0L ||
            getLong("expected_revision", body) != question.revision ||
            getLong("mode_revision", body) != JsonHelper.getLongOrDefault(response, "mode_revision", 0L) ||
            JsonHelper.getLongOrDefault(response, "mode_revision", 0L) != thread.modeRevision
        ) {
            return false
        }
        val responseRequest = JsonHelper.getOrCreateObject("request", response)
        val recordRequest = JsonHelper.getOrCreateObject("request", record)
        // UUID.fromString also accepts forms such as uppercase hex. Comparing the result of
        // toString with the key accepts only the lowercase canonical form.
        return responseRequest == recordRequest &&
            runCatching { UUID.fromString(idempotencyKey).toString() == idempotencyKey }
                .getOrDefault(false) &&
            runCatching { applyDecisionToQuestion(question, decision, thread) }.isSuccess
    }

    // The readers of JsonForms.kt for the sheet and row views, which call them on this object.
    @JvmStatic fun getStringList(key: String, value: JsonObject): List<String> = app.chat.getStringList(key, value)

    @JvmStatic fun getStringOrDefault(key: String, fallback: String, value: JsonObject): String = app.chat.getStringOrDefault(key, fallback, value)

    /**
     * The argument order differs from getStringOrDefault: the object comes first here.
     */
    @JvmStatic fun getLongOrDefault(value: JsonObject, key: String, fallback: Long): Long = longOrDefault(value, key, fallback)

    /**
     * Only JSON strings count; a number or boolean under the key gives null, not its text.
     */
    fun getString(key: String, value: JsonObject): String? = (value[key] as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull

    /**
     * Only unquoted literals count; the string "true" gives null, and so does any non-boolean.
     */
    @JvmStatic fun getBoolean(key: String, value: JsonObject): Boolean? =
        (value[key] as? JsonPrimitive)?.takeUnless { it.isString }?.booleanOrNull

    /** A capability limit: a positive whole JSON number; anything else is an invalid capability. */
    fun positiveLong(key: String, value: JsonObject): Long =
        getLong(key, value)?.takeIf { it > 0 } ?: throw IllegalStateException("文件能力无效")

    /**
     * A quoted number, a fraction, a negative value or anything at or above 2^53 gives null. For
     * example, 42 gives 42 and 9007199254740992 gives null.
     */
    fun getLong(key: String, value: JsonObject): Long? {
        val primitive = value[key] as? JsonPrimitive ?: return null
        if (primitive.isString) return null
        val number = primitive.longOrNull ?: return null
        // Only non-negative integers that a JSON number holds exactly (below 2^53).
        return number.takeIf { it >= 0 && it < 1L shl 53 }
    }

    /**
     * Unknown statuses, including "pending", fall through to the generic last label.
     */
    fun describeStatus(status: String): String = when (status) {
        "answered", "resolved" -> "已处理"
        "cancelled" -> "已取消"
        "expired" -> "已过期"
        "superseded" -> "已失效"
        "origin_unavailable" -> "原来源暂不可用"
        "closed" -> "已关闭"
        else -> "状态待确认"
    }

    fun getSafeHttpsUrl(params: JsonObject): String? {
        val value = getString("url", params) ?: return null
        return runCatching {
            val uri = URI(value)
            if (!uri.scheme.equals("https", ignoreCase = true)) return@runCatching false
            val hostname = uri.host ?: return@runCatching false
            if (hostname.isBlank() || uri.rawUserInfo != null) return@runCatching false
            value.none { it.isISOControl() || it.isWhitespace() }
        }.getOrDefault(false).takeIf { it }?.let { value }
    }

    /**
     * Throws IllegalArgumentException when the id is blank, longer than 2048 characters, or holds
     * a character below space or DEL itself. Characters above DEL pass.
     */
    fun requireValidRequestId(id: String) {
        require(
            !id.isBlank() &&
                id.length <= 2048 &&
                id.all { it >= ' ' && it != '\u007f' }
        ) {
            "请求编号无效"
        }
    }

    /**
     * A missing key allows all three decisions. A value that is not an array, or an array holding
     * any non-string, gives an empty list, so no decision can match. Unknown strings are dropped:
     * ["accept","approve"] gives ["accept"].
     */
    fun getAvailableDecisions(params: JsonObject): List<String> {
        val decisions = params["availableDecisions"] ?: return listOf("accept", "decline", "cancel")
        val array = decisions as? JsonArray ?: return emptyList()
        if (array.any { it !is JsonPrimitive || !it.isString }) return emptyList()
        return array.map { (it as JsonPrimitive).content }.filter { it in listOf("accept", "decline", "cancel") }
    }

    /**
     * Returns normally when the decision is acceptable and otherwise throws from require. The
     * question must be pending at the thread's mode revision, and a remote_answerable flag, when
     * present, must be the literal true. After that the first matching path applies, and other
     * kinds pass on these shared checks alone.
     */
    fun applyDecisionToQuestion(
        question: PendingQuestion,
        decision: JsonObject,
        thread: Conversation,
    ) {
        val raw = question.raw
        require(
            JsonHelper.getStringOrDefault("status", "", raw) == "pending" &&
                JsonHelper.getLongOrDefault(raw, "mode_revision", 0L) == thread.modeRevision
        ) { "请求状态已变化" }
        if (raw.containsKey("remote_answerable"))
            require(getBoolean("remote_answerable", raw) == true) { "此请求须在原设备处理" }
        // The parsed origin must match the thread's source chat and computer, and its epoch too
        // when the thread has a source mode revision. "work" mode with the server_work driver
        // needs no computer; "code" mode with the sdk driver needs one.
        if (McpRequestMapper.isMcpQuestion(question)) {
            val parsed = McpRequestMapper.parseQuestion(question)
            require(
                MidturnRequest.isAnswerable(parsed) &&
                    parsed.validOrigin &&
                    parsed.sourceChatId == thread.sourceThreadId &&
                    parsed.computerId == thread.computerId &&
                    (thread.sourceModeRevision == null || parsed.sourceEpoch == thread.sourceModeRevision) &&
                    (
                        (thread.mode == "work" && thread.sourceDriver == "server_work" && parsed.computerId == null) ||
                            (thread.mode == "code" && thread.sourceDriver == "sdk" && !parsed.computerId.isNullOrBlank())
                        )
            ) { "请求原来源已变化或不可远程回复" }
            parsed.validateResponse(decision)
            return
        }
        val mobileTool = isMobileToolApproval(question)
        // The decision must be exactly {"approved": <boolean>}, and the original tool arguments
        // must still be present.
        if (mobileTool) {
            val request = JsonHelper.getOrCreateObject("request", raw)
            require(JsonHelper.getOrCreateObject("params", request).containsKey("arguments")) { "原工具参数缺失" }
            val origin = JsonHelper.getOrCreateObject("canonical_origin", request)
            if (origin.containsKey("remote_answerable"))
                require(getBoolean("remote_answerable", origin) == true) { "此工具请求须在原设备处理" }
            require(
                decision.keys == setOf("approved") &&
                    getBoolean("approved", decision) != null,
                { "请选择原工具请求的允许或拒绝" }
            )
            return
        }
        // Only SDK-callback command or file-change approvals are accepted here. The decision must
        // be exactly one "decision" string that getAvailableDecisions allows for the request
        // params.
        if (JsonHelper.getStringOrDefault("kind", "", raw) == "approval") {
            val request = JsonHelper.getOrCreateObject("request", raw)
            val origin = JsonHelper.getOrCreateObject("canonical_origin", request)
            require(
                getString("source", origin) == "sdk_callback" &&
                    JsonHelper.getStringOrDefault("method", "", request) in listOf(
                    "item/commandExecution/requestApproval",
                    "item/fileChange/requestApproval",
                )
            ) { "此审批需要在原执行设备处理" }
            val params = JsonHelper.getOrCreateObject("params", request)
            require(
                decision.keys == setOf("decision") &&
                    getString("decision", decision) in getAvailableDecisions(params)
            ) { "请选择原请求允许的审批结果" }
        }
    }

    /**
     * The duplicate flag may be either boolean but must be present, and thread_id must be an
     * explicit JSON null, so an absent key fails. human_response is compared with the decision as
     * a whole JSON structure.
     */
    fun matchesAnsweredDecision(response: JsonObject, parsed: MidturnRequest, decision: JsonObject): Boolean {
        val request = response["request"] as? JsonObject ?: return false
        return getBoolean("acknowledged", response) == true &&
            getBoolean("duplicate", response) != null &&
            request["thread_id"] is JsonNull &&
            getString("id", request) == parsed.id &&
            getString("request_hash", request) == parsed.hash &&
            request["human_response"] == decision &&
            getString("delivery_state", request) == "answered"
    }

    /**
     * The NUL separators keep field boundaries apart, so ids "ab"+"c" and "a"+"bc" hash
     * differently. The result has 64 lowercase hex characters, because each signed byte is
     * formatted as two unsigned digits.
     */
    fun computeRequestHash(context: OwnerRequestContext, decision: MidturnRequest): String {
        val material = "${context.computerId}\u0000${decision.id}\u0000${decision.hash}"
        return MessageDigest.getInstance("SHA-256").digest(material.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns null instead of throwing. It needs a "computer" object, a non-blank device and a
     * non-blank account. The notification id is preferred, and a payload id, if present, must
     * equal it: (null, "r1") gives "r1", while ("r1", "r2") gives null.
     */
    fun createComputerRequest(
        notificationObject: String?,
        notificationDeviceNumber: String?,
        payloadRequestId: String?,
        notificationRequestId: String?,
        accountId: String?,
    ): OwnerNotificationTarget? {
        if (
            notificationObject != "computer" ||
            notificationDeviceNumber.isNullOrBlank() ||
            accountId.isNullOrBlank()
        ) return null
        val notificationId = notificationRequestId ?: payloadRequestId ?: return null
        if (payloadRequestId != null && payloadRequestId != notificationId) return null
        return runCatching {
            JsonArrays.validateComputerId(notificationDeviceNumber)
            requireValidRequestId(notificationId)
            OwnerNotificationTarget(notificationDeviceNumber, notificationId, accountId)
        }.getOrNull()
    }
}
