package app.form;

import app.ui.Layouts;
import app.ui.TextSlot;

/**
 * Single-line input field of the sign-in form with its placeholder; a masked field hides its text,
 * and onDone, when given, is offered as the confirm action beside the field.
 */
public final class TextFields {
    public static final void InputField(String value, h3.c_2 onValueChange, String placeholder, S.q_2 modifier, boolean masked, int imeAction, h3.a_2 onDone, G.p_2 composer, int changed, int defaults) {
        composer.W(1452391541);
        boolean isMasked = (defaults & 16) != 0 ? false : masked;
        h3.a_2 done = (defaults & 64) != 0 ? null : onDone;
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(value) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onValueChange) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(1452399122);
            boolean changedPlaceholder = composer.f(placeholder);
            Object remembered = composer.K();
            if (changedPlaceholder || remembered == G.l_2.a) {
                remembered = new O.a_2(1452399123, new TextSlot(placeholder, 1), false);
                composer.e0(remembered);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.U1.a(value, onValueChange, q.Q_2.a().d(modifier), false, false, null, null, (O.a_2) remembered, null, null, null, null, null, false, isMasked ? new G0.u_2() : null, null, null, true, 0, 0, null, null, null, composer, dirty & 126, 12582912, 0, 8241016);
            composer.U(1452410610);
            // Only the done IME action (7) gets the confirm action.
            if (done != null && imeAction == 7) {
                Layouts.button("确定", done, value.length() > 0, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        composer.t();
    }
}
