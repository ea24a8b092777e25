package app.chat;

// Recomposes the provider settings dialog with its captured arguments and changed flags.
public final class StudioRunner implements h3.e_2 {
    public final DeviceModelProviderDoc doc;
    public final h3.a_2 onDismiss;
    public final h3.c_2 onSave;
    public final h3.f_2 onProbe;
    public final boolean isDraft;
    public final boolean includeModels;
    public final int $changed;

    public StudioRunner(DeviceModelProviderDoc doc, h3.a_2 onDismiss, h3.c_2 onSave, h3.f_2 onProbe, boolean isDraft, boolean includeModels, int changed) {
        this.doc = doc;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onProbe = onProbe;
        this.isDraft = isDraft;
        this.includeModels = includeModels;
        this.$changed = changed;
    }

    @Override
    public final Object e(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The lowest bit is set on the captured changed flags, as for every restart of a group.
        ProviderSupport.showProviderDialog(this.doc, this.onDismiss, this.onSave, this.onProbe, this.isDraft, this.includeModels, (G.p_2) composer, G.d_2.X(this.$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
