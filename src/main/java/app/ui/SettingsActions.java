package app.ui;

import android.content.Context;
import android.content.Intent;

/**
 * Actions of the settings sheet that the first-commit handlers do not cover. Kind 2 saves a device
 * provider document and closes the provider dialog; kind 3 (the three-argument form) probes a
 * provider through the view model. The no-argument ones are SettingsActions.Click.
 */
public final class SettingsActions implements h3.c_2, h3.f_2 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final G.c0_2 sheetState;

    public SettingsActions(int kind, Object target, Object value, G.c0_2 sheetState) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.sheetState = sheetState;
    }

    @Override
    public final Object g(Object doc) {
        ((app.chat.ChatViewModel) this.target).saveDeviceProviders((app.chat.DeviceModelProviderDoc) doc);
        this.sheetState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object d(Object provider, Object save, Object onResult) {
        ((app.chat.ChatViewModel) this.target).probeDeviceProvider((kotlinx.serialization.json.JsonObject) provider, ((Boolean) save).booleanValue(), (kotlin.jvm.functions.Function1) onResult);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Kind 0 opens the app's notification settings; kind 1 switches the main screen to the given
     * page and closes the sheet; kind 2 applies the update in value to the view model in target.
     */
    public static final class Click implements h3.a_2 {
        public final int kind;
        public final Object target;
        public final Object value;
        public final G.c0_2 sheetState;

        public Click(int kind, Object target, Object value, G.c0_2 sheetState) {
            this.kind = kind;
            this.target = target;
            this.value = value;
            this.sheetState = sheetState;
        }

        @Override
        public final Object a() {
            if (this.kind == 0) {
                Context context = (Context) this.target;
                context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(268435456));
            } else if (this.kind == 2) {
                ((app.chat.ChatViewModel) this.target).applyUpdate((kotlin.jvm.functions.Function1) this.value);
            } else {
                ((G.c0_2) this.target).setValue(this.value);
                this.sheetState.setValue(Boolean.FALSE);
            }
            return kotlin.Unit.INSTANCE;
        }
    }
}
