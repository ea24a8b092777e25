/*
 * Updates a UiState, with the behaviour chosen by which constructor built the object. The (String,
 * boolean, String) constructor sets kind 0, which records a model choice for a new chat. The
 * (boolean, String, String) constructor sets kind 1, which drops every "code" mode conversation
 * and, when needed, resets the open chat's content. Each branch returns a UiState.copy of the
 * given state.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class StateTransformer implements h3.c_2 {
    public final int kind;
    public final String key;
    public final boolean clear;
    public final String value;

    public StateTransformer(String str, boolean z5, String str2) {
        this.kind = 0;
        this.key = str;
        this.clear = z5;
        this.value = str2;
    }

    public StateTransformer(boolean z5, String str, String str2) {
        this.kind = 1;
        this.clear = z5;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final Object g(Object obj) {
        UiState modifyState = (UiState) obj;
        switch (this.kind) {
            case 0:
                {
                    i3.j_2.e(modifyState, "$this$update");
                    String str = this.key;
                    // noKey is true only for a null key with clear set; it is passed to the copy
                    // together with the key itself.
                    boolean noKey = str == null && this.clear;
                    // newChatModelId becomes the key only when value is empty and the key is
                    // non-null; otherwise the current id stays. For example, key "m1" with value
                    // "" gives "m1", while key "m1" with value "x" keeps the old id.
                    return UiState.copy(modifyState, null, null, null, false, false, false, null, null, null, null, null, null,
                            (this.value.length() != 0 || str == null) ? modifyState.newChatModelId : str, null, null, null, null, null, null, null, noKey, str,
                            null, null, null, null, null, null, null, null, null, null, false, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, false, false, null, null, false,
                            false, null, false, null, null, null, null, false, null, null, null, false, null, -3149825,
                            -1);
                }
            default:
                {
                    i3.j_2.e(modifyState, "$this$update");
                    String none = null;
                    Conversation selected = modifyState.selected;
                    // A reset happens when the selected conversation is in "code" mode or clear is
                    // set, but only a "code" selection also drops the selection and the chat
                    // models. For example, mode "code" with clear false gives a reset, a null
                    // selection and null chatModels. A non-code selection with clear true resets
                    // the content but keeps the selection and the models.
                    boolean codeSelected = i3.j_2.a(selected != null ? selected.mode : null, "code");
                    boolean reset = codeSelected || this.clear;
                    Conversation conversation = codeSelected ? null : selected;
                    ArrayList remaining = new ArrayList<>();
                    // Every "code" conversation leaves the list, whether or not a reset happens.
                    Iterator iterator = modifyState.conversations.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (!i3.j_2.a(((Conversation) item).mode, "code")) {
                            remaining.add(item);
                        }
                    }
                    kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
                    // On reset, messages, questions and tool states become empty and the studio
                    // state starts fresh.
                    List messages = reset ? emptyList : modifyState.messages;
                    List questions = reset ? emptyList : modifyState.questions;
                    List toolStates = reset ? emptyList : modifyState.toolStates;
                    StudioUiState studio = reset ? new StudioUiState(null, 2097151) : modifyState.studio;
                    // On reset, the upload and save picker ids take this transformer's key and
                    // value. The draft model id becomes null and the unknown-draft flag becomes
                    // false.
                    String uploadPickerId = reset ? this.key : modifyState.studioUploadPickerId;
                    String savePickerId = reset ? this.value : modifyState.studioSavePickerId;
                    ChatModelSelection chatModels = codeSelected ? null : modifyState.chatModels;
                    String draftModelId = !reset ? modifyState.draftModelId : none;
                    return UiState.copy(modifyState, null, null, null, false, false, false, null, remaining, emptyList, chatModels, null, null, null, null,
                            null, null, null, null, null, null, reset ? false : modifyState.draftModelUnknown, draftModelId, conversation, messages, questions, toolStates,
                            null, null, null, null, null, null, false, null, null, studio, uploadPickerId, savePickerId, null, emptyList, null, V2.v_2.a,
                            null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                            null, null, false, null, null, null, false, null, -66061185, -4025);
                }
        }
    }
}
