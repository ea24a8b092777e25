package app.chat;

/** The icons the file and computer rows draw, under the names those rows use. */
public final class AppIcons {
    public static final IconType Check = IconType.Check;
    public static final IconType Computer = IconType.Computer;
    public static final IconType File = IconType.File;
    public static final IconType Terminal = IconType.Terminal;
}
