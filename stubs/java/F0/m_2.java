package F0;

/**
 * Stand-in for Compose's FontFamily (minified name).
 */
public class m_2 {
    public final String name;

    public m_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
