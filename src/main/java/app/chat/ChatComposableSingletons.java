package app.chat;

import app.ui.TextSlot;

/** Composable singletons of the message rows: the retry and dismiss button contents. */
public final class ChatComposableSingletons {
    public static final O.a_2 retryButtonContent = new O.a_2(1480633245, new TextSlot("重试", 1), false);
    public static final O.a_2 dismissButtonContent = new O.a_2(-1251211366, new TextSlot("忽略", 0), false);
}
