// Stand-in for activity-compose's ManagedActivityResultLauncher (minified; activity-compose is not on the class path):
// the launcher rememberLauncherForActivityResult hands out, handing each launch on to the activity's registered launcher.
package c;

import activity.ResultStarter;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class e_2<I> extends ResultStarter<I> {
    private final ActivityResultLauncher<I> launcher;
    private final ActivityResultContract<I, ?> contract;

    public e_2(ActivityResultLauncher<I> launcher, ActivityResultContract<I, ?> contract) {
        this.launcher = launcher;
        this.contract = contract;
    }

    /** launch(input) as the code calls it. */
    public void a(I input) {
        launch(input);
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return contract;
    }
}
