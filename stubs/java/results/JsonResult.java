package results;

/* Stands for kotlin.Unit under a readable holder name: instance is Unit.INSTANCE. */
public final class JsonResult {
    public static final kotlin.Unit instance = kotlin.Unit.INSTANCE;

    private JsonResult() {
    }
}
