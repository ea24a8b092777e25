/*
 * Builds shared ComposableLambda wrappers once, when the class loads, around SettingsButtonLambda
 * and SettingsFieldLabelLambda constants. Each gets its own fixed integer and a false flag, so
 * callers reuse the same wrapper objects rather than creating new ones.
 */
package app.syvara.mode;

import composable.ComposableLambda;

public abstract class SettingsLambdaCache {
    public static final ComposableLambda cancelButtonLambda;
    public static final ComposableLambda editButtonLambda;
    public static final ComposableLambda nameFieldLambda;
    public static final ComposableLambda setDefaultButtonLambda;
    public static final ComposableLambda baseUrlLabelLambda;
    public static final ComposableLambda baseUrlPlaceholderLambda;
    public static final ComposableLambda defaultModelLambda;
    public static final ComposableLambda customHeadersLambda;
    public static final ComposableLambda saveButtonLambda;
    public static final ComposableLambda promptHintLambda;

    static {
        // Reading these constants first runs the static initialisers of SettingsButtonLambda and
        // SettingsFieldLabelLambda, so the wrapped instances are set before use here.
        SettingsButtonLambda settingsButtonLambda = SettingsButtonLambda.setDefaultButton;
        // The locals n and bl are reused for each wrapper. Every field gets a distinct integer,
        // and bl stays false throughout.
        int n = -631411543;
        boolean bl = false;
        // This wrapper and the other button wrappers below draw kinds 2, 3, 4 and 5 of
        // SettingsButtonLambda.
        setDefaultButtonLambda = new ComposableLambda(n, settingsButtonLambda, bl);
        SettingsButtonLambda settingsButtonLambda2 = SettingsButtonLambda.editButton;
        n = 971687833;
        editButtonLambda = new ComposableLambda(n, settingsButtonLambda2, bl);
        SettingsFieldLabelLambda settingsFieldLabelLambda = SettingsFieldLabelLambda.namePlaceholder;
        n = -1116372974;
        // nameFieldLambda wraps namePlaceholder (kind 1), not nameLabel.
        nameFieldLambda = new ComposableLambda(n, settingsFieldLabelLambda, bl);
        SettingsFieldLabelLambda settingsFieldLabelLambda2 = SettingsFieldLabelLambda.baseUrlLabel;
        n = 1058679241;
        baseUrlLabelLambda = new ComposableLambda(n, settingsFieldLabelLambda2, bl);
        SettingsFieldLabelLambda settingsFieldLabelLambda3 = SettingsFieldLabelLambda.baseUrlPlaceholder;
        n = -684378200;
        baseUrlPlaceholderLambda = new ComposableLambda(n, settingsFieldLabelLambda3, bl);
        SettingsFieldLabelLambda settingsFieldLabelLambda4 = SettingsFieldLabelLambda.defaultModelLabel;
        n = 1532593227;
        defaultModelLambda = new ComposableLambda(n, settingsFieldLabelLambda4, bl);
        SettingsFieldLabelLambda settingsFieldLabelLambda5 = SettingsFieldLabelLambda.customHeadersLabel;
        n = -377933428;
        customHeadersLambda = new ComposableLambda(n, settingsFieldLabelLambda5, bl);
        SettingsButtonLambda settingsButtonLambda3 = SettingsButtonLambda.saveApiButton;
        n = -475874685;
        saveButtonLambda = new ComposableLambda(n, settingsButtonLambda3, bl);
        SettingsButtonLambda settingsButtonLambda4 = SettingsButtonLambda.cancelButton;
        n = 1867367888;
        cancelButtonLambda = new ComposableLambda(n, settingsButtonLambda4, bl);
        // The only wrapper built without the shared locals. It wraps nameLabel (kind 0) of
        // SettingsFieldLabelLambda.
        promptHintLambda = new ComposableLambda(525977684, SettingsFieldLabelLambda.nameLabel, false);
    }
}
