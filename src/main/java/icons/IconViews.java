package icons;

/**
 * The app's line icon drawn with its strokes: the icon's shape is painted by the draw kind of ReconnectPolicy over the
 * icon's canvas, in the tint given (0 = the content colour).
 */
public final class IconViews {
    private IconViews() {
    }

    public static void icon(app.chat.Icon icon, ui.Modifier modifier, long tint, Object composer, int changed, int defaults) {
        compose.standin.Ui.icon(composer, icon, modifier, tint, new app.chat.ReconnectPolicy(2, tint, icon));
    }
}
