/*
 * Runs one of the two callbacks held by UiActions, then the extra secondary callback, in that
 * order.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0<Unit> {
    public final int mode;
    public final UiActions actions;
    public final Function0 secondary;

    public SequentialAction(UiActions uiActions, Function0 function0, int i) {
        this.mode = i;
        this.actions = uiActions;
        this.secondary = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (mode) {
            // Mode 0 picks primaryAction and every other mode picks secondaryAction. If that first
            // callback throws, secondary does not run.
            case 0: {
                this.actions.primaryAction.invoke();
                this.secondary.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.actions.secondaryAction.invoke();
                this.secondary.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
