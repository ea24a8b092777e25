// Stand-in name for androidx.activity's ActivityResultLauncher (the type the app's composables take a launcher as): a
// thin alias of the real class, so any launcher that extends it is a real ActivityResultLauncher.
package activity;

import androidx.activity.result.ActivityResultLauncher;

public abstract class ResultStarter<I> extends ActivityResultLauncher<I> {
}
