package app.auth;

/**
 * Stand-in for Compose's text field selection state (readable name) that the merged AuthHolder drives. No app path
 * makes one: the Compose stand-in has no text selection, so the layout-bound steps throw.
 */
public class SelectionController {
    /** The text layout and value a selection is made against. */
    public interface Model {
        Object text();
    }

    public boolean isReady;
    public Model model;
    public kotlinx.coroutines.Job pending;
    public long anchor;
    public int anchorIndex = -1;
    public spans.ResolvedSpan span;
    public selection.SelectionMode mode = selection.SelectionMode.Cursor;

    public spans.ResolvedSpan currentSpan() {
        return span;
    }

    public void setMode(selection.SelectionMode mode) {
        this.mode = mode;
    }

    public void refresh(boolean force) {
        throw new UnsupportedOperationException();
    }

    public static long select(SelectionController controller, spans.ResolvedSpan span, long position, boolean isStart,
            boolean previous, oauth.Base64UrlCodec adjustment, boolean touch) {
        throw new UnsupportedOperationException();
    }
}
