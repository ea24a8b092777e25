/*
 * Draws the reply area for one human request by choosing among three exclusive branches in a fixed
 * order. A request with a closed status shows its status description and any stored
 * human_response. Otherwise, if a send state or detail is present, it shows a send-progress
 * message, the optional detail and an action button. Failing both, it shows the reply form bound
 * to onSubmit. Every branch draws inside the same enclosing content, which is set up before the
 * choice.
 */
package app.chat;

import humanrequest.HumanRequestViews;
import java.util.Set;
import kotlinx.serialization.json.JsonNull;

public final class ResponseStatusContent implements h3.e_2 {
    public final OwnerHumanRequest request;
    public final String sendState;
    public final String sendDetail;
    public final h3.a_2 onAction;
    public final h3.c_2 onSubmit;

    public ResponseStatusContent(OwnerHumanRequest request, String sendState, String sendDetail, h3.a_2 onAction, h3.c_2 onSubmit) {
        this.request = request;
        this.sendState = sendState;
        this.sendDetail = sendDetail;
        this.onAction = onAction;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        // The guard matches the label classes: a second argument whose low two bits equal 2, with
        // composer.B() true, skips all drawing and calls composer.P().
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            S.q_2 modifier = T3.d_2.Z(androidx.compose.foundation.layout.c_2.g(S.n_2.a, 0.0F, 520, 1), T3.d_2.S(composer));
            q.d_2 arrangement = q.l_2.a;
            q.v_2 measurePolicy = q.u_2.a(new q.i_2(8), S.b_2.p, composer, 6);
            int keyHash = composer.P;
            G.n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, modifier);
            r0.n_2 factory = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(factory);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, r0.i_2.e, measurePolicy);
            G.d_2.T(composer, r0.i_2.d, localMap);
            r0.h_2 setKeyHash = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                b.m_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            G.d_2.T(composer, r0.i_2.c, materialized);
            // statuses for which the request no longer accepts a reply
            Set<String> closedStatuses = V2.C_2.o1(new String[]{"answered", "closed", "expired", "cancelled", "superseded"});
            OwnerHumanRequest request = this.request;
            String sendState = this.sendState;
            String sendDetail = this.sendDetail;
            // Closed status is tested first, so a request with status answered shows the status
            // view even while sendState is sending.
            if (closedStatuses.contains(request.parse().status)) {
                composer.U(974297694);
                D.v3_2.b(JsonFields.INSTANCE.describeStatus(request.parse().status), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                kotlinx.serialization.json.JsonElement response = (kotlinx.serialization.json.JsonElement) request.raw.get("human_response");
                // A missing human_response key and an explicit JSON null are treated alike, so
                // neither draws a response block.
                if (response == null || (response instanceof JsonNull)) {
                    response = null;
                }
                if (response != null) {
                    A.t0.c(null, O.f_2.b(-554662616, new HumanResponseContent(response, 0), composer), composer, 48, 1);
                }
                composer.p(false);
            } else if (sendState != null || sendDetail != null) {
                composer.U(974582739);
                // Worked choice: sendState sending gives the submitting text and answered gives
                // the accepted text. Any other value gives the awaiting-confirmation text,
                // including null when only sendDetail is set.
                D.v3_2.b(i3.j_2.a(sendState, "sending") ? "正在提交回复…" : i3.j_2.a(sendState, "answered") ? "原请求已接受回复。" : "回复或请求状态待确认。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                composer.U(-1908219893);
                if (sendDetail != null) {
                    // The detail line is the only text here drawn with a style read through
                    // composer.k(D.C3_2.a).
                    D.v3_2.b(sendDetail, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65534);
                }
                composer.p(false);
                O.a_2 buttonContent = ChatComposables.actionButtonContent;
                // onAction is handed to D.O0.k together with ChatComposables.actionButtonContent,
                // so this branch offers the caller's action next to the status text.
                D.O0.k(onAction, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368, 510);
                composer.p(false);
            } else {
                composer.U(-1908215554);
                // The form gets a freshly parsed request and onSubmit; onAction is not used in
                // this branch.
                HumanRequestViews.requestForm(request.parse(), onSubmit, composer, 0);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.P();
        }
        return kotlin.Unit.INSTANCE;
    }
}
