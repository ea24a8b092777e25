package app.chat;

import app.ui.TextSlot;

/** Composable singletons of the request status card: the submit button content. */
public final class ChatComposables {
    public static final O.a_2 actionButtonContent = new O.a_2(-318410520, new TextSlot("提交", 0), false);
}
