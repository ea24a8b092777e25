// Stand-in for androidx.activity's SystemBarStyle.Companion default dark-mode detector (the library's internal lambda
// that SystemBarStyle.auto uses). detectDarkMode hands on that same library object.
package activity;

import android.content.res.Resources;
import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

public final class SystemBarStyleCompanion {
    public static final Function1<Resources, Boolean> detectDarkMode = SystemBarStyle.auto(0, 0).getDetectDarkMode$activity_release();

    private SystemBarStyleCompanion() {
    }
}
