/*
 * Draws a single text label whose wording depends on the state of target. Each kind reads one
 * property, picks or builds a string and hands it, with fixed style arguments, to D.v3_2.b. Kind 3
 * is the exception: it calls target's own e method instead.
 */
package app.chat;

/**
 * One callback type serves seven buttons and labels, chosen by kind. The runtime type of target
 * must match the kind: FlatRequestForm for 0, HistoryUi for 1, UiState for 2, O.a_2 for 3, a JSON
 * object for 4, StudioUiState for 5, and MediaProtocol otherwise. A mismatched pair fails with a
 * ClassCastException on first render.
 */
public final class FormButtonLambda implements h3.f_2 {
    public final int kind;
    public final Object target;

    public FormButtonLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object changed) {
        // Every kind opens with the same guard: when changed masked with 0x11 equals 16 and
        // composer.B() returns true, composer.P() is called and no label is drawn.
        switch (this.kind) {
            case 0:
                G.p_2 composer = (G.p_2) obj2;
                int intValue = ((Number) changed).intValue();
                if ((intValue & 0x11) == 16 && composer.B()) {
                    composer.P();
                } else {
                    // An empty field list shows "确认" (confirm); a form with fields shows "提交表单"
                    // (submit form).
                    D.v3_2.b(((FlatRequestForm) this.target).fields.isEmpty() ? "确认" : "提交表单", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                G.p_2 composer2 = (G.p_2) obj2;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 0x11) == 16 && composer2.B()) {
                    composer2.P();
                } else {
                    // While loading, the label reads "正在读取…" (reading); otherwise it reads "更早的消息"
                    // (earlier messages). j0.c_2.M(12) fills the fourth argument, and 3072 goes in
                    // the first flag slot.
                    D.v3_2.b(((HistoryUi) this.target).loading ? "正在读取…" : "更早的消息", null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                G.p_2 composer3 = (G.p_2) obj2;
                int intValue3 = ((Number) changed).intValue();
                if ((intValue3 & 0x11) == 16 && composer3.B()) {
                    composer3.P();
                } else {
                    // The text comes from V2.l_2.z0 over toolStates with a newline separator
                    // argument. The third argument is the s field read from composer.k(D.a0_2.a),
                    // with j0.c_2.M values 11 and 18 in the fourth and eleventh slots.
                    D.v3_2.b(V2.l_2.z0(((UiState) this.target).toolStates, "\n", null, null, null, 62), null, ((D.Y_2) composer3.k(D.a0_2.a)).s, j0.c_2.M(11), null, null, null, 0L, null, null, j0.c_2.M(18), 0, false, 0, 0, null, null, composer3, 3072, 6, 130034);
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                G.p_2 composer4 = (G.p_2) obj2;
                int intValue4 = ((Number) changed).intValue();
                if ((intValue4 & 0x11) == 16 && composer4.B()) {
                    composer4.P();
                } else {
                    ((O.a_2) this.target).e(composer4, 6);
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                G.p_2 composer5 = (G.p_2) obj2;
                int intValue5 = ((Number) changed).intValue();
                if ((intValue5 & 0x11) == 16 && composer5.B()) {
                    composer5.P();
                } else {
                    // The label is the JSON object's "label" string, or empty when
                    // getStringOrDefault finds none.
                    D.v3_2.b(AuthJsonKt.getStringOrDefault("label", "", (kotlinx.serialization.json.JsonObject) this.target), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                G.p_2 composer6 = (G.p_2) obj2;
                int intValue6 = ((Number) changed).intValue();
                if ((intValue6 & 0x11) == 16 && composer6.B()) {
                    composer6.P();
                } else {
                    // downloadBusy switches the label between "正在保存…" (saving) and "保存文件" (save
                    // file).
                    D.v3_2.b(((StudioUiState) this.target).downloadBusy ? "正在保存…" : "保存文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            default:
                G.p_2 composer7 = (G.p_2) obj2;
                int intValue7 = ((Number) changed).intValue();
                if ((intValue7 & 0x11) == 16 && composer7.B()) {
                    composer7.P();
                } else {
                    // Prefixes "协议：" (protocol:) to the text that
                    // helpers.SharedHelpers.protocolLabel returns for the target.
                    D.v3_2.b("协议：".concat(helpers.SharedHelpers.protocolLabel((K1.MediaProtocol) this.target)), null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 3072, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
