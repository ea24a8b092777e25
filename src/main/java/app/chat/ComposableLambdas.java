/*
 * Holds sixteen shared O.a_2 instances, created once when the class initialises. Each pairs its
 * own fixed integer key with a content object and the flag false. Eight take their content from
 * ActionButtonContent and eight from FieldLabels. The class is abstract and has no instance
 * members, so these values are reached only through the static fields.
 */
package app.chat;

public abstract class ComposableLambdas {

    /**
     * Every integer key in this class is different; give any new entry a key that is not already
     * used here.
     */
    public static final O.a_2 editButtonLambda = new O.a_2(-1322918780, ActionButtonContent.EDIT_BUTTON, false);

    public static final O.a_2 addProviderButtonLambda = new O.a_2(-1533567766, ActionButtonContent.ADD_PROVIDER_BUTTON, false);

    public static final O.a_2 nameLabelLambda = new O.a_2(-1289838495, FieldLabels.NAME, false);

    public static final O.a_2 baseUrlLabelLambda = new O.a_2(48283850, FieldLabels.BASE_URL, false);

    public static final O.a_2 headersLabelLambda = new O.a_2(1761584136, FieldLabels.CUSTOM_HEADERS, false);

    public static final O.a_2 testConnectionButtonLambda = new O.a_2(-950755314, ActionButtonContent.TEST_CONNECTION_BUTTON, false);

    public static final O.a_2 fetchModelsButtonLambda = new O.a_2(-941842313, ActionButtonContent.FETCH_MODELS_BUTTON, false);

    public static final O.a_2 manualModelButtonLambda = new O.a_2(1952233494, ActionButtonContent.MANUAL_MODEL_BUTTON, false);

    public static final O.a_2 modelIdLabelLambda = new O.a_2(1510725241, FieldLabels.UPSTREAM_MODEL_ID, false);

    public static final O.a_2 displayNameLabelLambda = new O.a_2(268191408, FieldLabels.DISPLAY_NAME, false);

    public static final O.a_2 contextLengthLabelLambda = new O.a_2(-828651171, FieldLabels.CONTEXT_LENGTH, false);

    public static final O.a_2 maxOutputLabelLambda = new O.a_2(1317433684, FieldLabels.MAX_OUTPUT_LENGTH, false);

    public static final O.a_2 unlimitedLabelLambda = new O.a_2(1561629555, FieldLabels.UNLIMITED, false);

    public static final O.a_2 removeButtonLambda = new O.a_2(719380791, ActionButtonContent.REMOVE_BUTTON, false);

    public static final O.a_2 saveProviderButtonLambda = new O.a_2(702193775, ActionButtonContent.SAVE_PROVIDER_BUTTON, false);

    public static final O.a_2 cancelButtonLambda = new O.a_2(-295352702, ActionButtonContent.CANCEL_BUTTON, false);
}
