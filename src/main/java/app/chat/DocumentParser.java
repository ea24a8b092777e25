/*
 * Checks a JSON document description and turns it into a StudioObject, throwing
 * IllegalArgumentException at the first rule that fails. The size must be a numeric bytes value
 * within a download limit, the checksum a 64-digit hex string, the name non-blank and parse_state
 * one of three values. The source thread id and the attach and read-only flags are normalised
 * rather than rejected.
 */
package app.chat;

import collections.CollectionsUtil;
import kotlin.ranges.RangesKt;
import jsonutil.JsonPrimitives;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import strings.StringChecks;

import java.util.Locale;
import java.util.regex.Pattern;

public final class DocumentParser {
    public static StudioObject parseDocument(JsonObject json) {
        Object bytesElement = json.get("bytes");
        Boolean readOnly = null;
        JsonPrimitive bytesPrimitive;
        if (bytesElement instanceof JsonPrimitive) {
            bytesPrimitive = (JsonPrimitive) bytesElement;
        }
        else {
            bytesPrimitive = null;
        }
        Long size;
        // A missing or quoted bytes value leaves size null, which is rejected below with the same
        // error as an over-limit size.
        if (bytesPrimitive == null || bytesPrimitive.isString()) {
            size = null;
        }
        else {
            size = JsonPrimitives.toLong(bytesPrimitive);
        }
        String inputType = AuthJsonKt.getStringOrDefault("input_type", "", json);
        String sourceDriver = AuthJsonKt.getStringOrDefault("source_driver", "", json);
        Object threadElement = json.get("source_thread_id");
        JsonPrimitive threadPrimitive;
        if (threadElement instanceof JsonPrimitive) {
            threadPrimitive = (JsonPrimitive) threadElement;
        }
        else {
            threadPrimitive = null;
        }
        String sourceThreadId = null;
        if (threadPrimitive != null && threadPrimitive.isString()) {
            String text = threadPrimitive.getContent();
            // The thread id is kept only when it is a JSON string, not blank and at most 512
            // characters; otherwise it ends up as the empty string.
            if (text != null && !StringChecks.isBlank(text) && text.length() <= 512) {
                sourceThreadId = text;
                // control characters make the thread id unusable
                for (int index = 0; index < text.length(); ++index) {
                    if (text.charAt(index) < 32) {
                        sourceThreadId = null;
                        break;
                    }
                }
            }
        }
        if (sourceThreadId == null) {
            sourceThreadId = "";
        }
        if (inputType.equals("codeObject") && sourceDriver.equals("code")) {
            StringChecks.isBlank(sourceThreadId);
        }
        Object maxElement = json.get("max_download_bytes");
        JsonPrimitive maxPrimitive;
        if (maxElement instanceof JsonPrimitive) {
            maxPrimitive = (JsonPrimitive) maxElement;
        }
        else {
            maxPrimitive = null;
        }
        Long maxDownload = null;
        // A quoted, zero, negative or unconvertible max_download_bytes counts as absent, so the
        // default limit applies.
        if (maxPrimitive != null && !maxPrimitive.isString()) {
            maxDownload = JsonPrimitives.toLong(maxPrimitive);
            if (maxDownload == null || maxDownload.longValue() <= 0L) {
                maxDownload = null;
            }
        }
        // The default limit is 0x20000000, which is 536,870,912 bytes. A valid max_download_bytes
        // goes through RangesKt.coerceAtMost with that same value.
        long limit = 0x20000000L;
        // For example, max_download_bytes 1000 gives limit 1000, while 2,000,000,000 is capped to
        // 536,870,912.
        if (maxDownload != null) {
            limit = RangesKt.coerceAtMost(maxDownload.longValue(), 0x20000000L);
        }
        if (size == null) {
            throw new IllegalArgumentException("\u6587\u4ef6\u5927\u5c0f\u8d85\u8fc7\u539f\u6765\u6e90\u7684\u4e0a\u9650");
        }
        long sizeValue = size;
        // Size must lie in 0..limit inclusive; dividing and multiplying by 1 leaves limit
        // unchanged. With no max_download_bytes, a bytes value of 600,000,000 fails here.
        if (0L <= sizeValue && sizeValue <= limit / 1L * 1L) {
            String sha256 = AuthJsonKt.getStringOrDefault("sha256", "", json);
            // Exactly 64 hex digits in either case are accepted; the stored value is lowercased,
            // so two checksums differing only in case end up equal.
            Pattern pattern = Pattern.compile("[a-fA-F0-9]{64}");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
            if (!pattern.matcher(sha256).matches()) {
                throw new IllegalArgumentException("\u6587\u6863\u6821\u9a8c\u4fe1\u606f\u65e0\u6548");
            }
            String name = AuthJsonKt.getStringOrDefault("name", "", json);
            if (StringChecks.isBlank(name)) {
                throw new IllegalArgumentException("\u6587\u6863\u540d\u79f0\u7f3a\u5931");
            }
            String parseState = AuthJsonKt.getStringOrDefault("parse_state", "", json);
            // parse_state must match one of the three names exactly, including case.
            if (!CollectionsUtil.setOf(new String[]{"ready", "limited", "unavailable"}).contains(parseState)) {
                throw new IllegalArgumentException("\u6587\u6863\u72b6\u6001\u65e0\u6548");
            }
            Object canAttachElement = json.get("can_attach");
            JsonPrimitive canAttachPrimitive;
            if (canAttachElement instanceof JsonPrimitive) {
                canAttachPrimitive = (JsonPrimitive) canAttachElement;
            }
            else {
                canAttachPrimitive = null;
            }
            Boolean canAttach = null;
            // Flags count only when given as non-string JSON primitives, so a quoted "true" leaves
            // the flag null.
            if (canAttachPrimitive != null && !canAttachPrimitive.isString()) {
                canAttach = JsonPrimitives.toBoolean(canAttachPrimitive);
            }
            Object readOnlyElement = json.get("read_only");
            JsonPrimitive readOnlyPrimitive;
            if (readOnlyElement instanceof JsonPrimitive) {
                readOnlyPrimitive = (JsonPrimitive) readOnlyElement;
            }
            else {
                readOnlyPrimitive = null;
            }
            if (readOnlyPrimitive != null && !readOnlyPrimitive.isString()) {
                readOnly = JsonPrimitives.toBoolean(readOnlyPrimitive);
            }
            // the flags are only honoured when both are present
            boolean bothFlags = canAttach != null && readOnly != null;
            // The id is passed to JsonArrays.validateDocumentId before the object is built, and
            // the name is shortened by StringChecks.truncate with a limit of 0x200 (512).
            String id = AuthJsonKt.getStringOrDefault("id", "", json);
            JsonArrays.validateDocumentId(id);
            name = StringChecks.truncate(0x200, name);
            // canAttach is true only if both flags are present and can_attach is true; readOnly is
            // true unless both are present and read_only is false. For example, can_attach true on
            // its own yields canAttach false and readOnly true.
            return new StudioObject(id, name, AuthJsonKt.getStringOrDefault("kind", "", json), AuthJsonKt.getStringOrDefault("mime", "", json), sizeValue, sha256.toLowerCase(Locale.ROOT), JsonArrays.readRevision("revision", json), parseState, bothFlags && Intrinsics.areEqual(canAttach, Boolean.TRUE), !bothFlags || Intrinsics.areEqual(readOnly, Boolean.TRUE), null, inputType, sourceDriver, sourceThreadId, limit);
        }
        else {
            throw new IllegalArgumentException("\u6587\u4ef6\u5927\u5c0f\u8d85\u8fc7\u539f\u6765\u6e90\u7684\u4e0a\u9650");
        }
    }
}
