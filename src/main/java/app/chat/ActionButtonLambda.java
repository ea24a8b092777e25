/*
 * Supplies the text content drawn inside several composable slots, choosing the branch by the kind
 * value fixed at construction and reading the shared ValueState on every call to d, so each call
 * sees the state's current value. The row-scoped branches (kinds 0, 1, 5 and any other value), the
 * inner-field branches (2 and 3) and the list-item branch (4) each either skip their group or emit
 * one text call, and every branch returns Unit. ChatScreenLambda builds kind 0 around its error
 * state and hands it, wrapped by ComposableLambdas.create, to a text button.
 */
package app.chat;

import app.auth.Strings;
import helpers.SharedHelpers;
import layout.RowContent;
import lazy.ListItemScope;
import material.ColorLocals;
import material.ColorPalette;
import material.TextComponents;
import K1.OutputKind;
import kotlin.Unit;
import runtime.UiComposer;
import runtime.ValueState;
import text.TextUtils;
import ui.BaseModifier;
import units.TextSizes;

public final class ActionButtonLambda implements h3.f_2 {
    /**
     * Selects the switch branch in d. Values 0 through 5 have their own branches, and any other
     * value takes the default branch, which expects the state to hold an OutputKind.
     */
    public final int kind;
    /**
     * Read on each call rather than copied, so the label follows the state. The held type must
     * match the kind: String or null for 0, Boolean for 1 and 5, String for 2 to 4, and OutputKind
     * otherwise.
     */
    public final ValueState state;

    public ActionButtonLambda(ValueState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object d(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                RowContent TextButton = (RowContent) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(TextButton, "$this$TextButton");
                // Skip rule shared by the row branches. With flags 16, 16 & 17 is 16, so the group
                // is skipped when the composer allows it. With flags 0 or 17, the masked value
                // differs from 16 and the text is emitted.
                if ((flags & 17) == 16 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // A null state selects the first label and any non-null String selects the
                    // second, so the label only reflects whether a value is present, never the
                    // value itself.
                    TextComponents.text((String) this.state.getValue() == null ? "\u5bfc\u5165\u79c1\u94a5" : "\u5df2\u9009\u62e9\u79c1\u94a5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RowContent TextButton = (RowContent) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(TextButton, "$this$TextButton");
                if ((flags & 17) == 16 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // The Boolean state switches between two labels at size 11. A null state fails
                    // when it is unboxed, so this kind needs a Boolean at all times.
                    TextComponents.text(((Boolean) this.state.getValue()).booleanValue() ? "\u5df2\u590d\u5236" : "\u590d\u5236", null, 0L, TextSizes.of(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                h3.e_2 TextField = (h3.e_2) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(TextField, "inner");
                // When bits 2 and 4 are both clear, the branch fills them in itself by asking the
                // composer whether the inner callback changed. It records 4 if it changed and 2 if
                // it did not.
                if ((flags & 0x6) == 0) {
                    flags |= (composer.hasChanged(TextField) ? 4 : 2);
                }
                // Example: incoming flags 16 with an unchanged inner become 18, and 18 & 0x13 is
                // 18, so the group may be skipped. A changed inner gives 20, and 20 & 0x13 is 16,
                // so the content is emitted again.
                if ((flags & 0x13) == 18 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // The placeholder sits in its own fixed-key group, so the group structure is
                    // the same whether or not the placeholder is drawn.
                    composer.startGroup(-866192291);
                    // The placeholder shows only while the String state has length zero, at size
                    // 16 in the palette's placeholder colour. A null state would fail on length.
                    if (((String) this.state.getValue()).length() == 0) {
                        long l = TextSizes.of(16);
                        TextComponents.text("\u53d1\u9001\u6d88\u606f", null, ((ColorPalette) composer.readLocal(ColorLocals.palette)).placeholderColor, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    }
                    composer.endGroup(false);
                    // The inner content is emitted after the placeholder. Only bits 2, 4 and 8 of
                    // the flags (mask 0xE) are passed on to it.
                    TextField.e(composer, flags & 0xE);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                h3.e_2 TextField = (h3.e_2) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(TextField, "inner");
                if ((flags & 0x6) == 0) {
                    flags |= (composer.hasChanged(TextField) ? 4 : 2);
                }
                if ((flags & 0x13) == 18 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    composer.startGroup(-1382505608);
                    // Same steps as kind 2, but with a different group key, size 13 and a
                    // different placeholder label.
                    if (((String) this.state.getValue()).length() == 0) {
                        long l = TextSizes.of(13);
                        TextComponents.text("\u641c\u7d22\u5bf9\u8bdd", null, ((ColorPalette) composer.readLocal(ColorLocals.palette)).placeholderColor, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    }
                    composer.endGroup(false);
                    TextField.e(composer, flags & 0xE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ListItemScope LazyColumn = (ListItemScope) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(LazyColumn, "$this$item");
                if ((flags & 17) == 16 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // A blank state selects the first message and any other value selects the
                    // second.
                    String string = TextUtils.isBlank((String) this.state.getValue()) ? "\u5f00\u59cb\u4e00\u4e2a\u65b0\u5bf9\u8bdd" : "\u6ca1\u6709\u627e\u5230\u5bf9\u8bdd";
                    long l = TextSizes.of(13);
                    long color = ((ColorPalette) composer.readLocal(ColorLocals.palette)).placeholderColor;
                    BaseModifier companion = BaseModifier.INSTANCE;
                    // The message is drawn at size 13 in the palette's placeholder colour, with
                    // the base modifier passed through the layout helper with 12.
                    TextComponents.text(string, androidx.compose.foundation.layout.a_2.i(companion, 12), color, l, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                RowContent FilledTonalButton = (RowContent) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(FilledTonalButton, "$this$FilledTonalButton");
                if ((flags & 17) == 16 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // Same handling as kind 1, but at size 13 and with a different pair of labels.
                    TextComponents.text(((Boolean) this.state.getValue()).booleanValue() ? "\u6682\u505c" : "\u64ad\u653e", null, 0L, TextSizes.of(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowContent Button = (RowContent) p0;
                UiComposer composer = (UiComposer) p1;
                int flags = ((Number) p2).intValue();
                i3.j_2.e(Button, "$this$Button");
                if ((flags & 17) == 16 && composer.canSkip()) {
                    composer.skipGroup();
                } else {
                    // Builds the label by joining a fixed prefix, the category label that
                    // SharedHelpers derives from the OutputKind state, and a fixed suffix.
                    TextComponents.text(Strings.concat("+ \u6dfb\u52a0", SharedHelpers.categoryLabel((OutputKind) this.state.getValue()), "\u63d0\u4f9b\u5546"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
