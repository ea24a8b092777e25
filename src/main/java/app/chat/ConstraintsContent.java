/*
 * Lays out the chat screen inside a width-aware container. It measures the available width, keeps
 * a remembered panel-visibility state, and builds two slot lambdas: a side panel and the main chat
 * content. Both slots share that state and the wide flag. At a width of 840 or more the slots sit
 * side by side in a row, with the panel at width 260 and shown only while panelVisible is true.
 * Below 840 both slots are handed to D.J1_2.c together with the scaffold state.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

public final class ConstraintsContent implements h3.f_2 {
    public final D.u0_2 $scaffoldState;
    public final UiState $appState;
    public final OriaUiActions $callbacks;
    /**
     * Despite its name this holds a coroutine scope, and it is passed on to both slot lambdas.
     */
    public final kotlinx.coroutines.CoroutineScope $sheetState;
    public final HistoryUi $listState;
    public final D.Y2_2 $refreshState;

    public ConstraintsContent(D.u0_2 scaffoldState, UiState appState, OriaUiActions callbacks, kotlinx.coroutines.CoroutineScope sheetState, HistoryUi listState, D.Y2_2 refreshState) {
        this.$scaffoldState = scaffoldState;
        this.$appState = appState;
        this.$callbacks = callbacks;
        this.$sheetState = sheetState;
        this.$listState = listState;
        this.$refreshState = refreshState;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        q.t_2 scope = (q.t_2) obj;
        G.p_2 composer = (G.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        i3.j_2.e(scope, "$this$BoxWithConstraints");
        // When neither the 2 bit nor the 4 bit of the flags is set, they are filled in here: 4
        // when composer.f(scope) returns true, otherwise 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.f(scope) ? 4 : 2;
        }
        // Work is skipped only when the flags masked with 19 equal 18 and composer.B() is true.
        // For example, flags of 2 from the step above give 2 & 19 = 2, so the layout is built.
        if ((intValue & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            long constraints = scope.b;
            // If M0.a_2.d(constraints) is false, maxWidth becomes positive infinity, which
            // Float.compare ranks above 840, so the wide layout is chosen.
            float maxWidth = M0.a_2.d(constraints) ? scope.a.p0(M0.a_2.h(constraints)) : Float.POSITIVE_INFINITY;
            // The side panel is laid out next to the content from 840 dp upwards
            boolean wide = Float.compare(maxWidth, 840) >= 0;
            Object[] inputs = new Object[0];
            // The initializer is built and stored with e0 only when K() returns the G.l_2.a
            // marker, and later passes reuse the stored object. This U call is closed by the
            // p(false) two steps below.
            composer.U(1953436495);
            Object remembered = composer.K();
            if (remembered == G.l_2.a) {
                remembered = new G3.i_2(12);
                composer.e0(remembered);
            }
            h3.a_2 init = (h3.a_2) remembered;
            composer.p(false);
            // panelVisible starts from what that initializer yields and is later read as a Boolean
            // to show or hide the side panel.
            G.c0_2 panelVisible = (G.c0_2) j0.c_2.f0(inputs, null, init, composer, 3072, 6);
            UiState appState = this.$appState;
            OriaUiActions callbacks = this.$callbacks;
            kotlinx.coroutines.CoroutineScope sheetState = this.$sheetState;
            D.u0_2 scaffoldState = this.$scaffoldState;
            // Both slots are built before the width branch, so the wide and narrow layouts receive
            // the same two lambdas with the same wide flag and panelVisible state.
            O.a_2 sidePanel = O.f_2.b(-1809410729, new ItemContentComposable(appState, callbacks, wide, panelVisible, sheetState, scaffoldState), composer);
            O.a_2 mainContent = O.f_2.b(-813852632, new ChatPanelContent(appState, callbacks, wide, panelVisible, sheetState, scaffoldState, this.$listState, this.$refreshState), composer);
            if (wide) {
                composer.U(1953507050);
                S.n_2 baseModifier = S.n_2.a;
                FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
                // In this branch each U call is closed by p(false), and each node opened by Y is
                // closed by p(true). The row, the panel box and the content box all repeat the
                // same sequence: Y, create or h0, measure policy, locals, hash, then modifier.
                q.P_2 rowPolicy = q.O_2.a(q.l_2.a, S.b_2.l, composer, 0);
                int rowHash = composer.P;
                G.n0_2 rowLocals = composer.m();
                S.q_2 rowModifier = S.a_2.d(composer, fillMaxSize);
                r0.j_2.B1.getClass();
                r0.n_2 nodeFactory = r0.i_2.b;
                composer.Y();
                // The node is created from nodeFactory when O_3 is set; otherwise h0 is called
                // instead.
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                r0.h_2 setMeasurePolicy = r0.i_2.e;
                G.d_2.T(composer, setMeasurePolicy, rowPolicy);
                r0.h_2 setLocals = r0.i_2.d;
                G.d_2.T(composer, setLocals, rowLocals);
                r0.h_2 setHash = r0.i_2.f;
                // The hash is written only when O_3 is set or the value from K() differs from
                // rowHash, so an unchanged hash is not written again.
                if (composer.O_3 || !i3.j_2.a(composer.K(), Integer.valueOf(rowHash))) {
                    b.m_2.u(rowHash, composer, rowHash, setHash);
                }
                r0.h_2 setModifier = r0.i_2.c;
                G.d_2.T(composer, setModifier, rowModifier);
                composer.U(-355037131);
                boolean showPanel = (Boolean) panelVisible.getValue();
                S.i_2 topStart = S.b_2.a;
                if (showPanel) {
                    // The panel width is fixed at 260 whatever the measured width is.
                    S.q_2 panelModifier = androidx.compose.foundation.layout.c_2.o(baseModifier, 260)
                            .d(androidx.compose.foundation.layout.c_2.b);
                    p0.F_2 panelPolicy = q.q_2.e(topStart, false);
                    int panelHash = composer.P;
                    G.n0_2 panelLocals = composer.m();
                    S.q_2 panelMaterialized = S.a_2.d(composer, panelModifier);
                    composer.Y();
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.h0();
                    }
                    G.d_2.T(composer, setMeasurePolicy, panelPolicy);
                    G.d_2.T(composer, setLocals, panelLocals);
                    if (composer.O_3 || !i3.j_2.a(composer.K(), Integer.valueOf(panelHash))) {
                        b.m_2.u(panelHash, composer, panelHash, setHash);
                    }
                    G.d_2.T(composer, setModifier, panelMaterialized);
                    sidePanel.e(composer, 6);
                    composer.p(true);
                    // Emitted after the panel box closes and only while the panel shows, using
                    // field A of the value that composer.k(D.a0_2.a) returns.
                    D.O0.l(null, 0.0f, ((D.Y_2) composer.k(D.a0_2.a)).A, composer, 0);
                }
                composer.p(false);
                S.q_2 contentModifier = q.Q_2.a();
                p0.F_2 contentPolicy = q.q_2.e(topStart, false);
                int contentHash = composer.P;
                G.n0_2 contentLocals = composer.m();
                S.q_2 contentMaterialized = S.a_2.d(composer, contentModifier);
                composer.Y();
                if (composer.O_3) {
                    composer.l(nodeFactory);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, setMeasurePolicy, contentPolicy);
                G.d_2.T(composer, setLocals, contentLocals);
                if (composer.O_3 || !i3.j_2.a(composer.K(), Integer.valueOf(contentHash))) {
                    b.m_2.u(contentHash, composer, contentHash, setHash);
                }
                G.d_2.T(composer, setModifier, contentMaterialized);
                mainContent.e(composer, 6);
                // These three calls close, in order, the content box, the row and the
                // U(1953507050) group.
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                composer.U(1953514019);
                // In the narrow layout the side panel is wrapped in AuthScreenLambda with 9 before
                // it reaches D.J1_2.c, while mainContent is passed directly along with the
                // scaffold state.
                D.J1_2.c(O.f_2.b(303198832, new AuthScreenLambda(9, sidePanel), composer), null, this.$scaffoldState, false, 0L, mainContent, composer, 196614);
                composer.p(false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
