/*
 * Immutable outcome of one media generation attempt: an ok flag, optional code, category, optional
 * provider, source, produced artifacts, a retryable flag and an optional action hint. Only
 * category, source and artifacts are checked for null at construction, so code, providerId and
 * actionHint may be null. equals compares all eight fields, and hashCode folds them in the same
 * order.
 */
package K1;

import java.util.List;

public final class MediaGenerationResult {
    public static final MediaGenerationResultCompanion Companion = new MediaGenerationResultCompanion();
    public final String actionHint;
    public final OutputKind category;
    public final String code;
    public final List artifacts;
    public final boolean ok;
    public final String providerId;
    public final boolean retryable;
    public final String source;

    /**
     * The parameter order differs from the field declaration order. Callers must pass ok first and
     * actionHint last.
     */
    public MediaGenerationResult(boolean ok, String code, OutputKind category, String providerId, String source, List artifacts, boolean retryable, String actionHint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(artifacts, "artifacts");
        this.ok = ok;
        this.code = code;
        this.category = category;
        this.providerId = providerId;
        this.source = source;
        this.artifacts = artifacts;
        this.retryable = retryable;
        this.actionHint = actionHint;
    }

    public final OutputKind getCategory() {
        return this.category;
    }

    public final boolean isOk() {
        return this.ok;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaGenerationResult)) {
            return false;
        }
        MediaGenerationResult other = (MediaGenerationResult) obj;
        // The two boolean flags are compared with !=, and the reference fields through
        // Intrinsics.areEqual, which accepts null on either side.
        if (this.ok != other.ok) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        // Categories are compared by identity, as in MediaGenerationRequest.
        if (this.category != other.category) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.providerId, other.providerId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.artifacts, other.artifacts)) {
            return false;
        }
        if (this.retryable != other.retryable) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actionHint, other.actionHint)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int codeHash;
        // Hashing starts from ok, then code, category, providerId, source, artifacts and
        // retryable, and ends with actionHint. Null code, providerId and actionHint each add 0.
        int h = Boolean.hashCode(this.ok) * 31;
        String code = this.code;
        if (code == null) {
            codeHash = 0;
        } else {
            codeHash = code.hashCode();
        }
        int h2 = outline.Outlines.addBooleanHash(this.retryable, outline.Outlines.addListHash(this.artifacts, hashing.HashMixer.mix(((this.providerId == null ? 0 : this.providerId.hashCode()) + ((this.category.hashCode() + ((h + codeHash) * 31)) * 31)) * 31, 31, this.source), 31), 31);
        String actionHint = this.actionHint;
        return h2 + (actionHint != null ? actionHint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A StringBuilder is used because of the eight fields. Null fields print as "null", and
        // the final hint plus the closing ")" are added through Outlines.appendAndFinish.
        StringBuilder sb = new StringBuilder("MediaGenerationResult(ok=");
        sb.append(this.ok);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", providerId=");
        sb.append(this.providerId);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", artifacts=");
        sb.append(this.artifacts);
        sb.append(", retryable=");
        sb.append(this.retryable);
        sb.append(", actionHint=");
        return outline.Outlines.appendAndFinish(sb, this.actionHint, ")");
    }
}
