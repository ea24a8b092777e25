/*
 * Describes one object as an immutable value: its identity, content metadata, revision, parse
 * state, attach and read-only flags, observed scope and source. It is compared and hashed over all
 * fifteen fields. withObservedScope makes a copy tied to a scope, matchesRequest checks an object
 * against a request scope, and toRevisionKey reduces it to an id-and-revision reference.
 */
package app.chat;

import app.hashing.StringHashes;
import app.values.ValueHashes;
import kotlin.jvm.internal.Intrinsics;

public final class StudioObject {
    public static final DocumentParser Companion = new DocumentParser();
    public final String id;
    public final String name;
    public final String kind;
    public final String mime;
    public final long bytes;
    public final String sha256;
    public final long revision;
    public final String parseState;
    public final boolean canAttach;
    public final boolean readOnly;
    /**
     * May be null. matchesRequest fails unless this equals the request scope.
     */
    public final StudioObjectScope observedScope;
    public final String inputType;
    public final String sourceDriver;
    public final String sourceThreadId;
    public final long maxDownloadBytes;

    public StudioObject(String id, String name, String kind, String mime, long bytes, String sha256, long revision, String parseState, boolean canAttach, boolean readOnly, StudioObjectScope observedScope, String inputType, String sourceDriver, String sourceThreadId, long maxDownloadBytes) {
        this.id = id;
        this.name = name;
        this.kind = kind;
        this.mime = mime;
        this.bytes = bytes;
        this.sha256 = sha256;
        this.revision = revision;
        this.parseState = parseState;
        this.canAttach = canAttach;
        this.readOnly = readOnly;
        this.observedScope = observedScope;
        this.inputType = inputType;
        this.sourceDriver = sourceDriver;
        this.sourceThreadId = sourceThreadId;
        this.maxDownloadBytes = maxDownloadBytes;
    }

    /**
     * Copies every field except observedScope, which is replaced by the given scope; that scope
     * may be null.
     */
    public static StudioObject withObservedScope(StudioObject studioObject, StudioObjectScope studioObjectScope) {
        String id = studioObject.id;
        String name = studioObject.name;
        String kind = studioObject.kind;
        String mime = studioObject.mime;
        long bytes = studioObject.bytes;
        String sha256 = studioObject.sha256;
        long revision = studioObject.revision;
        String parseState = studioObject.parseState;
        boolean canAttach = studioObject.canAttach;
        boolean readOnly = studioObject.readOnly;
        String inputType = studioObject.inputType;
        String sourceDriver = studioObject.sourceDriver;
        String sourceThreadId = studioObject.sourceThreadId;
        long maxDownloadBytes = studioObject.maxDownloadBytes;
        studioObject.getClass();
        return new StudioObject(id, name, kind, mime, bytes, sha256, revision, parseState, canAttach, readOnly, studioObjectScope, inputType, sourceDriver, sourceThreadId, maxDownloadBytes);
    }

    public final boolean matchesRequest(StudioObjectScope studioObjectScope) {
        // The request must be non-null and equal to the observed scope. The object must allow
        // attaching and not be read-only, and its source thread id must match the request's.
        if (studioObjectScope == null || !Intrinsics.areEqual(this.observedScope, studioObjectScope) || !this.canAttach || this.readOnly || !Intrinsics.areEqual(this.sourceThreadId, studioObjectScope.sourceThreadId)) {
            return false;
        }
        // A request in mode "code" needs sourceDriver "code" and inputType "codeObject". Any other
        // mode, for example "chat", needs "server_work" and "serverObject".
        String driver = Intrinsics.areEqual(studioObjectScope.mode, "code") ? "code" : "server_work";
        if (!Intrinsics.areEqual(this.sourceDriver, driver)) {
            return false;
        }
        return Intrinsics.areEqual(this.inputType, Intrinsics.areEqual(studioObjectScope.mode, "code") ? "codeObject" : "serverObject");
    }

    /**
     * Pairs the id with the revision and drops every other field.
     */
    public final StudioObjectRef toRevisionKey() {
        return new StudioObjectRef(this.id, this.revision);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StudioObject)) {
            return false;
        }
        StudioObject studioObject = (StudioObject) obj;
        // All fifteen fields must match. Longs and booleans are compared by value, and the other
        // fields with a null-tolerant equality check.
        if (!Intrinsics.areEqual(this.id, studioObject.id) || !Intrinsics.areEqual(this.name, studioObject.name) || !Intrinsics.areEqual(this.kind, studioObject.kind) || !Intrinsics.areEqual(this.mime, studioObject.mime) || this.bytes != studioObject.bytes || !Intrinsics.areEqual(this.sha256, studioObject.sha256) || this.revision != studioObject.revision || !Intrinsics.areEqual(this.parseState, studioObject.parseState) || this.canAttach != studioObject.canAttach || this.readOnly != studioObject.readOnly || !Intrinsics.areEqual(this.observedScope, studioObject.observedScope) || !Intrinsics.areEqual(this.inputType, studioObject.inputType) || !Intrinsics.areEqual(this.sourceDriver, studioObject.sourceDriver) || !Intrinsics.areEqual(this.sourceThreadId, studioObject.sourceThreadId) || this.maxDownloadBytes != studioObject.maxDownloadBytes) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds id, name, kind, mime, bytes, sha256, revision, parseState, canAttach and readOnly
        // in that order with multiplier 31. id is hashed directly, so hashCode needs a non-null
        // id.
        int hash = ValueHashes.combineBoolean(this.readOnly, ValueHashes.combineBoolean(this.canAttach, StringHashes.combine(ValueHashes.combineLong(StringHashes.combine(ValueHashes.combineLong(StringHashes.combine(StringHashes.combine(StringHashes.combine(this.id.hashCode() * 31, 31, this.name), 31, this.kind), 31, this.mime), 31, this.bytes), 31, this.sha256), 31, this.revision), 31, this.parseState), 31), 31);
        StudioObjectScope studioObjectScope = this.observedScope;
        // A null observedScope counts as 0. Then inputType, sourceDriver and sourceThreadId are
        // folded in, and maxDownloadBytes is added last.
        return Long.hashCode(this.maxDownloadBytes) + StringHashes.combine(StringHashes.combine(StringHashes.combine((hash + (studioObjectScope == null ? 0 : studioObjectScope.hashCode())) * 31, 31, this.inputType), 31, this.sourceDriver), 31, this.sourceThreadId);
    }

    public final String toString() {
        return "StudioObject(id=" + this.id + ", name=" + this.name + ", kind=" + this.kind + ", mime=" + this.mime
                + ", bytes=" + this.bytes + ", sha256=" + this.sha256 + ", revision=" + this.revision
                + ", parseState=" + this.parseState + ", canAttach=" + this.canAttach + ", readOnly=" + this.readOnly
                + ", observedScope=" + this.observedScope + ", inputType=" + this.inputType
                + ", sourceDriver=" + this.sourceDriver + ", sourceThreadId=" + this.sourceThreadId
                + ", maxDownloadBytes=" + this.maxDownloadBytes + ")";
    }
}
