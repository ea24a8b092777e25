package files;

import activity.ResultStarter;
import kotlin.Unit;
import h3.Function0;

/**
 * Click action (kind 5) that opens the document picker for any file type.
 */
public final class FileWriteSpec implements Function0 {
    public final int kind;
    public final ResultStarter starter;

    public FileWriteSpec(int kind, ResultStarter starter) {
        this.kind = kind;
        this.starter = starter;
    }

    @Override
    public final Object invoke() {
        this.starter.launch(new String[]{"*/*"});
        return Unit.INSTANCE;
    }
}
