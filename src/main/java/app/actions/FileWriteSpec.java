package app.actions;

/**
 * Click action of the model menu (kind 8): opens the model provider settings through the screen's actions.
 */
public final class FileWriteSpec implements h3.a_2 {
    public final int kind;
    public final app.chat.OriaUiActions actions;

    public FileWriteSpec(int kind, app.chat.OriaUiActions actions) {
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public final Object a() {
        this.actions.openModelProviders.a();
        return kotlin.Unit.INSTANCE;
    }
}
