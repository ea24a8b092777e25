/*
 * Holds the suspended state of ChatViewModel.pollNotifications, whose loop locals, iterator and
 * counters live in these fields between suspensions. invokeSuspend saves the resumed value and
 * re-enters pollNotifications with this same object.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.serialization.json.JsonObject;

import java.util.Iterator;

public final class ContinuationState3 extends ContinuationImpl {
    public ChatViewModel service;
    public K1.AccountStore reader;
    public String name;
    public JsonObject jsonObject;
    public Iterator iterator;
    public JsonObject jsonPayload;
    public String id;
    public OwnerNotificationTarget entry;
    public long offset;
    public int index;
    public int count;
    public Object result;
    public int resumeState;
    public final ChatViewModel outer;

    public ContinuationState3(ChatViewModel outer, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object p) {
        this.result = p;
        // The sign bit marks the call as a resumption rather than a fresh start.
        this.resumeState |= 0x80000000;
        return this.outer.pollNotifications(this);
    }
}
