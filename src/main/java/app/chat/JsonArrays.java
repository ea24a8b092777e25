/*
 * Static helpers that check, read and build the JSON payloads exchanged by the chat screen:
 * message content with attachment references, attachment and document ids, revisions, file names,
 * model-intent records, conversation task scopes, tool-call results and media indices. Outgoing
 * messages are checked by buildMessageContent, which turns its reference list into JSON with
 * toJsonRefs and reads it back through parseObjectRefs, so both directions obey the same limits.
 * parseObjectRefs in turn relies on validateDocumentId and readRevision for each entry. No method
 * keeps state; the only shared data are the constant lookup tables. Invalid input is reported by
 * throwing with a user-facing message rather than by returning a code.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.ResultKt;
import collections.CollectionsUtil;
import kotlin.collections.EmptyList;
import collections.Iterables;
import collections.JsonMaps;
import collections.Lists;
import collections.MutableCollections;
import collections.ReversedList;
import kotlin.jvm.internal.Intrinsics;
import iterators.ReversedIterator;
import jsonutil.JsonElements;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.text.Charsets;
import text.StringPrefixes;
import text.Strings;

/**
 * Holds the lookup tables and the stateless helpers; nothing is ever instantiated.
 */
public abstract class JsonArrays {
    /**
     * Maps each tool name to the label shown for it in the chat; it covers the four media tools
     * plus document editing and web search.
     */
    public static final Object toolLabels =
            JsonMaps.of(
                    new Pair("generate_media", "\u751f\u6210\u56fe\u7247"),
                    new Pair("generate_image", "\u751f\u6210\u56fe\u7247"),
                    new Pair("edit_image", "\u7f16\u8f91\u56fe\u7247"),
                    new Pair("generate_music", "\u751f\u6210\u97f3\u4e50"),
                    new Pair("server_document_edit", "\u7f16\u8f91\u6587\u6863"),
                    new Pair("web_search", "\u8054\u7f51\u641c\u7d22"));
    /**
     * Maps the two "service not started" error codes to the message shown when a media or music
     * request was not submitted.
     */
    public static final Object unavailableErrors =
            JsonMaps.of(
                    new Pair("media_provider_unavailable",
                            "\u751f\u56fe\u670d\u52a1\u672a\u542f\u52a8\uff0c\u672c\u6b21\u672a\u63d0\u4ea4\u751f\u6210"),
                    new Pair("music_engine_unavailable",
                            "\u97f3\u4e50\u670d\u52a1\u672a\u542f\u52a8\uff0c\u672c\u6b21\u672a\u63d0\u4ea4\u751f\u6210"));
    /**
     * Every activity status that readActivityStatus will pass through; any other value, including
     * the empty default, counts as no status.
     */
    public static final Set taskStatuses =
            CollectionsUtil.setOf(new String[]{
                    "pending",
                    "running",
                    "in_progress",
                    "completed",
                    "failed",
                    "uncertain",
                    "cancelled",
                    "interrupted",
                    "completed_superseded",
                    "superseded"});
    /**
     * The four tool names that produce media; they are the keys of toolLabels minus document
     * editing and web search.
     */
    public static final Set mediaTools =
            CollectionsUtil.setOf(new String[]{
                    "generate_media",
                    "generate_image",
                    "edit_image",
                    "generate_music"});

    /**
     * Returns the "activityStatus" string from the nested "oria" object only if it is one of
     * taskStatuses; a null record, a missing or non-object "oria", or an unknown status all give
     * null.
     */
    public static final String readActivityStatus(JsonObject jsonObject) {
        String status = null;
        JsonElement jsonElement;
        if (jsonObject != null) {
            jsonElement = (JsonElement) jsonObject.get("oria");
        } else {
            jsonElement = null;
        }
        JsonObject jsonObject2 = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
        if (jsonObject2 != null) {
            String stringOrDefault = AuthJsonKt.getStringOrDefault("activityStatus", "", jsonObject2);
            if (taskStatuses.contains(stringOrDefault)) {
                status = stringOrDefault;
            }
        }
        return status;
    }

    /**
     * Renders a content block as plain text, trying in order: primitive content, array items
     * joined by newlines, a non-empty "text" field, a "rows" array, a nested "blocks" value, and
     * finally a label for image or chart types or the "value" field.
     */
    public static final String renderBlockText(JsonElement block, int depth) {
        // Deeply nested content is replaced by a hint instead of being rendered
        if (depth > 6) {
            return "[\u5185\u5bb9\u5c42\u7ea7\u8f83\u6df1\uff0c\u8bf7\u4e0b\u8f7d\u539f\u6587\u4ef6]";
        }
        if (block instanceof JsonPrimitive) {
            String content = JsonElements.contentOrNull((JsonPrimitive) block);
            return content != null ? content : "";
        }
        if (block instanceof JsonArray) {
            // Top-level arrays go through JsonRowMapper in mode 0, while "rows" arrays below use
            // mode 1, so the two kinds of list can be rendered differently.
            return Iterables.joinToString((Iterable) block, "\n", null, null, new JsonRowMapper(depth, 0), 30);
        }
        if (!(block instanceof JsonObject)) {
            return "";
        }
        JsonObject jsonObject = (JsonObject) block;
        // A non-empty "text" wins over rows and blocks even when those are present too.
        if (AuthJsonKt.getStringOrDefault("text", "", jsonObject).length() > 0) {
            return AuthJsonKt.getStringOrDefault("text", "", jsonObject);
        }
        if (jsonObject.get("rows") instanceof JsonArray) {
            return Iterables.joinToString(JsonHelper.getArray("rows", jsonObject), "\n", null, null, new JsonRowMapper(depth, 1), 30);
        }
        if (jsonObject.get("blocks") instanceof JsonArray) {
            // Only the "blocks" path raises depth here, so a chain of seven nested "blocks"
            // objects ends at the hint.
            return renderBlockText((JsonElement) jsonObject.get("blocks"), depth + 1);
        }
        String type = AuthJsonKt.getStringOrDefault("type", "", jsonObject);
        return type.equals("image") ? "\u56fe\u7247" : type.equals("chart") ? "\u56fe\u8868" : AuthJsonKt.getStringOrDefault("value", "", jsonObject);
    }

    /**
     * Serializes each ref as an object with exactly the keys "id" and "revision", keeping list
     * order, which is the shape parseObjectRefs demands.
     */
    public static final JsonArray toJsonRefs(List list) {
        ArrayList arrayList = new ArrayList(Lists.sizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            StudioObjectRef studioObjectRef = (StudioObjectRef) it.next();
            Json format = JsonHelper.json;
            arrayList.add(AuthJsonKt.jsonObjectOf(new Pair("id", JsonElements.jsonString(studioObjectRef.id)), new Pair("revision", AuthJsonKt.jsonLong(studioObjectRef.revision))));
        }
        return new JsonArray(arrayList);
    }

    /**
     * Reads a revision that must be a JSON number, not a quoted string, and an integer in
     * 1..2^53-1; for example 9007199254740991 is accepted while 0, -5 or "7" are rejected.
     */
    public static final long readRevision(String str, JsonObject jsonObject) {
        JsonPrimitive jsonPrimitive;
        Object obj = jsonObject.get(str);
        if (obj instanceof JsonPrimitive) {
            jsonPrimitive = (JsonPrimitive) obj;
        } else {
            jsonPrimitive = null;
        }
        if (jsonPrimitive == null || jsonPrimitive.isString()) {
            throw new IllegalArgumentException("\u6587\u6863\u7248\u672c\u65e0\u6548");
        }
        // A number that is not a whole long, such as 1.5, lands here and fails with
        // IllegalStateException instead of IllegalArgumentException.
        Long jsonLongOrNull = JsonElements.longOrNull(jsonPrimitive);
        if (jsonLongOrNull == null) {
            throw new IllegalStateException("\u6587\u6863\u7248\u672c\u65e0\u6548");
        }
        long jLongValue = jsonLongOrNull.longValue();
        // Revisions must be positive and below 2^53
        if (1 <= jLongValue && jLongValue < 9007199254740992L) {
            return jLongValue;
        }
        throw new IllegalArgumentException("\u6587\u6863\u7248\u672c\u65e0\u6548");
    }

    /**
     * Builds the send payload from text, the conversation mode revision, attachment refs and a
     * client message id, after rejecting a message with blank text and no attachments.
     */
    public static final JsonObject buildMessageContent(String str, long j, List list, String str2) {
        if (Strings.isBlank(str) && list.isEmpty()) {
            throw new IllegalArgumentException("\u8bf7\u8f93\u5165\u6d88\u606f\u6216\u6dfb\u52a0\u9644\u4ef6");
        }
        // The size limit is on UTF-8 bytes, not characters, so about 33,334 three-byte characters
        // already exceed 100000.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        if (bytes.length > 100000) {
            throw new IllegalArgumentException("\u6d88\u606f\u8fc7\u957f");
        }
        // The result is discarded; the round trip only applies parseObjectRefs' checks (at most
        // 16, valid ids and revisions, no repeated id) and throws if one fails.
        parseObjectRefs(toJsonRefs(list));
        Json format = JsonHelper.json;
        Pair[] jsonPairArr = new Pair[4];
        jsonPairArr[0] = new Pair("client_message_id", JsonElements.jsonString(str2));
        jsonPairArr[1] = new Pair("text", JsonElements.jsonString(str));
        jsonPairArr[2] = new Pair("mode_revision", AuthJsonKt.jsonLong(j));
        // An empty attachment list yields a null "object_refs" value rather than an empty array.
        List refs = list.isEmpty() ? null : list;
        jsonPairArr[3] = new Pair("object_refs", refs != null ? toJsonRefs(refs) : null);
        return AuthJsonKt.jsonObjectOf(jsonPairArr);
    }

    /**
     * Accepts ids of 1 to 160 characters whose first character is a letter, digit, '_' or '-',
     * followed by letters, digits, '.', '_', ':' or '-', and rejects any containing "..".
     */
    public static final void validateComputerId(String value) {
        if (!Strings.contains(value, "..", false)) {
            Pattern pattern = Pattern.compile("^[A-Za-z0-9_-][A-Za-z0-9._:-]{0,159}$");
            if (pattern.matcher(value).matches()) {
                return;
            }
        }
        throw new IllegalArgumentException("\u7535\u8111\u7f16\u53f7\u65e0\u6548");
    }

    /**
     * True unless "device_id" is a non-empty JSON string equal to the given device; a missing,
     * numeric or empty id counts as another device.
     */
    public static final boolean isNotFromDevice(String device, JsonObject record) {
        Object deviceId = record.get("device_id");
        String value = null;
        JsonPrimitive jsonPrimitive = deviceId instanceof JsonPrimitive ? (JsonPrimitive) deviceId : null;
        if (jsonPrimitive != null) {
            if (!jsonPrimitive.isString()) {
                jsonPrimitive = null;
            }
            if (jsonPrimitive != null) {
                value = JsonElements.contentOrNull(jsonPrimitive);
            }
        }
        return value == null || value.length() == 0 || !value.equals(device);
    }

    /**
     * Collects up to eight distinct image references from the messages, newest message first,
     * keeping only refs that match an entry of objects by revision key whose kind is "image" or
     * whose MIME type starts with "image/".
     */
    public static final List recentImageRefs(List messages, List objects) {
        ReversedList reversed = new ReversedList(messages);
        ArrayList refs = new ArrayList<>();
        Iterator iterator = reversed.iterator();
        // Walks the messages from newest to oldest
        while (true) {
            // Uses the reversed iterator's underlying ListIterator and steps it backwards
            // directly, which is what gives the newest-to-oldest order.
            ListIterator delegate = (ListIterator) ((ReversedIterator) iterator).delegate;
            if (!delegate.hasPrevious()) {
                break;
            }
            MutableCollections.addAll(refs, ((ChatMessage) delegate.previous()).objectRefs);
        }
        ArrayList imageRefs = new ArrayList<>();
        for (Object obj : refs) {
            StudioObjectRef ref = (StudioObjectRef) obj;
            // With no known objects nothing can match, so every ref is skipped.
            if (objects.isEmpty()) {
                continue;
            }
            for (StudioObject studioObject : (List<StudioObject>) objects) {
                if (studioObject.toRevisionKey().equals(ref) && (studioObject.kind.equals("image") || StringPrefixes.startsWith(studioObject.mime, true, "image/"))) {
                    imageRefs.add(obj);
                    break;
                }
            }
        }
        // distinct keeps the first occurrence, so when a ref appears in several messages its
        // newest position counts, and take keeps the eight newest.
        return Iterables.take(8, Iterables.distinct(imageRefs));
    }

    /**
     * Builds a task scope for the given value j from a conversation only if it passes every check;
     * any null input or failed check returns null.
     */
    public static final StudioObjectScope createTaskRecord(long j, Conversation conversationRecord) {
        StudioObjectScope scope = null;
        if (conversationRecord != null) {
            long modeRevision = conversationRecord.modeRevision;
            // Leaving this block with "break valid" keeps the record; falling out of it nulls the
            // record so no scope is built.
            valid: {
                // The mode revision uses the same 1..2^53-1 range as readRevision.
                if (1 <= modeRevision && modeRevision < 9007199254740992L) {
                    String sourceThreadId = conversationRecord.sourceThreadId;
                    // The source thread id must be present, non-blank and at most 512 characters
                    // long.
                    if (sourceThreadId != null && !Strings.isBlank(sourceThreadId) && sourceThreadId.length() <= 512) {
                        int i = 0;
                        while (true) {
                            if (i >= sourceThreadId.length()) {
                                String mode = conversationRecord.mode;
                                boolean isWork = Intrinsics.areEqual(mode, "work");
                                String sourceDriver = conversationRecord.sourceDriver;
                                // Two combinations are accepted: mode "work" with driver
                                // "server_work", or mode "code" with driver "sdk" and a non-blank
                                // computer id.
                                if (isWork && Intrinsics.areEqual(sourceDriver, "server_work")) {
                                    break valid;
                                }
                                if (Intrinsics.areEqual(mode, "code") && Intrinsics.areEqual(sourceDriver, "sdk")) {
                                    String computerId = conversationRecord.computerId;
                                    if (computerId != null && !Strings.isBlank(computerId)) {
                                        break valid;
                                    }
                                }
                                break;
                            }
                            // Control characters are not allowed in the thread id
                            if (sourceThreadId.charAt(i) < ' ') {
                                break;
                            }
                            i++;
                        }
                    }
                }
                conversationRecord = null;
            }
            if (conversationRecord != null) {
                String sourceThreadId = conversationRecord.sourceThreadId;
                String computerId = conversationRecord.computerId;
                Long sourceModeRevision = conversationRecord.sourceModeRevision;
                String id = conversationRecord.id;
                long recordModeRevision = conversationRecord.modeRevision;
                String mode = conversationRecord.mode;
                scope = new StudioObjectScope(j, id, recordModeRevision, sourceThreadId, mode, computerId, sourceModeRevision);
            }
        }
        return scope;
    }

    /**
     * Reads an optional model id: null, JSON null or a blank string give null, a string that
     * ProviderSupport accepts is returned untrimmed, and every other value throws.
     */
    public static final String readModelIntentId(JsonElement jsonElement) {
        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
            if (jsonElement instanceof JsonPrimitive) {
                JsonPrimitive jsonPrimitive = (JsonPrimitive) jsonElement;
                if (jsonPrimitive.isString()) {
                    if (Strings.trim(jsonPrimitive.getContent()).toString().length() == 0) {
                        return null;
                    }
                    if (!ProviderSupport.isValidModelId(jsonPrimitive.getContent())) {
                        throw new IllegalArgumentException("\u6a21\u578b\u610f\u56fe\u8bb0\u5f55\u65e0\u6548");
                    }
                    return jsonPrimitive.getContent();
                }
            }
            throw new IllegalArgumentException("\u6a21\u578b\u610f\u56fe\u8bb0\u5f55\u65e0\u6548");
        }
        return null;
    }

    /**
     * Checks that a stored model-intent record belongs to the given origin, account, device and
     * thread, then checks its model id, thread UUID and optional original request, throwing on the
     * first mismatch.
     */
    public static final void verifyModelIntentOwner(JsonObject jsonObject, String str, String str2, String str3, String str4) {
        if (!AuthJsonKt.getStringOrDefault("origin", "", jsonObject).equals(str) || !AuthJsonKt.getStringOrDefault("account_id", "", jsonObject).equals(str2) || !AuthJsonKt.getStringOrDefault("device_id", "", jsonObject).equals(str3) || !AuthJsonKt.getStringOrDefault("thread_id", "", jsonObject).equals(str4)) {
            throw new IllegalArgumentException("\u6a21\u578b\u610f\u56fe\u5f52\u5c5e\u65e0\u6cd5\u786e\u8ba4");
        }
        // Called only for its validation; an invalid model_id throws here.
        readModelIntentId((JsonElement) jsonObject.get("model_id"));
        // model_request may be missing, JSON null or an object; anything else is rejected before
        // the thread id is looked at.
        if (jsonObject.get("model_request") != null && !(jsonObject.get("model_request") instanceof JsonNull) && !(jsonObject.get("model_request") instanceof JsonObject)) {
            throw new IllegalArgumentException("\u539f\u6a21\u578b\u8bf7\u6c42\u8bb0\u5f55\u65e0\u6548");
        }
        // The id must be a UUID in its canonical form
        Object isValidThreadId;
        try {
            // A round trip through UUID also rejects valid but non-canonical forms:
            // "123e4567-e89b-12d3-a456-426614174000" passes, while the same id in upper case fails
            // because toString prints lower case.
            isValidThreadId = Intrinsics.areEqual(UUID.fromString(AuthJsonKt.getStringOrDefault("client_thread_id", "", jsonObject)).toString(), AuthJsonKt.getStringOrDefault("client_thread_id", "", jsonObject));
        } catch (Throwable th) {
            // A parse failure is stored as a Failure and read below as false, so unparseable ids
            // reach the same error as non-canonical ones.
            isValidThreadId = ResultKt.createFailure(th);
        }
        Boolean bool = Boolean.FALSE;
        if (!(Boolean) (isValidThreadId instanceof Failure ? bool : isValidThreadId)) {
            throw new IllegalArgumentException("\u6a21\u578b\u610f\u56fe\u7f16\u53f7\u65e0\u6548");
        }
        Object modelRequest = jsonObject.get("model_request");
        JsonObject object = modelRequest instanceof JsonObject ? (JsonObject) modelRequest : null;
        if (object != null) {
            // An original request is only accepted when the record also has a model id, since the
            // request's parameters must name that same model.
            if (readModelIntentId((JsonElement) jsonObject.get("model_id")) != null) {
                Object isValidOperationId;
                try {
                    isValidOperationId = Intrinsics.areEqual(UUID.fromString(AuthJsonKt.getStringOrDefault("operation_id", "", object)).toString(), AuthJsonKt.getStringOrDefault("operation_id", "", object));
                } catch (Throwable th) {
                    isValidOperationId = ResultKt.createFailure(th);
                }
                // The request must have exactly the six listed keys, a positive mode_revision, a
                // non-negative expected_config_revision, a non-empty source_thread_id, an explicit
                // JSON null expected_turn_id, a canonical UUID operation_id, and a
                // parameters.model_id matching the outer model_id.
                if ((Boolean) (isValidOperationId instanceof Failure ? Boolean.FALSE : isValidOperationId) && Intrinsics.areEqual(object.keySet(), CollectionsUtil.setOf(new String[]{"operation_id", "mode_revision", "source_thread_id", "expected_config_revision", "expected_turn_id", "parameters"})) && AuthJsonKt.getLongOrDefault(object, "mode_revision", 0L) > 0L && AuthJsonKt.getLongOrDefault(object, "expected_config_revision", -1L) >= 0L && AuthJsonKt.getStringOrDefault("source_thread_id", "", object).length() > 0 && Intrinsics.areEqual(object.get("expected_turn_id"), JsonNull.INSTANCE) && Intrinsics.areEqual(readModelIntentId((JsonElement) AuthJsonKt.getOrCreateObject("parameters", object).get("model_id")), readModelIntentId((JsonElement) jsonObject.get("model_id")))) {
                    return;
                }
            }
            throw new IllegalArgumentException("\u539f\u6a21\u578b\u8bf7\u6c42\u8bb0\u5f55\u65e0\u6548");
        }
    }

    /**
     * Accepts 1 to 160 characters: a letter, digit, '_' or '-' first, then letters, digits, '_',
     * ':', '-' or single dots; "doc-1.v2" passes, "a..b" fails, and a trailing dot is allowed.
     */
    public static final void validateDocumentId(String str) {
        if (!Pattern.compile("[A-Za-z0-9_-](?:\\.(?!\\.)|[A-Za-z0-9_:-]){0,159}").matcher(str).matches()) {
            throw new IllegalArgumentException("\u6587\u6863\u7f16\u53f7\u65e0\u6548");
        }
    }

    /**
     * Reduces an uploaded path to a display file name, rejecting names that contain the blocked
     * file name in any letter case.
     */
    public static final String sanitizeFileName(String str) {
        if (Strings.contains(str, "admin-access.txt", true)) {
            throw new IllegalArgumentException("\u4e0d\u80fd\u4e0a\u4f20\u6b64\u6587\u4ef6");
        }
        // Keeps the part after the last '/' and then after the last '\', so "C:\docs/a\b.txt"
        // becomes "b.txt".
        String afterSlash = Strings.substringAfterLast(str, '/', str);
        String afterBackslash = Strings.substringAfterLast(afterSlash, '\\', afterSlash);
        // Drop control characters
        StringBuilder builder = new StringBuilder();
        int length = afterBackslash.length();
        for (int i = 0; i < length; i++) {
            char ch = afterBackslash.charAt(i);
            if (ch >= ' ' && ch != 127) {
                builder.append(ch);
            }
        }
        String filtered = builder.toString();
        // Trimming happens before the 240-character cut, and a result that is blank, "." or ".."
        // is refused.
        String strTake = Strings.take(240, Strings.trim(filtered).toString());
        if (Strings.isBlank(strTake) || strTake.equals(".") || strTake.equals("..")) {
            throw new IllegalArgumentException("\u6587\u4ef6\u540d\u65e0\u6548");
        }
        return strTake;
    }

    /**
     * Parses attachment refs: null or JSON null give an empty list; otherwise the value must be an
     * array of at most 16 objects, each with exactly the keys "id" and "revision".
     */
    public static final List parseObjectRefs(JsonElement jsonElement) {
        if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
            JsonArray jsonArray = jsonElement instanceof JsonArray ? (JsonArray) jsonElement : null;
            if (jsonArray == null) {
                throw new IllegalStateException("\u9644\u4ef6\u5f15\u7528\u65e0\u6548");
            }
            List content = jsonArray;
            if (content.size() > 16) {
                throw new IllegalArgumentException("\u6bcf\u6761\u6d88\u606f\u6700\u591a 16 \u4e2a\u9644\u4ef6");
            }
            ArrayList refs = new ArrayList<>(Lists.sizeOrDefault(jsonArray, 10));
            for (JsonElement element : (List<JsonElement>) content) {
                JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
                // A non-object entry throws IllegalStateException, whereas a wrong key set throws
                // IllegalArgumentException.
                if (jsonObject == null) {
                    throw new IllegalStateException("\u9644\u4ef6\u5f15\u7528\u65e0\u6548");
                }
                if (!Intrinsics.areEqual(jsonObject.keySet(), CollectionsUtil.setOf(new String[]{"id", "revision"}))) {
                    throw new IllegalArgumentException("\u9644\u4ef6\u5f15\u7528\u65e0\u6548");
                }
                String stringOrDefault = AuthJsonKt.getStringOrDefault("id", "", jsonObject);
                validateDocumentId(stringOrDefault);
                long revision = readRevision("revision", jsonObject);
                refs.add(new StudioObjectRef(stringOrDefault, revision));
            }
            ArrayList ids = new ArrayList<>(Lists.sizeOrDefault(refs, 10));
            for (StudioObjectRef ref : (ArrayList<StudioObjectRef>) refs) {
                ids.add(ref.id);
            }
            // Duplicates are judged by id alone, so two refs to different revisions of the same
            // document are rejected too.
            if (Iterables.distinct(ids).size() != refs.size()) {
                throw new IllegalArgumentException("\u9644\u4ef6\u4e0d\u80fd\u91cd\u590d");
            }
            return refs;
        }
        return EmptyList.INSTANCE;
    }

    /**
     * True only for a "dynamicToolCall" record whose "success" is the boolean false or whose
     * "status" is "failed"; a missing success field alone does not count as failure.
     */
    public static final boolean isFailedToolCall(JsonObject jsonObject) {
        boolean failed = false;
        if (jsonObject != null && AuthJsonKt.getStringOrDefault("type", "", jsonObject).equals("dynamicToolCall")) {
            Object success = jsonObject.get("success");
            JsonPrimitive jsonPrimitive = success instanceof JsonPrimitive ? (JsonPrimitive) success : null;
            if ((jsonPrimitive != null ? Intrinsics.areEqual(JsonElements.booleanOrNull(jsonPrimitive), Boolean.FALSE) : false)
                    || AuthJsonKt.getStringOrDefault("status", "", jsonObject).equals("failed")) {
                failed = true;
            }
        }
        return failed;
    }

    /**
     * Accepts PNG, JPEG, WebP or GIF items whose base64 text is non-empty and at most 16777216
     * characters; the limit is on encoded characters, not decoded bytes.
     */
    public static final boolean isValidImageItem(JsonObject jsonObject) {
        if (CollectionsUtil.setOf(new String[]{"image/png", "image/jpeg", "image/webp", "image/gif"}).contains(AuthJsonKt.getStringOrDefault("mime", "", jsonObject))) {
            String stringOrDefault = AuthJsonKt.getStringOrDefault("data_base64", "", jsonObject);
            return stringOrDefault.length() > 0 && stringOrDefault.length() <= 16777216;
        }
        return false;
    }

    /**
     * Returns the object entries of the "media" array in order, silently dropping any non-object
     * entries.
     */
    public static final ArrayList getMediaObjects(JsonObject jsonObject) {
        Iterator it = ((Iterable) JsonHelper.getArray("media", jsonObject)).iterator();
        ArrayList arrayList = new ArrayList();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) it.next();
            JsonObject jsonObject2 = jsonElement instanceof JsonObject ? (JsonObject) jsonElement : null;
            if (jsonObject2 != null) {
                arrayList.add(jsonObject2);
            }
        }
        return arrayList;
    }

    /**
     * Adds every non-negative integer "media_index" found in the element tree to the set, in
     * first-seen order, stopping below depth 12.
     */
    public static final void collectMediaIndices(LinkedHashSet linkedHashSet, JsonElement jsonElement, int i) {
        // Each object or array level adds one to i, so with a start of 0 indices are read down to
        // depth 12 and anything deeper is ignored.
        if (i > 12) {
            return;
        }
        if (jsonElement instanceof JsonObject) {
            Object mediaIndex = ((JsonObject) jsonElement).get("media_index");
            JsonPrimitive jsonPrimitive = mediaIndex instanceof JsonPrimitive ? (JsonPrimitive) mediaIndex : null;
            if (jsonPrimitive != null) {
                Integer jsonIntOrNull = JsonElements.intOrNull(jsonPrimitive);
                if (jsonIntOrNull != null) {
                    // Negative indices are dropped; because the set is linked,
                    // {"media_index":2,"items":[{"media_index":2},{"media_index":5}]} yields 2
                    // then 5 with no duplicate.
                    Integer num = jsonIntOrNull.intValue() >= 0 ? jsonIntOrNull : null;
                    if (num != null) {
                        linkedHashSet.add(num);
                    }
                }
            }
            // Nested "media" entries are not searched
            LinkedHashMap children = new LinkedHashMap<>();
            // The object's other entries are copied, keeping their order, so the recursion below
            // visits children in document order without the "media" key.
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) jsonElement).entrySet()) {
                if (!Intrinsics.areEqual((String) entry.getKey(), "media")) {
                    children.put(entry.getKey(), entry.getValue());
                }
            }
            for (JsonElement child : (Collection<JsonElement>) children.values()) {
                collectMediaIndices(linkedHashSet, child, i + 1);
            }
        } else if (jsonElement instanceof JsonArray) {
            for (JsonElement child : (Iterable<JsonElement>) (Iterable) jsonElement) {
                collectMediaIndices(linkedHashSet, child, i + 1);
            }
        }
    }
}
