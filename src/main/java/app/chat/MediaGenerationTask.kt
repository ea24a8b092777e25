/*
 * Runs one cloud media generation for a session. It first checks the auth mode and a signed-in
 * namespace, then sets mediaGenerating and calls generate. The result is published only if the
 * session and the auth mode still hold when the call returns.
 */
package app.chat

import K1.MediaGenerationRequest
import K1.OutputKind
import K1.generate

/** 云端媒体生成。 */
class MediaGenerationTask(
    private val host: ChatViewModel,
    private val prompt: String,
    private val mediaType: OutputKind,
    private val model: String,
    private val mediaId: String,
    private val options: Map<String, Any>,
) {
    suspend fun run(session: ActionScope) {
        // Generation is refused when the resolved auth mode needs no API key.
        if (!host.resolveAuthMode().requiresApiKey()) {
            throw IllegalStateException("当前处于 OAuth 纯云端模式，请添加媒体接口以切换至混合模式或仅本地 API 模式")
        }
        host.refreshSessionKey()
        // The namespace is read under the notifier lock; null aborts with a sign-in message.
        val signed = synchronized(host.notifier.lock) { host.notifier.activeNamespace } ?: throw IllegalStateException("请先登录账号或进入仅本地 API 模式")
        // 提示词去除空白，没有实际内容时拒绝请求。
        val trimmedPrompt = prompt.trim()
        require(trimmedPrompt.isNotEmpty()) { "请输入媒体生成提示词" }
        // The flag is set before the try, so the finally clears it even when generate throws.
        host.applyUpdate(ChatViewModel.FieldUpdate("mediaGenerating", true))
        try {
            val response = host.preferences.generate(
                host.notifier,
                MediaGenerationRequest(mediaType, model, mediaId, trimmedPrompt, options),
            )
            // 返回后重新确认会话和授权模式。
            if (host.isCurrentSession(session) && host.resolveAuthMode().requiresApiKey()) {
                host.applyUpdate(ChatViewModel.FieldUpdate("lastMediaResult", response))
            }
        } finally {
            // 仍属当前会话时清除媒体生成中的标记。
            if (host.isCurrentSession(session)) {
                // Locking uiState keeps this read-modify-write from interleaving with other
                // holders of the same lock.
                synchronized(host.uiState) {
                    host.uiState.value = host.uiState.value.withMediaGenerationCleared()
                }
            }
        }
    }

    companion object {
        /** 清除媒体生成中的标记。 */
        private fun UiState.withMediaGenerationCleared(): UiState = ChatViewModel.edit(
            this, "mediaGenerating", false,
        )
    }
}
