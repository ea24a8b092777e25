package app.chat;

/**
 * Click on an item of the thinking-effort menu (kind 12): the effort level goes to the screen's chooseThinking
 * action and the menu closes.
 */
public final class ModelPickerHandler implements h3.a_2 {
    public final int kind;
    public final OriaUiActions actions;
    public final G.c0_2 menuOpen;
    public final String value;

    public ModelPickerHandler(int kind, OriaUiActions actions, G.c0_2 menuOpen, String value) {
        this.kind = kind;
        this.actions = actions;
        this.menuOpen = menuOpen;
        this.value = value;
    }

    @Override
    public final Object a() {
        this.menuOpen.setValue(Boolean.FALSE);
        this.actions.chooseThinking.g(this.value);
        return kotlin.Unit.INSTANCE;
    }
}
