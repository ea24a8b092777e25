package A;

import app.chat.ChatViewModel;
import kotlin.Unit;
import oauth.RuntimeIntegrityChecker;

/**
 * Function references without arguments that R8 merged into one class; kind picks the target: 5 and 6 close the
 * detail panel, 11 stops the SSH session, 12 asks the integrity checker whether a debugger is attached.
 */
public final class q0_2 extends i3.h_2 implements h3.a_2 {
    public final int j;

    public q0_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.j = kind;
    }

    @Override
    public final Object a() {
        switch (this.j) {
            case 5:
            case 6:
                ((ChatViewModel) this.receiver).closeDetail();
                return Unit.INSTANCE;
            case 11:
                ((ChatViewModel) this.receiver).stopSsh();
                return Unit.INSTANCE;
            case 12:
                return ((RuntimeIntegrityChecker) this.receiver).isDebuggerAttached();
            default:
                throw new IllegalStateException("Unknown function reference kind " + this.j);
        }
    }
}
