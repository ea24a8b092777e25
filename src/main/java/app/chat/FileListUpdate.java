/*
 * Provides one-argument callbacks whose behavior is picked by kind. Three kinds map a UiState to
 * the result of UiState.copy, and any other kind fills a semantics receiver with a description
 * text. The removal kinds rebuild the conversation list through a filter. The selection kind looks
 * a conversation up by id and passes empty file lists.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileListUpdate implements h3.c_2 {
    // 0 and 1: drop a conversation from the list; 2: select a conversation; otherwise: web search semantics
    public final int kind;

    /**
     * In kinds 0 and 1 this lets conversations in code mode stay in the list. In kind 2 it
     * requests a fresh composerKey. Otherwise it switches the description to the fixed Code-mode
     * text.
     */
    public final boolean flag;

    /**
     * For kinds 0 to 2 this is a conversation id String. For the semantics kind it must be a
     * G.c0_2 whose getValue returns a Boolean, or the casts throw ClassCastException.
     */
    public final Object target;

    public FileListUpdate(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    /**
     * The argument order differs from the other constructor: this one takes id, flag, then kind,
     * while that one takes kind, target, flag.
     */
    public FileListUpdate(String id, boolean allowCode, int kind) {
        this.kind = kind;
        this.target = id;
        this.flag = allowCode;
    }

    @Override
    public final Object g(Object argument) {
        Object selection;
        switch (this.kind) {
            case 0: {
                UiState update = (UiState) argument;
                i3.j_2.e(update, "$this$update");
                List<Conversation> items = update.conversations;
                String id = (String) this.target;
                ArrayList arrayList = new ArrayList();
                for (Conversation conversation : items) {
                    // A conversation is kept only when i3.j_2.a against the target id is false.
                    // Unless flag is set, i3.j_2.a of its mode against "code" must also be false.
                    // Survivors keep their order.
                    if (!i3.j_2.a(conversation.id, id)) {
                        boolean keep = false;
                        if (this.flag || !i3.j_2.a(conversation.mode, "code")) {
                            keep = true;
                        }
                        if (keep) {
                            arrayList.add(conversation);
                        }
                    }
                }
                // Cases 0 and 1 build the same filtered list. They differ only in the first int
                // mask passed to copy: -4194433 here and -129 in case 1.
                return UiState.copy(update, null, null, null, false, false, false, null, arrayList, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                        null, false, null, null, null, false, null, -4194433, -1);
            }
            case 1: {
                UiState update = (UiState) argument;
                i3.j_2.e(update, "$this$update");
                List<Conversation> conversations = update.conversations;
                String id = (String) this.target;
                ArrayList arrayList = new ArrayList();
                for (Conversation conversation : conversations) {
                    if (!i3.j_2.a(conversation.id, id)) {
                        boolean keep = false;
                        if (this.flag || !i3.j_2.a(conversation.mode, "code")) {
                            keep = true;
                        }
                        if (keep) {
                            arrayList.add(conversation);
                        }
                    }
                }
                return UiState.copy(update, null, null, null, false, false, false, null, arrayList, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                        null, false, null, null, null, false, null, -129, -1);
            }
            case 2: {
                UiState update = (UiState) argument;
                i3.j_2.e(update, "$this$update");
                List<Conversation> conversations = update.conversations;
                String id = (String) this.target;
                boolean allowCode = this.flag;
                // Linear search for the first conversation whose id matches. When nothing matches,
                // selection stays null and copy receives a null conversation.
                Iterator iterator = conversations.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        selection = null;
                        break;
                    }
                    Object first = iterator.next();
                    if (i3.j_2.a(((Conversation) first).id, id)) {
                        selection = first;
                        break;
                    }
                }
                Conversation conversation = (Conversation) selection;
                // The one shared EmptyList instance fills two arguments of the copy, whether or
                // not a conversation was found.
                kotlin.collections.EmptyList files = kotlin.collections.EmptyList.INSTANCE;
                // When allowCode is true, composerKey gets a fresh AuthJsonKt.randomUuid().
                // Otherwise the existing key is kept.
                return UiState.copy(update, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, conversation, null, files, files, null, null, null,
                        null, null, null, false, null, allowCode ? AuthJsonKt.randomUuid() : update.composerKey, null, null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, null, false, null, -54525953, -5);
            }
            default: {
                y0.j_2 semantics = (y0.j_2) argument;
                i3.j_2.e(semantics, "$this$semantics");
                // With flag set, the Code-mode text is used and target is never read. Otherwise
                // target's Boolean picks the text: true gives the "on" text and false gives the
                // "off" text.
                String description = this.flag ? "Code 模式的联网能力由所选电脑决定" : ((Boolean) ((G.c0_2) this.target).getValue()).booleanValue() ? "联网搜索：开" : "联网搜索：关";
                y0.s_2.d(semantics, description);
                y0.s_2.e(semantics, 2);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
