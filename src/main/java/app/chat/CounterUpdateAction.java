/*
 * Deferred action that asks the owner's moveFollowup to shift the follow-up at a fixed index by
 * one step.
 */
package app.chat;

import kotlin.Unit;
import h3.Function0;

public final class CounterUpdateAction implements Function0 {

	public final int kind;

	public final OriaUiActions owner;

	public final int index;

	public CounterUpdateAction(OriaUiActions owner, int index, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.index = index;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			// Kind 0 passes a step of -1, so index 3 becomes moveFollowup(3, -1). Every other kind
			// passes +1.
			case 0:
				this.owner.moveFollowup.invoke(this.index, -1);
				return Unit.INSTANCE;
			default:
				this.owner.moveFollowup.invoke(this.index, 1);
				return Unit.INSTANCE;
		}
	}
}
