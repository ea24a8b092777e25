package app.chat;

/** Composable singletons of the message rows: the retry and full-message button contents (the first commit's slots). */
public final class ChatComposableSingletons {
    public static final O.a_2 retryButtonContent = ComposableSlots.composableSlotR;
    public static final O.a_2 dismissButtonContent = ComposableSlots.composableSlotS;
}
