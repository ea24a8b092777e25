/*
 * Supplies a remembered value from UiState when invoked. The variant fixed at construction picks
 * which field goes to ComposerOps.rememberOf, always together with the IO dispatcher.
 */
package app.syvara.mode;

import app.chat.UiState;

import runtime.ComposerOps;
import kotlinx.coroutines.Dispatchers;

public final class ItemsSupplier implements h3.Function0 {
    public final int variant;
    public final UiState settings;

    public ItemsSupplier(UiState uiState, int n) {
        this.variant = n;
        this.settings = uiState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                UiState uiState = this.settings;
                return ComposerOps.rememberOf(uiState.authMode.value, Dispatchers.getIO());
            }
            // Any variant other than 0 lands here and uses username.
            default: {
                UiState uiState = this.settings;
                return ComposerOps.rememberOf(uiState.username, Dispatchers.getIO());
            }
        }
    }
}
