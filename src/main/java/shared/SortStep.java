package shared;

import K1.ModelInfo;
import java.util.Comparator;

/**
 * One step of a thenBy chain over media providers: the previous comparator decides first, and
 * only ties reach this step. Kind 1 puts the default provider first, kind 2 enabled providers
 * before disabled ones, kind 3 orders by name ignoring case.
 */
public final class SortStep implements Comparator {
    public final int kind;
    public final Comparator previous;

    public SortStep(int kind, Comparator previous) {
        this.kind = kind;
        this.previous = previous;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = this.previous.compare(a, b);
        if (result != 0) {
            return result;
        }
        ModelInfo first = (ModelInfo) a;
        ModelInfo second = (ModelInfo) b;
        switch (this.kind) {
            case 1:
                return Boolean.compare(second.isDefault, first.isDefault);
            case 2:
                return Boolean.compare(second.enabled, first.enabled);
            case 3:
                return String.CASE_INSENSITIVE_ORDER.compare(first.name, second.name);
            default:
                throw new IllegalArgumentException("unknown sort step " + this.kind);
        }
    }
}
