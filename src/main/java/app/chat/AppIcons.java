package app.chat;

/** The icons the file, computer and check rows draw, under the names those rows use. */
public final class AppIcons {
    public static final Icon Check = Icon.Check;
    public static final Icon Computer = Icon.Computer;
    public static final Icon File = Icon.File;
    public static final Icon Terminal = Icon.Terminal;
}
