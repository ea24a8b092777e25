/*
 * Holds a view model, text, a JSON object, a reference and three ints between calls, plus result
 * and label; o stores the value it is resumed with and calls owner.requestWithRetry again, passing
 * itself.
 */
package app.chat;

import kotlinx.serialization.json.JsonObject;

public final class LoginContinuation extends a3.c_2 {
    public ChatViewModel savedViewModel;
    public String savedText;
    public JsonObject savedJson;
    public kotlin.jvm.internal.Ref.ObjectRef savedRef;
    public int savedFirstInt;
    public int savedSecondInt;
    public int savedThirdInt;
    public Object result;
    public int label;
    public final ChatViewModel owner;

    public LoginContinuation(ChatViewModel owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit and leaves the low bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestWithRetry(null, null, this);
    }
}
