package question;

import app.chat.AuthJsonKt;
import app.chat.ComposableRestarter;
import app.chat.PendingPromptCard;
import app.chat.PendingQuestion;
import app.ui.Layouts;
import kotlinx.serialization.json.JsonObject;

/** A pending question of a thread as a card with its draft answer, and as a schema form. */
public final class QuestionComposables {
    /**
     * The question's card: its header, prompt and the answer controls of its kind (answers go through onChange),
     * and while an answer is on its way (draft is its send state) the refresh and, when retryable, the resend actions.
     */
    public static final void questionCard(PendingQuestion question, String draft, h3.a_2 onFirstMessage, h3.a_2 onSubmit, h3.c_2 onChange, G.p_2 composer, int changed) {
        composer.W(-626408917);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(question) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(draft) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            // The card's body (PendingPromptCard) over the question's request: where it came from, its parameters and its method.
            JsonObject request = AuthJsonKt.getOrCreateObject("request", question.raw);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12), 8.0F);
            new PendingPromptCard(question, AuthJsonKt.getOrCreateObject("canonical_origin", request), draft, onFirstMessage, onSubmit, onChange,
                    AuthJsonKt.getOrCreateObject("params", request), AuthJsonKt.getStringOrDefault("method", "", request)).d(q.w_2.a, composer, 0);
            composer.p(true);
        }
        composer.t();
    }

    /** One field per property of the question's schema; submit sends the entered values. */
    public static final void questionForm(PendingQuestion question, JsonObject schema, h3.c_2 onSubmit, G.p_2 composer, int changed) {
        composer.W(1974402660);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(question) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(schema) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onSubmit) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            G.c0_2 values = Layouts.rememberValues(composer);
            G.c0_2 errorState = Layouts.rememberError(composer);
            h3.a_2 submit = Layouts.rememberSubmit(question, values, errorState, onSubmit, 3, composer);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
            Object properties = schema.get("properties");
            composer.U(1974412500);
            if (properties instanceof JsonObject) {
                for (String name : ((JsonObject) properties).keySet()) {
                    Layouts.field(name, name, values, false, null, composer);
                }
            } else {
                Layouts.field("answer", "回答", values, false, null, composer);
            }
            composer.p(false);
            Layouts.error(errorState, composer);
            Layouts.button("提交", submit, true, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableRestarter(question, schema, onSubmit, changed, 3);
        }
    }
}
