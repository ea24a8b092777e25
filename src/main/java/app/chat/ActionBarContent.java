/*
 * Renders an action bar whose button runs a ClearInputsAction built from the captured $onSave
 * callback and the seven form states. The button is enabled only when those states pass its enable
 * checks, and ButtonContent variant 0 supplies its label, which depends on whether $target is
 * null.
 */
package app.chat;

public final class ActionBarContent implements h3.e_2 {
    public final h3.i_2 $onSave;
    public final SshProfile $target;
    public final G.c0_2 $skillNameState;
    public final G.c0_2 $skillContentState;
    public final G.c0_2 $skillDescriptionState;
    public final G.c0_2 $commandState;
    public final G.c0_2 $descriptionState;
    public final G.c0_2 $argsState;
    public final G.c0_2 $envState;

    public ActionBarContent(h3.i_2 function7, G.c0_2 mutableState, G.c0_2 mutableState2, G.c0_2 mutableState3, G.c0_2 mutableState4, G.c0_2 mutableState5, G.c0_2 mutableState6, G.c0_2 mutableState7, SshProfile sshProfile) {
        this.$onSave = function7;
        this.$skillNameState = mutableState;
        this.$skillDescriptionState = mutableState2;
        this.$skillContentState = mutableState3;
        this.$commandState = mutableState4;
        this.$argsState = mutableState5;
        this.$envState = mutableState6;
        this.$descriptionState = mutableState7;
        this.$target = sshProfile;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // When the low two bits of the changed flag equal 2 and B() returns true, the body is
        // skipped through P() and nothing is rebuilt.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            composer.U(-1806843430);
            boolean zChanged = composer.f(this.$onSave);
            Object remembered = composer.K();
            // The ClearInputsAction is cached in the slot read by K(). It is rebuilt only when f
            // reports that $onSave changed or the slot still holds the G.l_2.a sentinel, so the
            // action keeps its identity across passes with the same callback.
            if (zChanged || remembered == G.l_2.a) {
                remembered = new ClearInputsAction(this.$onSave, this.$skillNameState, this.$skillDescriptionState, this.$skillContentState, this.$commandState, this.$argsState, this.$envState, this.$descriptionState);
                composer.e0(remembered);
            }
            h3.a_2 function0 = (h3.a_2) remembered;
            composer.p(false);
            // The button is enabled only when name, description and command each fail the E0 check
            // and either args is non-empty or env is non-null. For example, args "" with env null
            // disables it even when the other three are filled.
            D.O0.k(function0, null, !q3.o_2.E0((String) this.$skillNameState.getValue()) && !q3.o_2.E0((String) this.$skillDescriptionState.getValue()) && !q3.o_2.E0((String) this.$commandState.getValue()) && (((String) this.$argsState.getValue()).length() > 0 || (String) this.$envState.getValue() != null), null, null, null, null, null, null, O.f_2.b(1960527686, new ButtonContent(this.$target, 0), composer), composer, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
