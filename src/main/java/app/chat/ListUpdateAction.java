/*
 * Deferred action bound to one follow-up item that either sends it or deletes it through the
 * owner's callbacks, chosen by kind.
 */
package app.chat;

import kotlin.Unit;
import h3.Function0;

public final class ListUpdateAction implements Function0 {

	public final int kind;

	public final OriaUiActions owner;

	public final StudioFollowupItem item;

	public ListUpdateAction(OriaUiActions owner, StudioFollowupItem item, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			// Only kind 0 sends. Any other value, not just 1, deletes the item.
			case 0:
				this.owner.sendFollowup.invoke(this.item);
				return Unit.INSTANCE;
			default:
				this.owner.deleteFollowup.invoke(this.item);
				return Unit.INSTANCE;
		}
	}
}
