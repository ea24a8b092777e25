package helpers;

import app.syvara.mobile.MainActivity;
import h3.Function0;

/**
 * Initializer of MainActivity's lazy view model (kind 4): resolves the ChatViewModel through the
 * activity's ViewModelProvider on first use.
 */
public final class FileWriteSpec implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public FileWriteSpec(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return MainActivity.createModel(this.activity);
    }
}
