package widgets;

import K1.OutputKind;
import material.TextComponents;
import runtime.MutableState;
import runtime.UiComposer;

/** Label of the add-provider button (kind 6), naming the media category selected in categoryState. */
public final class AddProviderLabel implements h3.f_2 {
    public final MutableState categoryState;
    public final int kind;

    public AddProviderLabel(MutableState categoryState, int kind) {
        this.categoryState = categoryState;
        this.kind = kind;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        if ((((Number) changedArg).intValue() & 17) == 16 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            OutputKind category = (OutputKind) this.categoryState.getValue();
            String name = category == OutputKind.IMAGE ? "图像" : category == OutputKind.MUSIC ? "音乐" : "语音";
            TextComponents.text("+ 添加" + name + "接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
