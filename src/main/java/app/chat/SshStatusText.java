/*
 * Draws one text or icon from a shared UiState, chosen by kind. Kind 0 shows the SSH status line
 * and kind 1 the terminal output box. Kinds 2 and 4 show a check icon under opposite conditions,
 * and kind 3 shows a computer icon tinted by remoteControlOptIn. Any other kind draws a caption
 * built from isApiOnly, authMode and remoteControlOptIn. Every branch begins with the same skip
 * test on the flag word and returns Unit.
 */
package app.chat;

import oauth.AuthMode;

/**
 * Each kind draws one piece of the SSH or status UI from the same UiState.
 */
public final class SshStatusText implements h3.e_2 {
    public final int kind;
    public final UiState state;

    public SshStatusText(UiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                G.p_2 composer = (G.p_2) obj;
                // When the flag word masked by 3 equals 2 (for example 2 or 10) and composer.B()
                // is true, only composer.P() runs. Each kind below repeats this test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // The fixed prefix is joined to sshStatus through A.m_2.q, so the text changes
                    // with every status update.
                    D.v3_2.b(A.m_2.q("SSH \u7ec8\u7aef \u00b7 ", this.state.sshStatus), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    String output = this.state.terminal;
                    // Only an empty string is replaced by the fixed hint. Output made only of
                    // spaces or newlines counts as non-empty and is shown as it is.
                    String shownText = output.length() == 0 ? "\u8fde\u63a5\u540e\u53ef\u8f93\u5165\u8fdc\u7aef\u547d\u4ee4" : output;
                    S.q_2 terminalModifier = T3.d_2.G(T3.d_2.Z(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.a, 200, 400), Z.I_2.d(4279571733L), Z.I_2.a), 8), T3.d_2.S(composer)), T3.d_2.S(composer));
                    F0.m_2 monospace = F0.r_2.c;
                    long size = j0.c_2.M(12);
                    // The text colour and the monospace family are fixed, independent of the theme
                    // used elsewhere in this file.
                    D.v3_2.b(shownText, terminalModifier, Z.I_2.d(4292143572L), size, null, null, monospace, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 130992);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    UiState chatUiState = this.state;
                    Conversation agentProfile = chatUiState.selected;
                    // Kinds 2 and 4 test opposite conditions, so for any state exactly one of them
                    // shows the check icon. A thread with no selection counts as not "code".
                    if (!i3.j_2.a(agentProfile != null ? agentProfile.mode : null, "code") || !chatUiState.remoteControlOptIn) {
                        // For example, mode "code" with remoteControlOptIn false draws the check
                        // here. Any other mode draws it whatever the opt-in value is.
                        j0.c_2.c(Icon.Check, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 17), 0L, composer, 54, 4);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Icon icon = Icon.Computer;
                    S.q_2 iconModifier = androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18);
                    long tint;
                    // The tint follows isRemoteControlPermitted. Each path opens its own group, and
                    // the single composer.p(false) below closes it.
                    if (this.state.remoteControlOptIn) {
                        composer.U(524062084);
                        // Opted in, the tint is theme field q. Opted out, it is field s, which is
                        // also the caption colour in the default kind.
                        tint = ((D.Y_2) composer.k(D.a0_2.a)).q;
                    } else {
                        composer.U(524063403);
                        tint = ((D.Y_2) composer.k(D.a0_2.a)).s;
                    }
                    composer.p(false);
                    j0.c_2.c(icon, iconModifier, tint, composer, 54, 0);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    UiState chatUiState = this.state;
                    Conversation agentProfile = chatUiState.selected;
                    // The check appears only for mode "code" with opt-in true. A code thread with
                    // remote control opted out shows nothing here, while kind 2 draws its check.
                    if (i3.j_2.a(agentProfile != null ? agentProfile.mode : null, "code") && chatUiState.remoteControlOptIn) {
                        j0.c_2.c(Icon.Check, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 17), 0L, composer, 54, 4);
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                G.p_2 composer = (G.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.P();
                } else {
                    UiState chatUiState = this.state;
                    String title;
                    // The API-only state takes precedence over both the auth mode and the
                    // remote-control status.
                    if (chatUiState.isApiOnly()) {
                        title = "\u4ec5\u672c\u5730 API \u00b7 \u96f6\u4e91\u7aef\u9694\u79bb";
                    } else {
                        AuthMode authMode = chatUiState.authMode;
                        String modeTitle;
                        // Ordinals 0, 1 and 2 each map to a fixed title. Any other ordinal throws
                        // NoWhenBranchMatchedException, so adding an AuthMode constant needs a
                        // case here.
                        switch (authMode.ordinal()) {
                            case 0:
                                modeTitle = "OAuth \u4e91\u7aef";
                                break;
                            case 1:
                                modeTitle = "\u6df7\u5408\u6a21\u5f0f";
                                break;
                            case 2:
                                modeTitle = "\u96f6\u4e91\u7aef\u672c\u5730";
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // One of two suffixes is appended, chosen by isRemoteControlPermitted.
                        title = chatUiState.remoteControlOptIn ? modeTitle.concat(" \u00b7 \u8fdc\u63a7\u5df2\u5f00\u542f") : modeTitle.concat(" \u00b7 \u8fdc\u63a7\u672a\u5f00\u542f");
                    }
                    long size = j0.c_2.M(11);
                    long color = ((D.Y_2) composer.k(D.a0_2.a)).s;
                    // The caption is drawn with a_2.j(S.n_2.a, 12, 4) as its modifier and theme
                    // field s as its colour.
                    D.v3_2.b(title, androidx.compose.foundation.layout.a_2.j(S.n_2.a, 12, 4), color, size, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
