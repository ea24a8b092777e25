// Stand-in for activity-compose's DefaultActivityContentLayoutParams: the layout params setContent gives a new ComposeView
// (wrap content both ways).
package content;

import android.view.ViewGroup;

public final class ContentLayoutParams {
    public static final ViewGroup.LayoutParams DEFAULT = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    private ContentLayoutParams() {
    }
}
