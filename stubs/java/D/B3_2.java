package D;

/**
 * Stand-in for Material3's Typography (minified name): fields a..o are the 15 M3 styles in order (g titleLarge ... l bodySmall, m labelLarge, o labelSmall); the constructor is the $default one taking the 8 styles not in the mask.
 */
public class B3_2 extends material.Typography {
    public final A0.K_2 g;
    public final A0.K_2 h;
    public final A0.K_2 j;
    public final A0.K_2 k;
    public final A0.K_2 l;
    public final A0.K_2 m;
    public final A0.K_2 n;
    public final A0.K_2 o;

    public B3_2(A0.K_2 titleLarge, A0.K_2 titleMedium, A0.K_2 bodyLarge, A0.K_2 bodyMedium, A0.K_2 bodySmall, A0.K_2 labelLarge, A0.K_2 labelMedium, A0.K_2 labelSmall, int mask) {
        super(bodyMedium, bodySmall);
        this.g = titleLarge;
        this.h = titleMedium;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
        this.o = labelSmall;
    }

    /** The default typography (the one used where no MaterialTheme provides one). */
    public static B3_2 defaults() {
        A0.K_2[] s = new A0.K_2[8];
        int[] sizes = {22, 16, 16, 14, 12, 14, 12, 11};
        for (int i = 0; i < 8; i++) {
            s[i] = new A0.K_2(0L, compose.standin.Units.sp(sizes[i]), null, F0.r_2.b, 0L, 0, 0L, 0);
        }
        return new B3_2(s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], 0);
    }
}
