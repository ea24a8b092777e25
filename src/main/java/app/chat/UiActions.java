package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callbacks of the chat panel: load older history, confirm the pending item, pick a computer,
 * and the primary and secondary actions of its banner.
 */
public final class UiActions {
    public final Function0<Unit> onLoadMore;
    public final Function0<Unit> onConfirmPending;
    public final Function0<Unit> onSelectComputer;
    public final Function0<Unit> primaryAction;
    public final Function0<Unit> secondaryAction;

    public UiActions(Function0<Unit> onLoadMore, Function0<Unit> onConfirmPending, Function0<Unit> onSelectComputer, Function0<Unit> primaryAction, Function0<Unit> secondaryAction) {
        this.onLoadMore = onLoadMore;
        this.onConfirmPending = onConfirmPending;
        this.onSelectComputer = onSelectComputer;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
}
