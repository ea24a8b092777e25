package p3;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/* Stands for kotlin.sequences.SequencesKt (asIterable) under its minified name. */
public final class i_2 {
    private i_2() {
    }

    public static Iterable O(Sequence sequence) {
        return SequencesKt.asIterable(sequence);
    }
}
