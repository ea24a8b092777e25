/*
 * Builds a LocalConversation from one JSON object. Each field is read on its own, and a default is
 * used when the key is absent, holds the wrong JSON type, or has unusable content. Only the
 * conversation id is required: without a non-empty id the whole object is rejected with null. The
 * messages array is walked element by element, and each entry becomes a LocalChatMessage only if
 * it carries both an id and a role, so bad entries are dropped instead of failing the
 * conversation. The method is static and keeps no state between calls.
 */
package K1;

import java.util.ArrayList;
import java.util.List;

public final class ConversationParser {
    /**
     * Returns null only when the id is missing or empty. Every other field falls back to a
     * default, so a single bad field never makes a stored conversation disappear.
     */
    public static LocalConversation parse(kotlinx.serialization.json.JsonObject obj) {
        Object idElement = obj.get("id");
        kotlinx.serialization.json.JsonPrimitive jsonPrimitive;
        // An instanceof test is used rather than a cast, so an id stored as an object, an array or
        // an absent key gives null here instead of throwing ClassCastException. The same pattern
        // is repeated for every field below.
        if (idElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            jsonPrimitive = (kotlinx.serialization.json.JsonPrimitive) idElement;
        } else {
            jsonPrimitive = null;
        }
        String idContent;
        String id;
        // When G3.h_2.f returns null, id stays null and is then turned into the empty string. Only
        // a non-null result is passed on to q3.o_2.X0.
        if (jsonPrimitive != null && (idContent = G3.h_2.f(jsonPrimitive)) != null) {
            id = q3.o_2.X0(idContent).toString();
        } else {
            id = null;
        }
        // Null and empty are merged into one case, so the single length test that follows decides
        // whether the object is rejected.
        if (id == null) {
            id = "";
        }
        // Example: {"title":"x"} has no id key, so id becomes "" and the method returns null.
        // Callers must handle a null result.
        if (id.length() == 0) {
            return null;
        }
        Object titleElement = obj.get("title");
        kotlinx.serialization.json.JsonPrimitive jsonPrimitive2;
        if (titleElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            jsonPrimitive2 = (kotlinx.serialization.json.JsonPrimitive) titleElement;
        } else {
            jsonPrimitive2 = null;
        }
        // This fixed default title is kept when the key is missing, is not a primitive, has null
        // content, or q3.o_2.E0 returns true for its content. As a result, title is never null
        // when passed to the constructor.
        String title = "新对话";
        if (jsonPrimitive2 != null) {
            String titleContent = G3.h_2.f(jsonPrimitive2);
            if (titleContent != null && !q3.o_2.E0(titleContent)) {
                title = titleContent;
            }
        }
        Object modelIdElement = obj.get("model_id");
        kotlinx.serialization.json.JsonPrimitive jsonPrimitive3;
        if (modelIdElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            jsonPrimitive3 = (kotlinx.serialization.json.JsonPrimitive) modelIdElement;
        } else {
            jsonPrimitive3 = null;
        }
        String modelId;
        // The short-circuit order matters: f is only called on a non-null primitive, and E0 only
        // on a non-null string. If any test fails, modelId is null rather than empty.
        if (jsonPrimitive3 == null || (modelId = G3.h_2.f(jsonPrimitive3)) == null || q3.o_2.E0(modelId)) {
            modelId = null;
        }
        Object createdAtElement = obj.get("created_at");
        kotlinx.serialization.json.JsonPrimitive jsonPrimitive4;
        if (createdAtElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            jsonPrimitive4 = (kotlinx.serialization.json.JsonPrimitive) createdAtElement;
        } else {
            jsonPrimitive4 = null;
        }
        double createdAt;
        if (jsonPrimitive4 != null) {
            int unused = G3.h_2.a;
            // The raw primitive content is parsed, so both the number 12.5 and the quoted string
            // "12.5" give 12.5. A JSON null is a JsonPrimitive whose content is "null", which does
            // not parse and so gives 0.0, as does "abc".
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(jsonPrimitive4.getContent());
            if (parsed != null) {
                createdAt = parsed;
            } else {
                createdAt = 0.0d;
            }
        } else {
            createdAt = 0.0d;
        }
        Object updatedAtElement = obj.get("updated_at");
        kotlinx.serialization.json.JsonPrimitive jsonPrimitive5;
        if (updatedAtElement instanceof kotlinx.serialization.json.JsonPrimitive) {
            jsonPrimitive5 = (kotlinx.serialization.json.JsonPrimitive) updatedAtElement;
        } else {
            jsonPrimitive5 = null;
        }
        double updatedAt;
        if (jsonPrimitive5 != null) {
            int unused = G3.h_2.a;
            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(jsonPrimitive5.getContent());
            if (parsed != null) {
                updatedAt = parsed;
            } else {
                // updatedAt falls back to createdAt, not to 0. A record with only created_at 12.5
                // therefore gets updatedAt 12.5, which is why createdAt must be computed first.
                updatedAt = createdAt;
            }
        } else {
            updatedAt = createdAt;
        }
        Object messagesElement = obj.get("messages");
        kotlinx.serialization.json.JsonArray messagesArray;
        if (messagesElement instanceof kotlinx.serialization.json.JsonArray) {
            messagesArray = (kotlinx.serialization.json.JsonArray) messagesElement;
        } else {
            messagesArray = null;
        }
        ArrayList arrayList;
        // A missing or non-array messages value leaves arrayList null, and this becomes the shared
        // empty list at the end.
        if (messagesArray != null) {
            arrayList = new ArrayList<>();
            for (kotlinx.serialization.json.JsonElement next : (List<kotlinx.serialization.json.JsonElement>) messagesArray) {
                kotlinx.serialization.json.JsonObject messageObject;
                // An element that is not an object, such as a bare string or number, becomes null
                // here and is skipped by the add check below.
                if (next instanceof kotlinx.serialization.json.JsonObject) {
                    messageObject = (kotlinx.serialization.json.JsonObject) next;
                } else {
                    messageObject = null;
                }
                LocalChatMessage localChatMessage;
                if (messageObject != null) {
                    LocalChatMessage.Companion.getClass();
                    Object messageIdElement = messageObject.get("id");
                    kotlinx.serialization.json.JsonPrimitive jsonPrimitive6;
                    if (messageIdElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                        jsonPrimitive6 = (kotlinx.serialization.json.JsonPrimitive) messageIdElement;
                    } else {
                        jsonPrimitive6 = null;
                    }
                    String messageIdContent;
                    String messageId;
                    if (jsonPrimitive6 != null && (messageIdContent = G3.h_2.f(jsonPrimitive6)) != null) {
                        messageId = q3.o_2.X0(messageIdContent).toString();
                    } else {
                        messageId = null;
                    }
                    if (messageId == null) {
                        messageId = "";
                    }
                    Object roleElement = messageObject.get("role");
                    kotlinx.serialization.json.JsonPrimitive jsonPrimitive7;
                    if (roleElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                        jsonPrimitive7 = (kotlinx.serialization.json.JsonPrimitive) roleElement;
                    } else {
                        jsonPrimitive7 = null;
                    }
                    String roleContent;
                    String role;
                    if (jsonPrimitive7 != null && (roleContent = G3.h_2.f(jsonPrimitive7)) != null) {
                        role = q3.o_2.X0(roleContent).toString();
                    } else {
                        role = null;
                    }
                    if (role == null) {
                        role = "";
                    }
                    // A message needs both a non-empty id and a non-empty role. Unlike the
                    // conversation id, a bad message is only dropped. Example:
                    // [{"id":"a","role":"user"},{"id":"b"}] yields one message.
                    if (messageId.length() != 0 && role.length() != 0) {
                        Object textElement = messageObject.get("text");
                        kotlinx.serialization.json.JsonPrimitive jsonPrimitive8;
                        if (textElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                            jsonPrimitive8 = (kotlinx.serialization.json.JsonPrimitive) textElement;
                        } else {
                            jsonPrimitive8 = null;
                        }
                        String textContent;
                        if (jsonPrimitive8 != null) {
                            textContent = G3.h_2.f(jsonPrimitive8);
                        } else {
                            textContent = null;
                        }
                        // text defaults to "" because the LocalChatMessage constructor rejects a
                        // null text.
                        String text = textContent == null ? "" : textContent;
                        Object messageModelIdElement = messageObject.get("model_id");
                        kotlinx.serialization.json.JsonPrimitive jsonPrimitive9;
                        if (messageModelIdElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                            jsonPrimitive9 = (kotlinx.serialization.json.JsonPrimitive) messageModelIdElement;
                        } else {
                            jsonPrimitive9 = null;
                        }
                        String messageModelId;
                        if (jsonPrimitive9 == null || (messageModelId = G3.h_2.f(jsonPrimitive9)) == null || q3.o_2.E0(messageModelId)) {
                            messageModelId = null;
                        }
                        Object statusElement = messageObject.get("status");
                        kotlinx.serialization.json.JsonPrimitive jsonPrimitive10;
                        if (statusElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                            jsonPrimitive10 = (kotlinx.serialization.json.JsonPrimitive) statusElement;
                        } else {
                            jsonPrimitive10 = null;
                        }
                        // status falls back to "completed" under the same conditions as the title.
                        // This keeps it non-null, which the constructor requires.
                        String status = "completed";
                        if (jsonPrimitive10 != null) {
                            String statusContent = G3.h_2.f(jsonPrimitive10);
                            if (statusContent != null && !q3.o_2.E0(statusContent)) {
                                status = statusContent;
                            }
                        }
                        Object messageCreatedAtElement = messageObject.get("created_at");
                        kotlinx.serialization.json.JsonPrimitive jsonPrimitive11;
                        if (messageCreatedAtElement instanceof kotlinx.serialization.json.JsonPrimitive) {
                            jsonPrimitive11 = (kotlinx.serialization.json.JsonPrimitive) messageCreatedAtElement;
                        } else {
                            jsonPrimitive11 = null;
                        }
                        double messageCreatedAt;
                        if (jsonPrimitive11 != null) {
                            int unused = G3.h_2.a;
                            Double parsed = kotlin.text.StringsKt.toDoubleOrNull(jsonPrimitive11.getContent());
                            if (parsed != null) {
                                messageCreatedAt = parsed;
                            } else {
                                // A message's timestamp defaults to 0.0 on its own. It never
                                // borrows the conversation's created_at or updated_at.
                                messageCreatedAt = 0.0d;
                            }
                        } else {
                            messageCreatedAt = 0.0d;
                        }
                        // role is not checked against any fixed set of values. Any non-empty
                        // string is accepted.
                        localChatMessage = new LocalChatMessage(messageId, role, text, messageModelId, status, messageCreatedAt);
                    } else {
                        localChatMessage = null;
                    }
                } else {
                    localChatMessage = null;
                }
                if (localChatMessage != null) {
                    arrayList.add(localChatMessage);
                }
            }
        } else {
            arrayList = null;
        }
        // The shared empty list is used only when messages was absent or had the wrong type. An
        // array whose elements were all skipped yields an empty ArrayList instead; the two compare
        // equal under list equality.
        List messages = arrayList == null ? kotlin.collections.EmptyList.INSTANCE : arrayList;
        return new LocalConversation(id, title, modelId, createdAt, updatedAt, messages);
    }
}
