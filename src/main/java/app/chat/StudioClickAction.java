package app.chat;

/**
 * The click handler of a menu or sheet row, chosen by kind: it closes the menu or sheet whose open state it holds,
 * then runs the row's action. Kind 0 holds the ChatViewModel (file row of the settings sheet); every other kind holds
 * the OriaUiActions of the screen.
 */
public final class StudioClickAction implements h3.Function0 {
    public final int kind;
    public final Object target;
    public final G.c0_2 open;

    public StudioClickAction(Object target, G.c0_2 open, int kind) {
        this.kind = kind;
        this.target = target;
        this.open = open;
    }

    @Override
    public final Object invoke() {
        this.open.setValue(Boolean.FALSE);
        if (this.kind == 0) {
            ((ChatViewModel) this.target).openSection("files", null);
            return kotlin.Unit.INSTANCE;
        }
        OriaUiActions actions = (OriaUiActions) this.target;
        switch (this.kind) {
            case 3:
                actions.addFile.a();
                break;
            case 4:
                actions.files.a();
                break;
            case 5:
            case 14:
                actions.tools.a();
                break;
            case 6:
                actions.chooseFollowupBehavior.g("steer");
                break;
            case 7:
                actions.chooseFollowupBehavior.g("queue");
                break;
            case 8:
                actions.refreshModels.a();
                break;
            case 9:
            case 12:
                actions.computers.a();
                break;
            case 10:
                actions.openAuthModeSwitcher.a();
                break;
            case 11:
                actions.work.a();
                break;
            case 13:
                actions.openMediaProviders.a();
                break;
            default:
                actions.settings.a();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
