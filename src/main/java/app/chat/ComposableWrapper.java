/*
 * Adapts a set of composable calls to the two-argument h3.e_2 form. The network field picks which
 * function to call, and appContainer and settings are cast to that function's parameter types.
 * errorCode is passed through G.d_2.X after OR-ing in 1. changedArg is ignored, and every branch
 * returns kotlin.Unit.INSTANCE.
 */
package app.chat;

import app.auth.AuthInputsKt;
import app.session.SyncUtils;
import app.ui.DynamicPageRenderer;
import java.util.List;
import kotlinx.serialization.json.JsonObject;

public final class ComposableWrapper implements h3.e_2 {

    /**
     * First argument of the selected call. Its expected type depends on network, so a mismatched
     * pair fails with ClassCastException only when e runs.
     */
    public final Object appContainer;
    public final int errorCode;
    /**
     * Branch selector: 0 through 6 each pick a call, and any other value falls to the JsonValueRow
     * branch.
     */
    public final int network;

    public final Object settings;

    public ComposableWrapper(int errorCode, int network, Object appContainer, Object settings) {
        this.network = network;
        this.appContainer = appContainer;
        this.settings = settings;
        this.errorCode = errorCode;
    }

    /**
     * Fixes network to 2, so e always calls ThemeKt.AppTheme. For example, new
     * ComposableWrapper("x", content, 0) leads to AppTheme("x", content, composer, G.d_2.X(1)).
     */
    public ComposableWrapper(String settings, O.a_2 appContainer, int errorCode) {
        this.network = 2;
        this.settings = settings;
        this.appContainer = appContainer;
        this.errorCode = errorCode;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        switch (this.network) {
            case 0: {
                // Each branch recomputes the same value from errorCode | 1. For errorCode 0 or 1,
                // the argument to X is 1 either way.
                int changed = G.d_2.X(this.errorCode | 1);
                DynamicPageRenderer.Bridge((ChatViewModel) this.appContainer, (String) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int changed = G.d_2.X(this.errorCode | 1);
                AuthInputsKt.AuthInputs((FlatRequestForm) this.appContainer, (h3.c_2) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int changed = G.d_2.X(this.errorCode | 1);
                O.a_2 content = (O.a_2) this.appContainer;
                ThemeKt.AppTheme((String) this.settings, content, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int changed = G.d_2.X(this.errorCode | 1);
                SyncUtils.StudioObjectItem((StudioObject) this.appContainer, (h3.e_2) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                int changed = G.d_2.X(this.errorCode | 1);
                SyncUtils.StudioActions((StudioUiState) this.appContainer, (OriaUiActions) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                int changed = G.d_2.X(this.errorCode | 1);
                SyncUtils.StudioItemList((List) this.appContainer, (StudioUiState) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                int changed = G.d_2.X(this.errorCode | 1);
                SyncUtils.PreviewBody((ServerHealthReport) this.appContainer, (h3.e_2) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            // Covers network 7 and any value outside 0 to 6, treating appContainer as a JsonObject
            // and settings as a String.
            default: {
                int changed = G.d_2.X(this.errorCode | 1);
                SyncUtils.JsonValueRow((JsonObject) this.appContainer, (String) this.settings, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
