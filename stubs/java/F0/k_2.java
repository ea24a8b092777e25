package F0;

/**
 * Stand-in for Compose's FontWeight (minified name): d = Medium, e = SemiBold.
 */
public class k_2 {
    public static final font.FontWeight d = new font.FontWeight(500);
    public static final font.FontWeight e = new font.FontWeight(600);

    public final int weight;

    public k_2(int weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "w" + weight;
    }
}
