/*
 * When invoked, converts the held StudioObject to a StudioObjectRef with toRevisionKey and passes
 * that ref to the callback. Kind is stored, but both switch branches run the same two steps.
 */
package app.chat;

import kotlin.Unit;
import h3.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatLoadAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final StudioObject repo;

    public ChatLoadAction(Function1 function1, StudioObject studioObject, int value) {
        this.kind = value;
        this.callback = function1;
        this.repo = studioObject;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // toRevisionKey runs at invoke time, not at construction.
                StudioObjectRef ref = this.repo.toRevisionKey();
                this.callback.invoke(ref);
                return Unit.INSTANCE;
            default:
                StudioObjectRef ref2 = this.repo.toRevisionKey();
                this.callback.invoke(ref2);
                return Unit.INSTANCE;
        }
    }
}
