/*
 * Writes fixed values into two G.c0_2 holders when run, either through invoke or through a, which
 * only delegates to it.
 */
package app.chat;

import kotlin.Unit;
import h3.Function0;

// 两个 Compose 状态的复位动作，按 kind 决定写入的值。

public final class ResetStateAction implements h3.a_2 {
    public final int kind;
    public final G.c0_2 first;
    public final G.c0_2 second;

    public ResetStateAction(G.c0_2 first, G.c0_2 second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 1 and 3 to 6 hold identical writes: false to first, true to second.
        switch (this.kind) {
            case 0:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 writes nothing directly; first goes to T3.l_2.e with false, and second
                // goes to T3.l_2.g with true.
                T3.l_2.e(this.first, false);
                T3.l_2.g(this.second, true);
                return Unit.INSTANCE;
            case 3:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.first.setValue(Boolean.FALSE);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                // Kind 7 clears first to null but sets second to true. Kind 8 clears first and
                // writes an empty string to second.
                this.first.setValue(null);
                this.second.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.first.setValue(null);
                this.second.setValue("");
                return Unit.INSTANCE;
            default:
                // Any kind above 8, or below 0, clears both holders to null.
                this.first.setValue(null);
                this.second.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
