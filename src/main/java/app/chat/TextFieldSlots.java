package app.chat;

import app.ui.TextSlot;

/** Labels of the two sign-in text fields: the user name and the masked password. */
public final class TextFieldSlots {
    public static final O.a_2 firstFieldLabel = new O.a_2(-1561325286, new TextSlot("用户名", 0), false);
    public static final O.a_2 secondFieldLabel = new O.a_2(1138857671, new TextSlot("密码", 0), false);
}
