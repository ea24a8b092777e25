package app.auth;

import app.chat.ComposableWrapper;
import app.chat.FlatRequestField;
import app.chat.FlatRequestForm;
import app.ui.Layouts;

/**
 * Inputs of a flat request form: one text field per form field (title, else name; required fields
 * marked), the form's error line and the submit button that sends the built content.
 */
public final class AuthInputsKt {
    public static final void AuthInputs(FlatRequestForm form, h3.c_2 onSubmit, G.p_2 composer, int changed) {
        composer.W(-1916243066);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(form) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onSubmit) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            G.c0_2 values = Layouts.rememberValues(composer);
            G.c0_2 errorState = Layouts.rememberError(composer);
            h3.a_2 submit = Layouts.rememberSubmit(form, values, errorState, onSubmit, 0, composer);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
            for (FlatRequestField field : (Iterable<FlatRequestField>) form.fields) {
                String label = field.title != null ? field.title : field.name;
                Layouts.field(field.name, field.required ? label + " *" : label, values, false, null, composer);
                composer.U(-1916230012);
                if (field.description != null) {
                    Layouts.text(field.description, true, composer);
                }
                composer.p(false);
            }
            Layouts.error(errorState, composer);
            Layouts.button("提交", submit, true, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 1, form, onSubmit);
        }
    }
}
