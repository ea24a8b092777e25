/*
 * Coroutine body that reads the chat's subscription status when run and throws it as an
 * IllegalStateException, so it never completes normally.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import a3.SuspendLambda;
import h3.Function2;

public final class ObserveChatLambda extends SuspendLambda implements Function2 {

	public final ChatViewModel chat;

	public ObserveChatLambda(ChatViewModel chat, Continuation continuation) {
		super(2, continuation);
		this.chat = chat;
	}

	@Override
	public final Object invoke(Object scopeArg, Object continuationArg) {
		ActionScope actionScope = (ActionScope) scopeArg;
		// Runs the body at once on a fresh copy made by create. Because invokeSuspend always
		// throws, the Unit return below is never reached.
		ObserveChatLambda observeChatLambda = (ObserveChatLambda) create((Continuation) continuationArg, actionScope);
		Unit unit = Unit.INSTANCE;
		observeChatLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		return new ObserveChatLambda(this.chat, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// Rethrows a failed resume result before the status is read.
		ResultKt.throwOnFailure(result);
		String subscriptionStatus = this.chat.getSubscriptionStatus();
		throw new IllegalStateException(subscriptionStatus.toString());
	}
}
