/*
 * Button content composed through d(), which receives the button scope, a composer and a change
 * mask. Kind 0 draws a fixed prefix followed by label, passing 13 through j0.c_2.M as the fourth
 * argument of D.v3_2.b. Any other kind swaps the action names accept, cancel and decline for fixed
 * localized labels and draws any other label unchanged.
 */
package app.chat;

public final class ProtocolButtonContent implements h3.f_2 {
    public final int kind;
    public final String label;

    public ProtocolButtonContent(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        String text;
        G.p_2 composer;
        switch (kind) {
            case 0: {
                q.Q_2 scope = (q.Q_2) scopeArg;
                composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                // Skip recomposition when the inputs are unchanged
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    text = "协议：" + this.label;
                    D.v3_2.b(text, null, 0L, j0.c_2.M(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }

                // Unit is returned whether the text was drawn or the work skipped.
                return kotlin.Unit.INSTANCE;
            }
            default: {
                q.Q_2 scope = (q.Q_2) scopeArg;
                composer = (G.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                // Same skip test as kind 0: of bits 0 and 4 (mask 17) only bit 4 may be set, and
                // composer.B() must hold; e.g. changed 16 can skip, while 17 or 0 always draws.
                if ((changed & 17) == 16 && composer.B()) {
                    composer.P();
                } else {
                    String action = this.label;
                    // Known actions get a localized label, others are shown as they are
                    switch (action.hashCode()) {
                        // Matching the hash and then confirming with equals means a different
                        // string that shares one of these hashes still falls through to its raw
                        // label.
                        case -1423461112:
                            text = action;
                            if (action.equals("accept")) {
                                text = "允许本次";
                            }
                            break;
                        case -1367724422:
                            text = action;
                            if (action.equals("cancel")) {
                                text = "取消请求";
                            }
                            break;
                        case 1542349558:
                            text = action;
                            if (action.equals("decline")) {
                                text = "拒绝";
                            }
                            break;
                        default:
                            text = action;
                    }

                    // Differs from the kind 0 call in the fourth argument (0) and in the two flag
                    // integers (0 and 131070 against 3072 and 131062).
                    D.v3_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
