/*
 * Seven ComposableBlock constants, each pairing a fixed int with a content lambda. Placeholder and
 * loading take their lambdas from ActionButtonContent2, and the other five take the shared
 * PagerButton instances. Because they are static fields, callers reuse the same block objects.
 */
package app.chat;

import composition.ComposableBlock;

public abstract class PagerComposables {
    public static final ComposableBlock placeholderLambda = new ComposableBlock(-1505761679, ActionButtonContent2.FILE_LIST, false);
    public static final ComposableBlock loadingLambda = new ComposableBlock(1192078283, ActionButtonContent2.CHECK_STATUS, false);
    public static final ComposableBlock refreshLambda = new ComposableBlock(1131796213, PagerButton.REFRESH, false);
    public static final ComposableBlock retryLambda = new ComposableBlock(-1730973006, PagerButton.RETRY, false);
    public static final ComposableBlock prevPageLambda = new ComposableBlock(-858950906, PagerButton.PREV_PAGE, false);
    public static final ComposableBlock nextPageLambda = new ComposableBlock(-2104153795, PagerButton.NEXT_PAGE, false);
    public static final ComposableBlock closeLambda = new ComposableBlock(1679167716, PagerButton.CLOSE, false);
}
