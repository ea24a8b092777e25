package r;

/**
 * Stand-in for Compose's LazyListState (minified name), only reached by a dead copy: its modifiers and infos.
 */
public final class t_2 {
    public final compose.standin.Mod k = compose.standin.Mod.EMPTY;
    public final compose.standin.Mod l_3 = compose.standin.Mod.EMPTY;
    public final Holder m_3 = new Holder();
    public final l0.g_2 n = new l0.g_2();
    public final Object o = null;
    public final interaction.MutableInteractionSource f = new interaction.MutableInteractionSource();

    /** A holder of the awaiting-layout modifier. */
    public static final class Holder {
        public final compose.standin.Mod i_3 = compose.standin.Mod.EMPTY;
    }
}
