package app.chat;

/**
 * Content of the top bar's computers button (the computer icon), built once.
 */
public abstract class TypographyTokens {
    public static final O.a_2 tokenF = new O.a_2(-1528107453, ScreenContentRenderer.COMPUTER, false);
}
