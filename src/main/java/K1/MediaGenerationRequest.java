/*
 * Immutable description of one media generation job: output category, optional provider and model,
 * prompt, optional string parameters and reference images. The constructor always sets
 * referenceImages to the shared empty list, so every instance built here has none. equals and
 * hashCode cover all six fields, and a null provider, model or params hashes as 0.
 */
package K1;

import java.util.List;
import java.util.Map;

public final class MediaGenerationRequest {
    public final OutputKind category;
    public final String providerId;
    public final String model;
    public final String prompt;
    public final Map<String, String> params;
    public final List<String> referenceImages;

    /**
     * Only category and prompt are checked for null. providerId, model and params may be null, and
     * params is stored as the map passed in.
     */
    public MediaGenerationRequest(OutputKind category, String providerId, String model, String prompt, Map params) {
        kotlin.collections.EmptyList emptyList = kotlin.collections.EmptyList.INSTANCE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prompt, "prompt");
        this.category = category;
        this.providerId = providerId;
        this.model = model;
        this.prompt = prompt;
        this.params = params;
        // The constructor has no argument for reference images, so this field is always
        // EmptyList.INSTANCE.
        this.referenceImages = emptyList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaGenerationRequest)) {
            return false;
        }
        MediaGenerationRequest other = (MediaGenerationRequest) obj;
        // Categories are compared by identity, which is enough because each OutputKind value is a
        // single shared constant.
        if (this.category != other.category) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.providerId, other.providerId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.model, other.model)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.prompt, other.prompt)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, other.params)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.referenceImages, other.referenceImages)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = this.category.hashCode() * 31;
        String providerId = this.providerId;
        int h1 = (h + (providerId == null ? 0 : providerId.hashCode())) * 31;
        String model = this.model;
        // The hash is built in field order: category, providerId, model, prompt, params, then
        // referenceImages last, with null fields adding 0.
        return this.referenceImages.hashCode() + (((this.params != null ? this.params.hashCode() : 0) + hashing.HashMixer.mix((h1 + (model != null ? model.hashCode() : 0)) * 31, 31, this.prompt)) * 31);
    }

    @Override
    public final String toString() {
        return "MediaGenerationRequest(category=" + this.category + ", providerId=" + this.providerId + ", model=" + this.model + ", prompt=" + this.prompt + ", params=" + this.params + ", referenceImages=" + this.referenceImages + ')';
    }
}
