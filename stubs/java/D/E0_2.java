package D;

/**
 * Stand-in for Material3's MaterialTheme (minified name): a(colorScheme, shapes, typography, content) provides the scheme and the typography to content.
 */
public final class E0_2 {
    public static void a(Y_2 colorScheme, Object shapes, B3_2 typography, Object content, G.p_2 composer, int changed) {
        composer.provide(new Object[]{
                a0_2.a.a(colorScheme != null ? colorScheme : composer.k(a0_2.a)),
                C3_2.a.a(typography != null ? typography : composer.k(C3_2.a))}, content);
    }
}
