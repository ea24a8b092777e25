/*
 * Stores the arguments of one composable call so that e can replay it later with a new composer.
 * With variant 0, e calls ActionButtons.iconTextButton with an icon, text, callback and modifier.
 * Any other variant makes e call SyncUtils.syncSection with two lists, a callback and a modifier.
 * Both branches pass changedBits through unchanged and take their changed value from flags with
 * the lowest bit forced on.
 */
package app.chat;

import app.session.SyncUtils;
import app.widgets.ActionButtons;

import java.util.List;

public final class ForwardingLambda implements h3.e_2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final kotlin.Function block;
    public final Object modifier;
    public final int flags;
    public final int changedBits;

    /**
     * Values are stored untyped and cast only in e, so a wrong type for the chosen variant fails
     * at replay time, not here.
     */
    public ForwardingLambda(Object firstArg, Object secondArg, kotlin.Function block, Object modifier, int flags,
            int changedBits, int variant) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.block = block;
        this.modifier = modifier;
        this.flags = flags;
        this.changedBits = changedBits;
    }

    // Re-invokes the captured composable; variant selects which one.
    @Override
    public final Object e(Object composer, Object changedValue) {
        switch (variant) {
            case 0:
                {
                    G.p_2 composer1 = (G.p_2) composer;
                    ((Integer) changedValue).getClass();
                    // Setting bit 0 before G.d_2.X means flags 6 becomes 7, and flags 7 stays 7.
                    int changed = G.d_2.X(flags | 1);
                    Icon icon = (Icon) this.firstArg;
                    String text = (String) secondArg;
                    S.q_2 modifier = (S.q_2) this.modifier;
                    int bits = this.changedBits;
                    ActionButtons.iconTextButton(icon, text, (h3.a_2) block, modifier, composer1, changed, bits);
                    return kotlin.Unit.INSTANCE;
                }
            // Every variant other than 0 lands here, so firstArg and secondArg must be lists and
            // block must be an h3.c_2.
            default:
                {
                    G.p_2 composer1 = (G.p_2) composer;
                    ((Integer) changedValue).getClass();
                    int changed = G.d_2.X(flags | 1);
                    h3.c_2 modifier = (h3.c_2) this.modifier;
                    int bits = this.changedBits;
                    SyncUtils.syncSection((List) this.firstArg, (List) secondArg, (h3.c_2) block, modifier,
                            composer1, changed, bits);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
