package app.chat;

/**
 * Content of an item: kind 1 is an SSH shortcut button's label (three-argument button scope),
 * kind 12 a settings menu item's text (two-argument menu item text).
 */
public final class ItemContent implements h3.e_2, h3.f_2 {
    public final int kind;
    public final Object item;

    public ItemContent(Object item, int kind) {
        this.kind = kind;
        this.item = item;
    }

    public ItemContent(int kind, K1.MediaProtocol item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object e(Object arg0, Object arg1) {
        G.p_2 composer = (G.p_2) arg0;
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // A saved profile shows its name and a media protocol its label, as the selector button above the menu does.
            String text = this.item instanceof SshProfile ? ((SshProfile) this.item).name : this.item instanceof K1.MediaProtocol ? helpers.SharedHelpers.protocolLabel((K1.MediaProtocol) this.item) : String.valueOf(this.item);
            D.v3_2.b(text, null, 0L, this.kind == 1 ? j0.c_2.M(12) : 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120822);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        return e(arg1, arg2);
    }
}
