/*
 * Saved state for a suspended NotificationHelper.processNotification call. The L$ and I$ fields
 * hold its locals across suspension, and label tracks where it resumes.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
	public androidx.work.Data L$0;
	public kotlin.Function L$1;
	public kotlin.Function L$2;
	public Object L$3;
	public Object L$4;
	public String L$5;
	public OwnerNotificationTarget L$6;
	public ApiClient L$7;
	public int I$0;
	public Object result;
	public int label;

	public ResultContinuation(kotlin.coroutines.Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label, then re-enters processNotification with null arguments and
		// this object as its continuation.
		this.label |= Integer.MIN_VALUE;
		return NotificationHelper.processNotification(null, null, 0, null, null, null, null, this);
	}
}
