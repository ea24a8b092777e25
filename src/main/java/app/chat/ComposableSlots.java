/*
 * Gathers shared static constants that each pair an integer with a content object from
 * ActionButtonContent2, FieldLabels or ScreenContentRenderer, with false as the third argument.
 * Every field is created once when the class initializes, and all readers get that same instance.
 * MenuItemContent, for example, passes composableSlotFF and composableSlotGG straight in as
 * dropdown item text without rebuilding them. The fields only point at content defined elsewhere,
 * so changing what a slot shows means editing that content rather than this list.
 */
package app.chat;

/**
 * Being abstract, it cannot be instantiated directly; access is only through the static fields.
 */
public abstract class ComposableSlots {
    /**
     * Entries up to composableSlotI reference status and connection content such as the check
     * action, provider configuration, refresh and remote availability.
     */
    public static final O.a_2 composableSlotA = new O.a_2(-1772614383, ActionButtonContent2.CHECK, false);
    public static final O.a_2 composableSlotB = new O.a_2(1922114853, FieldLabels.CONFIGURE_PROVIDER, false);
    public static final O.a_2 composableSlotC = new O.a_2(-1413246322, ScreenContentRenderer.REFRESH, false);
    public static final O.a_2 composableSlotD = new O.a_2(-786421260, ScreenContentRenderer.LOCAL_DIRECT, false);
    public static final O.a_2 composableSlotE = new O.a_2(-1089775504, ScreenContentRenderer.CHECK, false);
    public static final O.a_2 composableSlotF = new O.a_2(-1132168547, ScreenContentRenderer.REMOTE_UNAVAILABLE, false);
    public static final O.a_2 composableSlotG = new O.a_2(-731407814, ScreenContentRenderer.COMPUTER, false);
    public static final O.a_2 composableSlotH = new O.a_2(747358076, ScreenContentRenderer.SWITCH_AUTH, false);
    public static final O.a_2 composableSlotI = new O.a_2(2030468491, ScreenContentRenderer.WORK, false);
    /**
     * From here to composableSlotO the content comes from FieldLabels, covering the media
     * endpoint, file icon, tools, terminal and settings with their icons.
     */
    public static final O.a_2 composableSlotJ = new O.a_2(-1080864789, FieldLabels.MEDIA_ENDPOINT, false);
    public static final O.a_2 composableSlotK = new O.a_2(-680104056, FieldLabels.FILE_ICON, false);
    public static final O.a_2 composableSlotL = new O.a_2(890701286, FieldLabels.TOOLS, false);
    public static final O.a_2 composableSlotM = new O.a_2(2037552579, FieldLabels.TERMINAL_ICON, false);
    public static final O.a_2 composableSlotN = new O.a_2(661065615, FieldLabels.SETTINGS, false);
    public static final O.a_2 composableSlotO = new O.a_2(-1021436884, FieldLabels.SETTINGS_ICON, false);
    /**
     * Button entries through composableSlotY start with provider and media setup and retry, then
     * list the message editing actions.
     */
    public static final O.a_2 composableSlotP = new O.a_2(-2114315903, ActionButtonContent2.CONFIGURE_MODEL_PROVIDER, false);
    public static final O.a_2 composableSlotQ = new O.a_2(-35159292, ActionButtonContent2.MEDIA_API, false);
    public static final O.a_2 composableSlotR = new O.a_2(-291601338, ActionButtonContent2.RETRY, false);
    public static final O.a_2 composableSlotS = new O.a_2(345843429, ActionButtonContent2.VIEW_FULL_MESSAGE, false);
    public static final O.a_2 composableSlotT = new O.a_2(-1916902418, ActionButtonContent2.SAVE, false);
    public static final O.a_2 composableSlotU = new O.a_2(653015383, ActionButtonContent2.CANCEL_EDIT, false);
    public static final O.a_2 composableSlotV = new O.a_2(1204541957, ActionButtonContent2.MOVE_UP, false);
    public static final O.a_2 composableSlotW = new O.a_2(1511126446, ActionButtonContent2.MOVE_DOWN, false);
    public static final O.a_2 composableSlotX = new O.a_2(1918153933, ActionButtonContent2.EDIT, false);
    public static final O.a_2 composableSlotY = new O.a_2(-1969785876, ActionButtonContent2.SEND_NOW, false);
    public static final O.a_2 composableSlotZ = new O.a_2(-1670091450, FieldLabels.ADD_FILE, false);
    public static final O.a_2 composableSlotAA = new O.a_2(-469507805, FieldLabels.ADD_FILE_ICON, false);
    public static final O.a_2 composableSlotBB = new O.a_2(1392712943, FieldLabels.CONVERSATION_FILES, false);
    public static final O.a_2 composableSlotCC = new O.a_2(-192606836, ScreenContentRenderer.FILE, false);
    public static final O.a_2 composableSlotDD = new O.a_2(56118529, ScreenContentRenderer.TOOLS, false);
    public static final O.a_2 composableSlotEE = new O.a_2(1185972510, ScreenContentRenderer.TERMINAL, false);
    /**
     * composableSlotFF and composableSlotGG are used by the default branch of MenuItemContent as
     * the text of its two dropdown items.
     */
    public static final O.a_2 composableSlotFF = new O.a_2(1676520889, ScreenContentRenderer.QUICK_GUIDE, false);
    public static final O.a_2 composableSlotGG = new O.a_2(38519906, ScreenContentRenderer.QUEUE, false);
}
