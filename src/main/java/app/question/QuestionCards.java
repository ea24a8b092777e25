package app.question;

import app.chat.AuthJsonKt;
import app.chat.PendingQuestion;
import app.chat.ScreenContentLambda;
import app.ui.BoundAction;
import app.ui.Layouts;

/**
 * Card of a pending question in the question list: its text and detail, the answer and skip
 * actions, and a select action that opens the question by its id.
 */
public final class QuestionCards {
    public static final void PendingQuestionCard(PendingQuestion question, String detail, h3.a_2 primaryAction, h3.a_2 secondaryAction, h3.c_2 selectAction, G.p_2 composer, int changed) {
        composer.W(-293340770);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(question) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(detail) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(-293333917);
            boolean changedSelect = composer.h(selectAction) | composer.f(question);
            Object remembered = composer.K();
            if (changedSelect || remembered == G.l_2.a) {
                remembered = new BoundAction(selectAction, question.getId());
                composer.e0(remembered);
            }
            h3.a_2 onSelect = (h3.a_2) remembered;
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12), 6.0F);
            Layouts.title(AuthJsonKt.getStringOrDefault("question", "待回答的问题", question.raw), composer);
            composer.U(-293324470);
            if (detail != null) {
                Layouts.text(detail, true, composer);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            Layouts.button("回答", primaryAction, true, composer);
            Layouts.button("跳过", secondaryAction, true, composer);
            Layouts.button("查看", onSelect, true, composer);
            composer.p(true);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda(question, detail, primaryAction, secondaryAction, selectAction, changed);
        }
    }
}
