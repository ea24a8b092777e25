/*
 * Turns one UiState into a new one for the chat screen, as a Function1. Kind 0 merges refs into
 * studio.draftRefs, kind 1 rebuilds the message list from JSON objects, and kind 2 and the default
 * both drop refs from draftRefs. Every branch returns a copy built with UiState.copy, and
 * StudioUiState.copy where draftRefs changes. Fields the branch leaves alone get null or false,
 * and the trailing int masks decide which passed arguments are applied. No branch changes the
 * input state.
 */
package app.chat;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import collections.ListOps;
import java.util.ArrayList;
import java.util.List;
import json.JsonPrimitives;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

/**
 * Reducers over UiState. Kind picks the change, and items holds refs to add, raw message
 * objects, or refs to remove.
 */
public final class ChatStateUpdate implements Function1 {
    public final int kind;
    public final List items;

    public ChatStateUpdate(int value, List list) {
        this.kind = value;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        UiState state = (UiState) obj;
        switch (kind) {
            case 0: {
                StudioUiState studio = state.studio;
                // The existing refs come first and items are appended after them, then
                // ListOps.distinct drops repeats, so a ref already in the draft is not added
                // twice.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null,
                        StudioUiState.copy(studio, null, ListOps.distinct(ListOps.plus(studio.draftRefs, this.items)), null, false, false, null, null, false,
                        null, false, null, null, null, null, false, null, 0L, false, false, null, 2097147), null,
                        null, null, null, null, null, null, null, null, null, false, false, null, null, false,
                        false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -9);
            }
            case 1: {
                Iterable messages;
                // collectionSizeOrDefault uses the real size when items is a Collection and 10
                // otherwise. It only presizes the list.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages = this.items, 10));
                // Each item is cast to JsonObject, so a non-object entry throws ClassCastException
                // and the whole update fails.
                for (kotlinx.serialization.json.JsonObject message : (Iterable<kotlinx.serialization.json.JsonObject>) messages) {
                    String id = AuthJsonKt.getStringOrDefault("id", "", message);
                    String role = AuthJsonKt.getStringOrDefault("role", "", message);
                    // The text falls back in this order: text, text_preview, preview, content,
                    // then "". For example, a message with only "preview":"hi" gets "hi".
                    String text = AuthJsonKt.getStringOrDefault("text",
                            AuthJsonKt.getStringOrDefault("text_preview", AuthJsonKt.getStringOrDefault("preview", AuthJsonKt.getStringOrDefault("content", "", message), message), message), message);
                    Object objectRefs;
                    try {
                        // Any exception from parsing object_refs becomes a Result.Failure, which
                        // is replaced by an empty list below. A bad ref list therefore empties
                        // only this message's refs.
                        objectRefs = JsonArrays.parseObjectRefs((kotlinx.serialization.json.JsonElement) message.get("object_refs"));
                    } catch (Throwable e) {
                        objectRefs = ResultKt.createFailure(e);
                    }
                    EmptyList empty = EmptyList.INSTANCE;
                    if (objectRefs instanceof Result.Failure) {
                        objectRefs = empty;
                    }
                    List refs = (List) objectRefs;
                    kotlinx.serialization.json.JsonElement attachmentsValue = (kotlinx.serialization.json.JsonElement) message.get("source_attachments");
                    kotlinx.serialization.json.JsonArray attachmentsArray;
                    // A missing source_attachments key, or one that is not an array, leaves
                    // attachmentsArray null, and the message ends up with an empty list.
                    if (attachmentsValue instanceof kotlinx.serialization.json.JsonArray) {
                        attachmentsArray = (kotlinx.serialization.json.JsonArray) attachmentsValue;
                    } else {
                        attachmentsArray = null;
                    }
                    List attachments;
                    if (attachmentsArray != null) {
                        ArrayList parsed = new ArrayList<>();
                        attachments = parsed;
                        for (kotlinx.serialization.json.JsonElement item : (List<kotlinx.serialization.json.JsonElement>) attachmentsArray) {
                            kotlinx.serialization.json.JsonObject itemObject;
                            // Non-object entries are skipped. So are entries whose parsing throws,
                            // so one bad attachment drops only itself and the rest are kept.
                            if (item instanceof kotlinx.serialization.json.JsonObject) {
                                itemObject = (kotlinx.serialization.json.JsonObject) item;
                            } else {
                                itemObject = null;
                            }
                            SourceImageAttachment attachment;
                            if (itemObject != null) {
                                Object result;
                                try {
                                    result = ImageAttachmentParser.parseImageAttachment(itemObject);
                                } catch (Throwable e) {
                                    result = ResultKt.createFailure(e);
                                }
                                if (result instanceof Result.Failure) {
                                    result = null;
                                }
                                attachment = (SourceImageAttachment) result;
                            } else {
                                attachment = null;
                            }
                            if (attachment != null) {
                                parsed.add(attachment);
                            }
                        }
                    } else {
                        attachments = null;
                    }
                    // After this step attachments is never null, even when the key was absent.
                    if (attachments == null) {
                        attachments = empty;
                    }
                    String status = AuthJsonKt.getStringOrDefault("status", "", message);
                    String clientMessageId = AuthJsonKt.getStringOrDefault("client_message_id", "", message);
                    Object revisionValue = message.get("mode_revision");
                    kotlinx.serialization.json.JsonPrimitive revisionPrimitive;
                    // Objects, arrays and missing values give a null revision. Only a bare
                    // primitive goes on to longOrNull.
                    if (revisionValue instanceof kotlinx.serialization.json.JsonPrimitive) {
                        revisionPrimitive = (kotlinx.serialization.json.JsonPrimitive) revisionValue;
                    } else {
                        revisionPrimitive = null;
                    }
                    Long modeRevision;
                    if (revisionPrimitive != null) {
                        // A quoted value is not accepted as a revision number
                        if (revisionPrimitive.isString()) {
                            revisionPrimitive = null;
                        }
                        if (revisionPrimitive != null) {
                            modeRevision = JsonPrimitives.longOrNull(revisionPrimitive);
                        } else {
                            modeRevision = null;
                        }
                    } else {
                        modeRevision = null;
                    }
                    // Messages keep the order of items, and one ChatMessage is built for each
                    // input object.
                    list.add(new ChatMessage(id, role, text, refs, attachments, status, clientMessageId, modeRevision));
                }
                // Only the rebuilt message list is applied. The first mask -8388609 clears just
                // bit 23, the position of list, and the second mask stays -1.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, list, null, null, null, null,
                        null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, false, false, null, false, null, null, null,
                        null, false, null, null, null, false, null, -8388609, -1);
            }
            case 2: {
                StudioUiState studio = state.studio;
                Iterable draftRefs = studio.draftRefs;
                ArrayList list = new ArrayList<>();
                // Every occurrence of a ref found in items is removed, matched with contains, and
                // the remaining order is kept. For example, [a, b, a, c] minus [a] gives [b, c].
                for (Object item : draftRefs) {
                    if (!this.items.contains(item)) {
                        list.add(item);
                    }
                }
                // The second mask -9 applies the new studio. The first mask -3145729 clears bits
                // 20 and 21 as well, so this case also applies the false and null passed at those
                // two positions.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null,
                        StudioUiState.copy(studio, null, list, null, false, false, null, null, false, null, false, null, null, null,
                        null, false, null, 0L, false, false, null, 2097147), null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, null, false, null, -3145729, -9);
            }
            default: {
                StudioUiState studio = state.studio;
                Iterable draftRefs = studio.draftRefs;
                ArrayList list = new ArrayList<>();
                for (Object item : draftRefs) {
                    if (!this.items.contains(item)) {
                        list.add(item);
                    }
                }
                // Same removal as case 2. Here the first mask is -1, so only the new studio is
                // applied and the two fields reset by case 2 keep their values.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null,
                        StudioUiState.copy(studio, null, list, null, false, false, null, null, false, null, false, null, null, null,
                        null, false, null, 0L, false, false, null, 2097147), null, null, null, null, null, null,
                        null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                        null, null, false, null, null, null, false, null, -1, -9);
            }
        }
    }
}
