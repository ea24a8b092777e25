package app.mcp;

import app.chat.MidturnRequest;
import app.ui.Layouts;

/** An MCP question of a thread, answered through the request form of its mid-turn request. */
public final class McpQuestionForms {
    public static final void questionForm(MidturnRequest request, h3.c_2 onAnswer, G.p_2 composer, int changed) {
        composer.W(-412698254);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(request) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onAnswer) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 4.0F);
            Layouts.text("MCP 工具请求", true, composer);
            humanrequest.HumanRequestViews.requestForm(request, onAnswer, composer, (dirty & 14) | (dirty & 112));
            composer.p(true);
        }
        composer.t();
    }
}
