package app.chat

import oauth.AuthMode

/** A follow-up behaviour reported for a target: 2 once saved locally, 3 once the server confirmed it. */
data class BehaviorReport(val action: String, val target: Conversation?, val modeId: Int) {
    // The progress line shows the behaviour itself.
    override fun toString(): String = action
}

/** The follow-up behaviour restored after a failed change, with the mode the target had before. */
data class ActionRollback(val action: String, val target: Conversation?, val mode: AuthMode?) {
    override fun toString(): String = action
}
