package widgets;

import K1.ModelInfo;
import material.TextComponents;
import runtime.MutableState;
import runtime.UiComposer;

/**
 * Label of a media provider card's remove button (kind 4). The first press only marks the
 * provider in nameState, so the label asks for confirmation while its id is marked.
 */
public final class ProviderButtonContent implements h3.f_2 {
    public final ModelInfo provider;
    public final int kind;
    public final MutableState nameState;

    public ProviderButtonContent(ModelInfo provider, int kind, MutableState nameState) {
        this.provider = provider;
        this.kind = kind;
        this.nameState = nameState;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            String label = i3.j_2.a(this.nameState.getValue(), this.provider.id) ? "确认删除" : "删除";
            TextComponents.text(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
