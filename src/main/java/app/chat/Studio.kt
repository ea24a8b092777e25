package app.chat

/**
 * A change to the studio pane that the view model applies: select the thread whose files it shows,
 * queue an encoded upload intent, or show an error.
 */
sealed class Studio {
    data class Select(val conversation: Conversation) : Studio()

    data class QueueIntent(val intent: String) : Studio()

    data class Error(val error: Exception) : Studio()
}
