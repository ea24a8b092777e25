package S;

/**
 * Stand-in for Alignment.Companion (minified name): p = Start, q = CenterHorizontally, m = CenterVertically, l = Top, a = TopStart, e = TopCenter, g = Center, b = TopEnd, j = BottomCenter.
 */
public final class b_2 {
    public static final compose.standin.Align p = new compose.standin.Align("Start");
    public static final compose.standin.Align q = new compose.standin.Align("CenterHorizontally");
    public static final compose.standin.Align m = new compose.standin.Align("CenterVertically");
    public static final compose.standin.Align l = new compose.standin.Align("Top");
    public static final compose.standin.Align a = new compose.standin.Align("TopStart");
    public static final compose.standin.Align e = new compose.standin.Align("TopCenter");
    public static final compose.standin.Align g = new compose.standin.Align("Center");
    public static final compose.standin.Align b = new compose.standin.Align("TopEnd");
    public static final compose.standin.Align j = new compose.standin.Align("BottomCenter");
}
