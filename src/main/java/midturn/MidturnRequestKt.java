package midturn;

import app.chat.MidturnRequest;
import app.chat.RetryRenderer;
import app.ui.Layouts;

/** Card of a mid-turn request: its status, and the request form while it can still be answered. */
public final class MidturnRequestKt {
    public static final void MidturnRequestCard(MidturnRequest request, h3.c_2 onSubmit, G.p_2 composer, int changed) {
        composer.W(-1183497231);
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
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12), 6.0F);
            Layouts.text("请求状态：" + request.status, true, composer);
            composer.U(-1183487440);
            if (MidturnRequest.isAnswerable(request)) {
                humanrequest.HumanRequestViews.requestForm(request, onSubmit, composer, dirty & 126);
            } else if (!request.remoteAnswerable) {
                Layouts.text("请在发起请求的设备上回复。", true, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new RetryRenderer(request, onSubmit, changed, 0);
        }
    }
}
