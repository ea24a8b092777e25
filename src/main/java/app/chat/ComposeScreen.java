/*
 * Captures the arguments of a SyncUtils.showScreen call so it can run later as a function of a
 * Composer and an Integer. Each invoke passes the stored label, index, total and callback together
 * with the supplied composer.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import app.session.SyncUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeScreen implements Function2<Composer, Integer, Unit> {
    public final String $label;
    public final int $index;
    public final int $total;
    public final Function1 $onAction;
    public final int $$changed;

    public ComposeScreen(String str, int i, int i2, Function1 function1, int i3) {
        this.$label = str;
        this.$index = i;
        this.$total = i2;
        this.$onAction = function1;
        this.$$changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        composer = (Composer) composer;
        // The incoming integer is read but not used. The flags come only from the stored
        // $$changed, with its lowest bit set and passed through G.d_2.X.
        num.intValue();
        int changedFlags = G.d_2.X(this.$$changed | 1);
        SyncUtils.showScreen(this.$label, this.$index, this.$total, this.$onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
