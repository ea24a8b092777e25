/*
 * Click handler for one chat message. Kind 0 passes the message's messageId to the owner's
 * retryAssistant callback, and every other kind passes it to fullMessage.
 */
package app.chat;

import kotlin.Unit;
import h3.Function0;

public final class MessageDispatchAction implements Function0 {
    public final int kind;
    public final OriaUiActions owner;
    public final ChatMessage message;

    public MessageDispatchAction(OriaUiActions appHub, ChatMessage chatMessage, int i) {
        this.kind = i;
        this.owner = appHub;
        this.message = chatMessage;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // messageId is read from the held message at click time.
                this.owner.retryAssistant.invoke(this.message.messageId);
                return Unit.INSTANCE;
            default:
                this.owner.fullMessage.invoke(this.message.messageId);
                return Unit.INSTANCE;
        }
    }
}
