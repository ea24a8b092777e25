package s0;

/**
 * Stand-in for Compose's AndroidClipboardManager (minified name): a = setText.
 */
public class h_2 implements e0_2 {
    private final android.content.ClipboardManager clipboard;

    public h_2(android.content.Context context) {
        this.clipboard = (android.content.ClipboardManager) context.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
    }

    public void a(Object text) {
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("text", String.valueOf(text)));
    }
}
