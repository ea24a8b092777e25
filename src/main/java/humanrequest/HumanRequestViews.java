package humanrequest;

import app.chat.MidturnRequest;
import app.ui.Layouts;
import java.util.Iterator;
import kotlinx.serialization.json.JsonObject;

/**
 * Form of an open human request: the request's kind and method, one field per requested property
 * for a form request, and the accept and decline actions that send the built response.
 */
public final class HumanRequestViews {
    public static final void requestForm(MidturnRequest request, h3.c_2 onSubmit, G.p_2 composer, int changed) {
        composer.W(1702766123);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(request) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onSubmit) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            G.c0_2 values = Layouts.rememberValues(composer);
            G.c0_2 errorState = Layouts.rememberError(composer);
            h3.a_2 accept = Layouts.rememberSubmit(request, values, errorState, onSubmit, 1, composer);
            h3.a_2 decline = Layouts.rememberSubmit(request, values, errorState, onSubmit, 2, composer);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
            Layouts.title(i3.j_2.a(request.kind, "form") ? "需要填写信息" : i3.j_2.a(request.kind, "url") ? "需要打开链接" : "需要确认", composer);
            Layouts.text(request.method, true, composer);
            composer.U(1702781110);
            if (i3.j_2.a(request.kind, "form")) {
                Iterator names = requestedFields(request).iterator();
                while (names.hasNext()) {
                    String name = (String) names.next();
                    Layouts.field(name, name, values, false, null, composer);
                }
            }
            composer.p(false);
            Layouts.error(errorState, composer);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            Layouts.button("接受", accept, MidturnRequest.isAnswerable(request), composer);
            Layouts.button("拒绝", decline, MidturnRequest.isAnswerable(request), composer);
            composer.p(true);
            composer.p(true);
        }
        composer.t();
    }

    /** Property names of the request's requested schema, in schema order; none when absent. */
    public static final java.util.List requestedFields(MidturnRequest request) {
        java.util.ArrayList names = new java.util.ArrayList();
        Object schema = request.params.get("requestedSchema");
        if (schema instanceof JsonObject) {
            Object properties = ((JsonObject) schema).get("properties");
            if (properties instanceof JsonObject) {
                names.addAll(((JsonObject) properties).keySet());
            }
        }
        return names;
    }
}
