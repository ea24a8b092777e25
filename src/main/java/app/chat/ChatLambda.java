/*
 * Packs many small one-argument functions into one Function1 class and picks one by the kind fixed
 * at construction. The functions are byte-to-hex formatting, kotlinx JSON builder settings,
 * semantics setup with fixed labels, id keys for list elements, regex replacements that keep a
 * captured prefix and put a marker after it, and a key-value line for map entries. Each branch
 * casts its argument to the type its kind expects, so a caller must pair kind with the right
 * argument type; a mismatch fails with ClassCastException.
 */
package app.chat;

import K1.DirectChatMessage;
import h3.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class ChatLambda implements Function1 {
    /**
     * Final, so an instance always runs the same branch of g. Values 0 to 28 have their own cases,
     * and any other value reaches the Map.Entry code after the switch.
     */
    public final int kind;

    public ChatLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object g(Object object) {
        switch (this.kind) {
            case 0: {
                // The argument must be a non-null Byte. Formatter prints a negative Byte as
                // unsigned, so (byte) 10 gives "0a" and (byte) -1 gives "ff". Cases 1, 15, 16 and
                // 28 do the same.
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object}, 1));
            }
            case 1: {
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object}, 1));
            }
            case 2: {
                kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) object;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                // Case 2 sets explicitNulls, while cases 17, 25 and 26 set isLenient instead. Keep them distinct when
                // editing.
                json.setIgnoreUnknownKeys(true);
                // With explicitNulls off, null properties are left out when encoding and absent
                // nullable ones decode as null. Ignoring unknown keys lets extra JSON fields
                // through instead of failing the decode.
                json.setExplicitNulls(false);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // Cases 3 to 8 all pass a fixed label to y0.s_2.d on the same receiver, and all of
                // them except case 6 then pass 0 to y0.s_2.e.
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                y0.s_2.d(semantics, "\u8fd0\u884c\u4e2d\u53d1\u9001\u65b9\u5f0f");
                y0.s_2.e(semantics, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                y0.s_2.d(semantics, "\u505c\u6b62\u5f53\u524d\u751f\u6210");
                y0.s_2.e(semantics, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                y0.s_2.d(semantics, "\u53d1\u9001");
                y0.s_2.e(semantics, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Unlike its neighbours, this case stops after y0.s_2.d and makes no y0.s_2.e
                // call.
                y0.s_2.d(semantics, "\u6d88\u606f");
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                y0.s_2.d(semantics, "\u601d\u8003\u5f3a\u5ea6");
                y0.s_2.e(semantics, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                y0.j_2 semantics = (y0.j_2) object;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                y0.s_2.d(semantics, "\u5bf9\u8bdd\u6a21\u5f0f");
                y0.s_2.e(semantics, 0);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                ChatMessage chatMessage = (ChatMessage) object;
                Intrinsics.checkNotNullParameter(chatMessage, "it");
                return chatMessage.messageId;
            }
            case 10: {
                OutputItem outputItem = (OutputItem) object;
                Intrinsics.checkNotNullParameter(outputItem, "it");
                // Joins two fields with a colon, so kind "a" and id 5 give the key "a:5". Two
                // items share a key only when both parts match.
                return outputItem.kind + ":" + outputItem.id;
            }
            case 11: {
                PendingQuestion pendingQuestion = (PendingQuestion) object;
                Intrinsics.checkNotNullParameter(pendingQuestion, "it");
                return pendingQuestion.getId();
            }
            case 12: {
                Conversation conversation = (Conversation) object;
                Intrinsics.checkNotNullParameter(conversation, "it");
                return conversation.id;
            }
            case 13: {
                ((Long) object).longValue();
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                String string = (String) object;
                Intrinsics.checkNotNullParameter(string, "it");
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object}, 1));
            }
            case 16: {
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object}, 1));
            }
            case 17: {
                kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) object;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                json.setIgnoreUnknownKeys(true);
                json.setLenient(false);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) object;
                Intrinsics.checkNotNullParameter(match, "m");
                // Group 0 is the whole match, so index 1 is the first capture group and the
                // pattern must define one. With group 1 equal to "token:" this yields "token:
                // [REDACTED]"; case 19 joins without the space, and case 20 puts the marker in
                // double quotes.
                return ((java.util.List) match.getGroupValues()).get(1) + " [REDACTED]";
            }
            case 19: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) object;
                Intrinsics.checkNotNullParameter(match, "m");
                return ((java.util.List) match.getGroupValues()).get(1) + "[REDACTED]";
            }
            case 20: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) object;
                Intrinsics.checkNotNullParameter(match, "m");
                return ((java.util.List) match.getGroupValues()).get(1) + "\"[REDACTED]\"";
            }
            case 21: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) object;
                Intrinsics.checkNotNullParameter(match, "m");
                return ((java.util.List) match.getGroupValues()).get(1) + "[REDACTED]";
            }
            case 22: {
                kotlin.text.MatchResult match = (kotlin.text.MatchResult) object;
                Intrinsics.checkNotNullParameter(match, "it");
                return "[REDACTED]";
            }
            case 23: {
                DirectChatMessage directChatMessage = (DirectChatMessage) object;
                Intrinsics.checkNotNullParameter(directChatMessage, "it");
                return directChatMessage.content;
            }
            case 24: {
                DirectChatMessage directChatMessage = (DirectChatMessage) object;
                Intrinsics.checkNotNullParameter(directChatMessage, "it");
                return directChatMessage.content;
            }
            case 25: {
                kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) object;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                json.setIgnoreUnknownKeys(true);
                json.setLenient(false);
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                kotlinx.serialization.json.JsonBuilder json = (kotlinx.serialization.json.JsonBuilder) object;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                json.setIgnoreUnknownKeys(true);
                json.setLenient(false);
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                // Masks to an Integer first. (byte) -1 & 255 is 255, which %02x prints as "ff",
                // the same text the unmasked cases give.
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object & 255}, 1));
            }
            case 28: {
                return String.format("%02x", Arrays.copyOf(new Object[]{(byte) object}, 1));
            }
        }
        Map.Entry entry = (Map.Entry) object;
        Intrinsics.checkNotNullParameter(entry, "it");
        // Kinds with no case, such as 29, render a map entry as "key: value"; for example, key "a"
        // and value 1 give "a: 1".
        return entry.getKey() + ": " + entry.getValue();
    }
}
