package D0;

/**
 * Stand-in for a when-mapping table over android.text.Layout.Alignment (minified name).
 */
public final class d_2 {
    public static final int[] $SwitchMap$android$text$Layout$Alignment;

    static {
        android.text.Layout.Alignment[] all = android.text.Layout.Alignment.values();
        $SwitchMap$android$text$Layout$Alignment = new int[all.length];
        $SwitchMap$android$text$Layout$Alignment[android.text.Layout.Alignment.ALIGN_CENTER.ordinal()] = 1;
    }
}
