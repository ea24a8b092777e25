/*
 * Holds the state of a suspended SessionManager.runSession call: the L$ fields, Z$0 and I$0 keep
 * the locals across suspension points, result holds the value it was resumed with, and label
 * records where execution continues.
 */
package app.chat;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReference;

public final class SuspendResumeState extends a3.c_2 {
    public SessionManager L$0;
    public h3.a_2 L$1;
    public h3.e_2 L$2;
    public kotlin.jvm.internal.Ref.IntRef L$3;
    public kotlin.jvm.internal.Ref.IntRef L$4;
    public Serializable L$5;
    public AtomicReference L$6;
    public AtomicReference L$7;
    public boolean Z$0;
    public int I$0;
    public Object result;
    public int label;
    public final SessionManager this$0;

    public SuspendResumeState(SessionManager manager, kotlin.coroutines.Continuation completion) {
        super(completion);
        this$0 = manager;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // The sign bit of label marks a resumption, so runSession reads its saved locals from this
        // object instead of using the false and null arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return this$0.runSession(false, null, null, this);
    }
}
