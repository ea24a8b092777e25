/*
 * Coroutine body that always throws an IllegalStateException with a fixed message when run, so it
 * never completes normally.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import a3.SuspendLambda;
import h3.Function2;

public final class SubmitReplyLambda extends SuspendLambda implements Function2 {

	public SubmitReplyLambda(int arity, Continuation continuation) {
		super(arity, continuation);
	}

	@Override
	public final Object invoke(Object scopeArg, Object continuationArg) {
		ActionScope actionScope = (ActionScope) scopeArg;
		// Runs the body at once on a fresh copy. The Unit return is never reached because the body
		// always throws.
		SubmitReplyLambda submitReplyLambda = (SubmitReplyLambda) create((Continuation) continuationArg, actionScope);
		Unit unit = Unit.INSTANCE;
		submitReplyLambda.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		// Copies are always built with arity 2, whatever arity this instance was given.
		return new SubmitReplyLambda(2, continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		ResultKt.throwOnFailure(result);
		throw new IllegalStateException("正在提交此回复");
	}
}
