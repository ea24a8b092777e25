package D;

/**
 * Stand-in for Material3's ColorScheme (minified name): fields a..J are the 36 colours in M3 order (a primary, p surface, q onSurface, s onSurfaceVariant, w error, A outline, F surfaceContainerHigh, ...; b is b_3); d(), e() and h() read the slots of the same letters.
 */
public class Y_2 extends material.ColorScheme {
    public final long a;
    public final long b_3;
    public final long c;
    public final long d;
    public final long e;
    public final long f;
    public final long g;
    public final long h;
    public final long i;
    public final long j;
    public final long k;
    public final long l;
    public final long m;
    public final long n;
    public final long o;
    public final long p;
    public final long q;
    public final long r;
    public final long s;
    public final long t;
    public final long u;
    public final long v;
    public final long w;
    public final long x;
    public final long y;
    public final long z;
    public final long A;
    public final long B;
    public final long C;
    public final long D;
    public final long E;
    public final long F;
    public final long G;
    public final long H;
    public final long I;
    public final long J;

    public Y_2(long primary_, long onPrimary_, long primaryContainer_, long onPrimaryContainer_, long inversePrimary_, long secondary_, long onSecondary_, long secondaryContainer_, long onSecondaryContainer_, long tertiary_, long onTertiary_, long tertiaryContainer_, long onTertiaryContainer_, long background_, long onBackground_, long surface_, long onSurface_, long surfaceVariant_, long onSurfaceVariant_, long surfaceTint_, long inverseSurface_, long inverseOnSurface_, long error_, long onError_, long errorContainer_, long onErrorContainer_, long outline_, long outlineVariant_, long scrim_, long surfaceBright_, long surfaceContainer_, long surfaceContainerHigh_, long surfaceContainerHighest_, long surfaceContainerLow_, long surfaceContainerLowest_, long surfaceDim_) {
        this(new long[]{primary_, onPrimary_, primaryContainer_, onPrimaryContainer_, inversePrimary_, secondary_, onSecondary_, secondaryContainer_, onSecondaryContainer_, tertiary_, onTertiary_, tertiaryContainer_, onTertiaryContainer_, background_, onBackground_, surface_, onSurface_, surfaceVariant_, onSurfaceVariant_, surfaceTint_, inverseSurface_, inverseOnSurface_, error_, onError_, errorContainer_, onErrorContainer_, outline_, outlineVariant_, scrim_, surfaceBright_, surfaceContainer_, surfaceContainerHigh_, surfaceContainerHighest_, surfaceContainerLow_, surfaceContainerLowest_, surfaceDim_});
    }

    public Y_2(long[] s) {
        super(s);
        this.a = s[0];
        this.b_3 = s[1];
        this.c = s[2];
        this.d = s[3];
        this.e = s[4];
        this.f = s[5];
        this.g = s[6];
        this.h = s[7];
        this.i = s[8];
        this.j = s[9];
        this.k = s[10];
        this.l = s[11];
        this.m = s[12];
        this.n = s[13];
        this.o = s[14];
        this.p = s[15];
        this.q = s[16];
        this.r = s[17];
        this.s = s[18];
        this.t = s[19];
        this.u = s[20];
        this.v = s[21];
        this.w = s[22];
        this.x = s[23];
        this.y = s[24];
        this.z = s[25];
        this.A = s[26];
        this.B = s[27];
        this.C = s[28];
        this.D = s[29];
        this.E = s[30];
        this.F = s[31];
        this.G = s[32];
        this.H = s[33];
        this.I = s[34];
        this.J = s[35];
    }

    public final long d() {
        return d;
    }

    public final long e() {
        return e;
    }

    public final long h() {
        return h;
    }
}
