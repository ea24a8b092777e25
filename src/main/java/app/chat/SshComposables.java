package app.chat;

import app.ui.TextSlot;

/** Composable singletons of the SSH session screen: a saved profile's connect, add profile, disconnect and disconnect-all labels. */
public final class SshComposables {
    public static final O.a_2 shortcutActionLabel = new O.a_2(1291360813, new TextSlot("连接", 0), false);
    public static final O.a_2 addShortcutLabel = new O.a_2(-306521622, new TextSlot("+ 添加 SSH 连接", 0), false);
    public static final O.a_2 actionLabel = new O.a_2(2390571, new TextSlot("断开", 0), false);
    public static final O.a_2 stopSshLabel = new O.a_2(-1595511638, new TextSlot("断开全部 SSH", 0), false);
}
