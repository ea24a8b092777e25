/*
 * The shared target field holds either an OriaUiActions object or a View, and a() casts it back
 * according to kind. $dark is the one flag both branches read: it picks the stop action in one
 * branch and the bar colours in the other.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The constructor picks the behaviour. (boolean, OriaUiActions) runs stopLocalStream when the flag is set
 * and stopTurn otherwise. (View, boolean) styles the system bars.
 */
public final class StatusBarStyler implements h3.a_2 {
    public final int kind;
    /**
     * The runtime type of target must match kind, OriaUiActions for kind 0 and View for kind 1, or
     * the casts in a() fail.
     */
    public final Object target;
    public final boolean $dark;

    public StatusBarStyler(View view, boolean z) {
        this.kind = 1;
        this.target = view;
        this.$dark = z;
    }

    public StatusBarStyler(boolean z, OriaUiActions appHub) {
        this.kind = 0;
        this.$dark = z;
        this.target = appHub;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0: {
                if (this.$dark) {
                    ((OriaUiActions) target).stopLocalStream.a();
                } else {
                    ((OriaUiActions) target).stopTurn.a();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View view = (View) target;
                Context context = view.getContext();
                Activity activity;
                // A view whose context is not an Activity, or whose activity has no window, is
                // left unchanged, and a() still returns Unit.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        // The controller uses the API 30 insets controller where there is one, and the
                        // older system UI flags otherwise.
                        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, view);
                        // In dark mode the light-bar appearance is turned off, so bar icons draw
                        // light. In light mode it is turned on, so they draw dark.
                        boolean lightBars = !this.$dark;
                        controller.setAppearanceLightStatusBars(lightBars);
                        controller.setAppearanceLightNavigationBars(lightBars);
                        // Dark mode paints both bars Color.rgb(33, 33, 33). Otherwise they get -1,
                        // which as an ARGB int is 0xFFFFFFFF, opaque white.
                        window.setStatusBarColor(this.$dark ? Color.rgb(33, 33, 33) : -1);
                        window.setNavigationBarColor(this.$dark ? Color.rgb(33, 33, 33) : -1);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
