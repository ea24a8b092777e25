/*
 * Callable that re-invokes ChatComposables.ChatMessageView with the composer it is given. It also
 * passes the store, chat id, text, role and three callbacks captured when it was built.
 */
package app.chat;

import G.Composer;
import G.RecomposeScopeImplKt;
import kotlin.Unit;
import h3.Function0;
import h3.Function1;
import h3.Function2;

public final class SendMessageLambda implements Function2 {

	public final ChatViewModel store;

	public final String chatId;

	public final String text;

	public final String role;

	public final Function0 onStart;

	public final Function0 onComplete;

	public final Function1 onUpdate;

	public final int flags;

	public SendMessageLambda(ChatViewModel store, String chatId, String text, String role, Function0 onStart, Function0 onComplete, Function1 onUpdate, int flags) {
		this.store = store;
		this.chatId = chatId;
		this.text = text;
		this.role = role;
		this.onStart = onStart;
		this.onComplete = onComplete;
		this.onUpdate = onUpdate;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// ORs 1 into the saved flags and passes the result through updateChangedFlags. Each
		// re-invocation therefore uses flags derived from the construction-time value, not from
		// the caller's second argument.
		int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		ui.ChatComposables.ChatMessageView(this.store, this.chatId, this.text, this.role, this.onStart, this.onComplete, this.onUpdate, composer, updatedFlags);
		return Unit.INSTANCE;
	}
}
