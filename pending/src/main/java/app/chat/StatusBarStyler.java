package app.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * The constructor picks the behaviour. (boolean, OriaUiActions) runs stopLocalStream when the flag is set
 * and stopTurn otherwise. (View, boolean) styles the system bars.
 */
public final class StatusBarStyler implements h3.a_2 {
    public final int kind;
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
                return U2.A_2.a;
            }
            default: {
                View view = (View) target;
                Context context = view.getContext();
                Activity activity;
                // Nothing changes if the view's context is not itself an Activity, or if its
                // window is null.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        if (Build.VERSION.SDK_INT >= 30) {
                            a1.o_2 viewCompat = new a1.o_2(view);
                            viewCompat.b = view;
                        }
                        f6.h_2 controller;
                        // API 30 and above uses a1.b0_2; older versions use a1.a0_2.
                        if (Build.VERSION.SDK_INT >= 30) {
                            controller = new a1.b0_2(window);
                        } else {
                            controller = new a1.a0_2(window);
                        }
                        boolean lightBars = !this.$dark;
                        controller.R(lightBars);
                        controller.Q(lightBars);
                        // Dark mode paints both bars rgb(33, 33, 33). Otherwise -1 is used, which
                        // is opaque white, 0xFFFFFFFF.
                        window.setStatusBarColor(this.$dark ? Color.rgb(33, 33, 33) : -1);
                        window.setNavigationBarColor(this.$dark ? Color.rgb(33, 33, 33) : -1);
                    }
                }
                return U2.A_2.a;
            }
        }
    }
}
