package app.chat;

import app.ui.TextSlot;

/** Composable singletons of the SSH session screen: the shortcut, add, action and stop labels. */
public final class SshComposables {
    public static final O.a_2 shortcutActionLabel = new O.a_2(1291360813, new TextSlot("运行", 0), false);
    public static final O.a_2 addShortcutLabel = new O.a_2(-306521622, new TextSlot("+ 添加快捷命令", 0), false);
    public static final O.a_2 actionLabel = new O.a_2(2390571, new TextSlot("发送", 0), false);
    public static final O.a_2 stopSshLabel = new O.a_2(-1595511638, new TextSlot("停止 SSH", 0), false);
}
