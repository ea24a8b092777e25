package app.chat;

import java.util.ArrayList;

/**
 * Remove button of a provider card: the first press marks the provider, the second (while it is marked) hands the
 * document without it to onChange, clears the mark and leaves the form if it was editing that provider.
 */
public final class ProviderSelectAction implements h3.a_2 {
    public final DeviceModelProvider provider;
    public final DeviceModelProviderDoc config;
    public final h3.c_2 onChange;
    public final G.c0_2 mark;
    public final G.c0_2 editingId;

    public ProviderSelectAction(DeviceModelProvider provider, DeviceModelProviderDoc config, h3.c_2 onChange, G.c0_2 mark, G.c0_2 editingId) {
        this.provider = provider;
        this.config = config;
        this.onChange = onChange;
        this.mark = mark;
        this.editingId = editingId;
    }

    @Override
    public final Object a() {
        if (!i3.j_2.a(this.mark.getValue(), this.provider.id)) {
            this.mark.setValue(this.provider.id);
            return kotlin.Unit.INSTANCE;
        }
        ArrayList kept = new ArrayList();
        for (Object entry : this.config.providers) {
            if (!i3.j_2.a(((DeviceModelProvider) entry).id, this.provider.id)) {
                kept.add(entry);
            }
        }
        this.mark.setValue(null);
        if (i3.j_2.a(this.editingId.getValue(), this.provider.id)) {
            this.editingId.setValue(null);
        }
        this.onChange.g(DeviceModelProviderDoc.copy(this.config, 0, null, kept, null, 11));
        return kotlin.Unit.INSTANCE;
    }
}
