package app.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profile editor's save with no profile selected: a new profile is added to the saved list,
 * and the password or key typed with it is kept in memory for its first connect.
 */
class SaveSshConfigContinuation(
    private val vm: ChatViewModel,
    private val name: String,
    private val host: String,
    private val user: String,
    private val port: String,
    private val password: String,
    private val privateKey: String?,
    private val passphrase: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) {
        val portNumber = port.trim().toIntOrNull()?.takeIf { it in 1..65535 } ?: throw IllegalArgumentException("端口必须在 1-65535 之间")
        require(name.isNotBlank() && host.isNotBlank() && user.isNotBlank()) { "名称、主机和用户名不能为空" }
        val profile = SshProfile(randomUuid(), name.trim(), host.trim(), portNumber, user.trim(), null)
        val profiles = ArrayList<Any?>(vm.uiState.value.profiles).apply { add(profile) }
        withContext(Dispatchers.IO) { vm.store.saveSshProfiles(vm.storageNamespace, profiles) }
        @Suppress("UNCHECKED_CAST")
        vm.applyUpdate(UiStateReducer(1, profiles) as (UiState) -> UiState)
        // Empty fields count as absent, as in the editor's save for a selected profile.
        if (password.isNotEmpty() || !privateKey.isNullOrEmpty()) {
            vm.eventBus.closeHandlers[profile.id] = SshCredentials(
                password.takeIf { it.isNotEmpty() }?.toCharArray(),
                privateKey?.toCharArray(),
                passphrase.takeIf { it.isNotEmpty() }?.toCharArray(),
            )
        }
    }
}
