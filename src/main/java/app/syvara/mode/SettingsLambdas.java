/*
 * Holds two shared ComposableLambda wrappers, around the authModeButton and refreshMenuButton
 * labels of SettingsButtonLambda. Each is built once, with its own fixed integer and a false flag.
 */
package app.syvara.mode;

import composable.ComposableLambda;

public abstract class SettingsLambdas {
    public static final ComposableLambda authModeButtonLambda;
    public static final ComposableLambda refreshMenuButtonLambda;

    static {
        SettingsButtonLambda settingsButtonLambda = SettingsButtonLambda.authModeButton;
        int n = 484138439;
        boolean bl = false;
        authModeButtonLambda = new ComposableLambda(n, settingsButtonLambda, bl);
        refreshMenuButtonLambda = new ComposableLambda(-525189599, SettingsButtonLambda.refreshMenuButton, bl);
    }
}
