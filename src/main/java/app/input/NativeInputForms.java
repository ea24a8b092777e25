package app.input;

import app.chat.AuthJsonKt;
import app.chat.PendingQuestion;
import app.ui.Layouts;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Native input request of a tool: the tool's prompt from its arguments, one answer field and the
 * submit that sends {"answer": text}; a request that asks questions by id (params.questions) gets a
 * field per question and sends {"answers": {id: text}}. Submit waits until every answer is typed.
 */
public final class NativeInputForms {
    public static final void inputForm(PendingQuestion question, JsonObject args, h3.c_2 onAnswer, G.p_2 composer, int changed) {
        composer.W(1351377372);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(question) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(args) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onAnswer) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            G.c0_2 values = Layouts.rememberValues(composer);
            G.c0_2 errorState = Layouts.rememberError(composer);
            List<JsonObject> asked = new ArrayList<>();
            JsonElement questions = (JsonElement) args.get("questions");
            if (questions instanceof JsonArray) {
                for (JsonElement item : (JsonArray) questions) {
                    if (item instanceof JsonObject && !AuthJsonKt.getStringOrDefault("id", "", (JsonObject) item).isEmpty()) {
                        asked.add((JsonObject) item);
                    }
                }
            }
            h3.c_2 send = asked.isEmpty() ? onAnswer : answers -> onAnswer.g(AuthJsonKt.jsonObjectOf(new kotlin.Pair("answers", answers)));
            h3.a_2 submit = Layouts.rememberSubmit(question, values, errorState, send, 3, composer);
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 8.0F);
            String prompt = AuthJsonKt.getStringOrDefault("prompt", AuthJsonKt.getStringOrDefault("message", "工具需要输入", args), args);
            Layouts.text(prompt, false, composer);
            boolean complete = true;
            Map typed = (Map) values.getValue();
            if (asked.isEmpty()) {
                Layouts.field("answer", "回复", values, false, null, composer);
                complete = typed.get("answer") != null && !((String) typed.get("answer")).isBlank();
            }
            for (JsonObject item : asked) {
                String id = AuthJsonKt.getStringOrDefault("id", "", item);
                Layouts.field(id, AuthJsonKt.getStringOrDefault("question", id, item), values, false, null, composer);
                complete &= typed.get(id) != null && !((String) typed.get(id)).isBlank();
            }
            Layouts.error(errorState, composer);
            Layouts.button("提交", submit, complete, composer);
            composer.p(true);
        }
        composer.t();
    }
}
