/*
 * Holds eight shared static constants, each built once when the class initializes from an integer,
 * a content object from ActionButtonContent2 or ScreenContentRenderer, and false; the contents
 * cover reply status checks, retries, approval choices and answer entry.
 */
package app.chat;

/**
 * Being abstract, it cannot be instantiated directly, so its fields are reached only statically.
 */
public abstract class ComposableItems {
    public static final O.a_2 composableItemA = new O.a_2(-349482942, ActionButtonContent2.CHECK_REPLY_REQUEST_STATUS, false);
    public static final O.a_2 composableItemB = new O.a_2(-359633465, ActionButtonContent2.RETRY_ORIGINAL_REPLY, false);
    public static final O.a_2 composableItemC = new O.a_2(955143850, ActionButtonContent2.APPROVAL_ALLOW_ONCE, false);
    public static final O.a_2 composableItemD = new O.a_2(-2021602968, ActionButtonContent2.APPROVAL_DENY, false);
    public static final O.a_2 composableItemE = new O.a_2(755491237, ScreenContentRenderer.ANSWER, false);
    public static final O.a_2 composableItemF = new O.a_2(-1156765022, ActionButtonContent2.SUBMIT_ANSWER, false);
    public static final O.a_2 composableItemG = new O.a_2(-1965774623, ScreenContentRenderer.ANSWER_OTHER, false);
    public static final O.a_2 composableItemH = new O.a_2(-575946083, ActionButtonContent2.SUBMIT_ALL_ANSWERS, false);
}
