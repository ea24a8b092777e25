/*
 * Captures a value, an extra object, a function block and a changed mask, and on e calls one of
 * five composable functions chosen by kind with the composer it receives. Kinds 0 to 3 go to
 * chatScreen, deviceItem, chatPanel and questionForm, and every other kind goes to authModePicker.
 * Each branch casts value, extra and block to the types its target needs, so a mismatch throws
 * ClassCastException only when e runs.
 */
package app.chat;

import oauth.AuthMode;
import components.ChatComponents;
import question.QuestionComposables;
import screen.ScreenComposables;

import kotlinx.serialization.json.JsonObject;

public final class ComposableRestarter implements h3.e_2 {
    public final int changed;
    public final kotlin.Function block;
    public final Object extra;
    public final Object value;
    public final int kind;

    public ComposableRestarter(Object value, Object extra, kotlin.Function block, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        this.block = block;
        this.changed = changed;
    }

    /**
     * The second constructor takes block as h3.a_2 and extra as a function, but it assigns the
     * same five fields, so both forms behave alike in e.
     */
    public ComposableRestarter(Object value, h3.a_2 block, kotlin.Function extra, int changed, int kind) {
        this.kind = kind;
        this.value = value;
        this.block = block;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        G.p_2 composer = (G.p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0: {
                // The lowest bit is set before G.d_2.X, so a stored changed of 6 goes in as 7.
                int $dirty = G.d_2.X(this.changed | 1);
                ScreenComposables.chatScreen((UiState) this.value, (ChatViewModel) this.extra, (h3.a_2) this.block, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int $dirty = G.d_2.X(this.changed | 1);
                ScreenComposables.deviceItem((Computer) this.value, (h3.a_2) this.block, (h3.e_2) this.extra, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int $dirty = G.d_2.X(this.changed | 1);
                ChatComponents.chatPanel((UiState) this.value, (OriaUiActions) this.extra, (h3.a_2) this.block, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                int $dirty = G.d_2.X(this.changed | 1);
                QuestionComposables.questionForm((PendingQuestion) this.value, (JsonObject) this.extra, (h3.c_2) this.block, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int $dirty = G.d_2.X(this.changed | 1);
                ChatComponents.authModePicker((AuthMode) this.value, (h3.a_2) this.block, (h3.c_2) this.extra, composer, $dirty);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
