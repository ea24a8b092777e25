package lambdas;

import K1.ModelInfo;
import java.util.Comparator;

/**
 * Comparator lambdas. Kind 0 orders media providers by their output category, in the order the
 * categories are declared.
 */
public final class ComparatorLambdas implements Comparator {
    public final int kind;

    public ComparatorLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        if (this.kind != 0) {
            throw new IllegalArgumentException("unknown comparator kind " + this.kind);
        }
        return Integer.compare(((ModelInfo) a).category.ordinal(), ((ModelInfo) b).category.ordinal());
    }
}
