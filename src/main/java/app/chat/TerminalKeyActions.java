/*
 * No-argument action on a ChatViewModel. Kinds 0, 1 and 2 send the ANSI escape sequences for
 * cursor down, left and right through updateText. Any other kind launches an ExpiredSessionCheck
 * through launchSend. Every branch returns Unit.
 */
package app.chat;

public final class TerminalKeyActions implements h3.a_2 {
    public final int kind;
    public final ChatViewModel session;

    public TerminalKeyActions(ChatViewModel session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final Object a() {
        kotlin.Unit result;
        switch (this.kind) {
            case 0:
                // Cursor down
                this.session.updateText("\u001b[B");
                result = kotlin.Unit.INSTANCE;
                break;
            case 1:
                // Cursor left
                this.session.updateText("\u001b[D");
                result = kotlin.Unit.INSTANCE;
                break;
            case 2:
                // Cursor right
                this.session.updateText("\u001b[C");
                result = kotlin.Unit.INSTANCE;
                break;
            default:
                ChatViewModel session = this.session;
                // ExpiredSessionCheck is built with the same session and null as its second
                // argument.
                session.launchSend(new ExpiredSessionCheck(session, null));
                result = kotlin.Unit.INSTANCE;
        }

        return result;
    }
}
