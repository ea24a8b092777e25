/*
 * Exposes one shared ComposableLambda that wraps the legacyLoginButton lambda with a fixed
 * integer.
 */
package app.syvara.mode;

import composable.ComposableLambda;

public abstract class ButtonLambdaHolder {
    public static final ComposableLambda legacyLoginButtonLambda = new ComposableLambda(-1042762525, SettingsButtonLambda.legacyLoginButton, false);
}
