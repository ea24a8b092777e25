/*
 * Switches the selected conversation between work and code mode, and checks the request epoch
 * after each network step so that a newer request can abandon the rest. With nothing selected,
 * work mode does nothing. Code mode clears local thread state, creates a session on the chosen
 * computer, resumes it, refreshes and syncs it, then opens its stream. With a conversation
 * selected, it claims the mode against that conversation's current revision, resumes when in code
 * mode, then syncs the thread before refreshing.
 */
package app.chat

import android.net.Uri
import kotlinx.serialization.json.JsonPrimitive

/**
 * 切换会话模式：
 *   - 没有选中会话（Code）：在所选电脑上创建会话 → Resume → 刷新 → 同步并打开新会话
 *   - 已有选中会话：Claim mode → （Code）Resume → 同步会话 → 刷新
 */
internal suspend fun HarnessViewModel.switchToMode(
    mode: String,
    computerID: String?,
    epoch: RequestEpoch,
) {
    if (!epoch.isCurrent()) return
    if (mode == "code" && !remoteControlEnabled) {
        // error throws IllegalStateException, so a blocked code switch stops before any state
        // changes.
        error(remoteControlBlockReason ?: "当前账号套餐未开启远程电脑控制权限")
    }

    val current = ui.value.selected
    if (current == null) {
        // Work 没有会话时保持无会话状态。
        // Code 必须选择一台电脑，用于决定这次会话的创建位置。
        if (mode == "work") return
        require(!computerID.isNullOrBlank()) { "请选择电脑" }
        // The local IDs and the shown turns and sidebar are cleared before creation, so nothing
        // from the earlier view remains while the new session is created.
        threadID = ""
        workspaceID = ""
        applyMutation { state -> state.copy(selected = null, turns = emptyList(), sidebarItems = emptyList()) }
        val created = obtainSession("code", computerID, true).await()
        if (!epoch.isCurrent()) return
        val createdID = created.id

        // Resume thread（带 target computer_id）
        repository.requestRaw("threads?mode=code&computer_id=${Uri.encode(computerID)}", null, true)

        if (!epoch.isCurrent()) return
        syncRefresh(expectedEpoch = epoch)

        if (!epoch.isCurrent()) return
        threadID = createdID
        syncThread(threadID = createdID, expectedEpoch = epoch)

        // 期间若已切到别的会话则不再打开
        if (epoch.isCurrent() && threadID == createdID) {
            openStream(createdID)
        }
        return
    }

    // With a selection, work mode needs no computer, but code mode without one fails here with
    // IllegalArgumentException.
    require(mode == "work" || (mode == "code" && !computerID.isNullOrBlank())) { "Code 必须明确选择电脑" }

    // 重置该会话的推送观测状态
    eventBus.setObserved(current.id, null)

    // Claim mode
    repository.requestRaw(
        "threads/${current.id}/mode",
        jsonObjectOf(
            "expected_revision" to jsonElementOf(current.revision),
            "mode" to JsonPrimitive(mode),
            "computer_id" to computerID?.let { JsonPrimitive(it) },
        ),
        true,
    )

    // Code 模式下 Resume thread（带 target computer_id）
    if (!epoch.isCurrent()) return
    if (mode == "code") {
        repository.requestRaw("threads?mode=code&computer_id=${Uri.encode(computerID)}", null, true)
        if (!epoch.isCurrent()) return
    }

    syncThread(threadID = current.id, expectedEpoch = epoch)

    if (epoch.isCurrent()) {
        syncRefresh(expectedEpoch = epoch)
    }
}
