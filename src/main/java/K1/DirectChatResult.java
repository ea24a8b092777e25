/*
 * Immutable result of one chat completion: the reply text and the model are required, while the
 * finish reason and the input and output token counts may each be null. Equality and hashing
 * compare all five fields.
 */
package K1;

import kotlin.jvm.internal.Intrinsics;

public final class DirectChatResult {
    public final String finishReason;
    public final Integer inputTokens;
    public final String model;
    public final Integer outputTokens;
    public final String text;

    /**
     * Only text and model are null-checked; passing null for the reason or either token count is
     * allowed, and those nulls show up as "null" in toString.
     */
    public DirectChatResult(String text, String model, String finishReason, Integer inputTokens, Integer outputTokens) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(model, "model");
        this.text = text;
        this.model = model;
        this.finishReason = finishReason;
        this.inputTokens = inputTokens;
        this.outputTokens = outputTokens;
    }

    public final String getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DirectChatResult)) {
            return false;
        }
        DirectChatResult directChatResult = (DirectChatResult) other;
        return Intrinsics.areEqual(this.text, directChatResult.text) && Intrinsics.areEqual(this.model, directChatResult.model) && Intrinsics.areEqual(this.finishReason, directChatResult.finishReason) && Intrinsics.areEqual(this.inputTokens, directChatResult.inputTokens) && Intrinsics.areEqual(this.outputTokens, directChatResult.outputTokens);
    }

    @Override
    public int hashCode() {
        // The hash starts from text's hash times 31 and folds in model through HashCombiner with
        // the multiplier 31, before the nullable fields are added.
        int combined = app.util.HashCombiner.combine(this.text.hashCode() * 31, 31, this.model);
        String reason = this.finishReason;
        // Each nullable field adds 0 when absent and the running total is then multiplied by 31;
        // for example, a null reason on a combined value of 10 gives (10+0)*31 = 310.
        int reasonHash = (combined + (reason == null ? 0 : reason.hashCode())) * 31;
        Integer input = this.inputTokens;
        int inputHash = (reasonHash + (input == null ? 0 : input.hashCode())) * 31;
        Integer output = this.outputTokens;
        // The last field, outputTokens, is added without a further multiply, so a null count
        // leaves the hash at the previous step's value.
        return inputHash + (output != null ? output.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DirectChatResult(text=" + this.text + ", model=" + this.model + ", finishReason=" + this.finishReason + ", inputTokens=" + this.inputTokens + ", outputTokens=" + this.outputTokens + ")";
    }
}
