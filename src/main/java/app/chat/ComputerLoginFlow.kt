/*
 * Signs a user in to one computer through the API and calls the callback only once the refreshed
 * state confirms the login. The function checks isCurrentRequest again after each suspending step,
 * so a superseded session stops without running onAuthorized. ComputerLoginFlow wraps the same
 * call as a suspend function of ActionScope.
 */
package app.chat

import app.login.LoginCallback
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

suspend fun computerLoginFlow(client: ChatViewModel, computerId: String, username: String, password: String, onAuthorized: LoginCallback, session: ActionScope) {
  if (!client.isCurrentRequest(session) || !client.isCodeModeEnabled()) return
  // Records the selected conversation id before any suspension, so the later require can reject a
  // login that finished after the selection changed.
  val scopeAtStart = client.uiState.value.selected?.id
  JsonArrays.validateComputerId(computerId)
  val body = buildJsonObject {
    put("username", username)
    put("password", password)
  }
  client.api.requestRaw("computers/$computerId/login", body, true)
  if (!client.isCurrentRequest(session)) return
  client.refreshSessionState(session)
  if (!client.isCurrentRequest(session)) return
  // The login counts only when the matching Computer entry is online and no longer flags
  // authRequired; if no entry matches, the require below fails.
  val authorized = client.uiState.value.computers
    .any { it is Computer && it.id == computerId && it.online && !it.authRequired }
  require(authorized) { "\u7535\u8111\u8ba4\u8bc1\u540e\u4ecd\u79bb\u7ebf\u6216\u6743\u9650\u5c1a\u672a\u786e\u8ba4\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5" }
  require(client.uiState.value.selected?.id == scopeAtStart) {
    "\u5f53\u524d\u5bf9\u8bdd\u5df2\u6539\u53d8\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u76ee\u6807\u7535\u8111"
  }
  onAuthorized.run()
}

/** The request block that signs in to a computer; Java starts it through launchRequest. */
class ComputerLoginFlow(
    private val client: ChatViewModel,
    private val computerId: String,
    private val username: String,
    private val password: String,
    private val onAuthorized: LoginCallback,
) : suspend (ActionScope) -> Unit {
    override suspend fun invoke(scope: ActionScope) = computerLoginFlow(client, computerId, username, password, onAuthorized, scope)
}
