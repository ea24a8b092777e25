package app.chat;

import app.ui.TextSlot;

/** Composable singletons of the server preview: the retry button content. */
public final class PreviewComposables {
    public static final O.a_2 retryContent = new O.a_2(-1117190435, new TextSlot("重新检查", 0), false);
}
