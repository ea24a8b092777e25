/*
 * Draws the content of several modal bottom sheets, an outlined-button label, a text-field
 * decoration and dropdown menu entries. invoke picks one of these from the kind field, which is
 * fixed at construction, and casts payload, context and selected to the types that branch expects.
 * Each branch takes a scope, a composer and an integer of changed flags. It returns early through
 * composer.P() when the flag test and composer.B() allow it, and otherwise emits nested nodes
 * through the same open, set-properties, close sequence. Click objects are kept in composer slots
 * and rebuilt only when their compared inputs change.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function3;

import K1.MediaProtocol;
import oauth.AuthMode;
import oauth.AuthModeHelper;
import app.callbacks.BoundCallback;

/**
 * Composable content lambdas for the settings sheets and menus; {@code kind} selects which one is drawn.
 */
public final class SettingsSheetContent implements Function3 {
    /**
     * Chooses the branch in invoke. The values 0 to 5 have their own cases, and every other value,
     * negative ones included, runs the dropdown-menu default. It is set once by a constructor, and
     * the second constructor always stores 4.
     */
    public final int kind;
    /**
     * First per-kind input. It is cast only when invoke runs, so a wrong type surfaces as a
     * ClassCastException at draw time rather than at construction. Kind 4 keeps its placeholder
     * text here.
     */
    public final Object payload;
    /**
     * Second per-kind input. It holds the color set for kind 4 and the current AuthMode for kind
     * 5, among the other roles listed on the constructor.
     */
    public final Object context;
    /**
     * Third per-kind input. For kinds 0 and 3 it is compared with each row's key or id to place
     * the check icon. For kind 4 it is the field value whose length decides whether the
     * placeholder is drawn.
     */
    public final Object selected;

    /**
     * Expected types per kind, as (payload, context, selected): 0 is (ChatViewModel, G.c0_2,
     * String theme key); 1 is (ChatViewModel, G.c0_2, G.c0_2); 2 is (Q.w_2, FlatRequestField,
     * FlatRequestChoice); 3 is (List of Computer, h3.c_2, String id); 5 is (D.Y_2, AuthMode,
     * h3.c_2); the menu branch is (ArrayList of MediaProtocol, G.c0_2, G.c0_2).
     */
    public SettingsSheetContent(Object payload, Object context, Object selected, int kind) {
        // Stores the arguments without checks, so null or mistyped values are only found when the
        // matching branch casts or dereferences them.
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.selected = selected;
    }

    /**
     * Builds a kind 4 decoration. The arguments land in other slots than their order suggests:
     * value goes to selected, placeholder to payload and colors to context. That is exactly where
     * case 4 reads them, so an edit to either side must move the other with it.
     */
    public SettingsSheetContent(String value, String placeholder, D.Y_2 colors) {
        this.kind = 4;
        this.selected = value;
        this.payload = placeholder;
        this.context = colors;
    }

    // Sheet for choosing the authentication / isolation mode.
    private final Object authModeSheet(Object obj, Object obj2, Object obj3) {
        // Body of kind 5: payload is the color set, context the active AuthMode and selected the
        // selection callback. It draws a title and a note, then one card per mode in a fixed
        // order, and marks the card whose mode equals context.
        q.w_2 columnScope = (q.w_2) obj;
        G.p_2 composer = (G.p_2) obj2;
        int changedFlags = ((Number) obj3).intValue();
        i3.j_2.e(columnScope, "$this$ModalBottomSheet");
        // Skip test: when changedFlags masked with 0x11 equals 16 and composer.B() is true,
        // composer.P() is called and nothing is drawn. For example, 16 gives 16 & 0x11 = 16, so
        // the skip can apply, while 17 gives 17 and always draws.
        if ((changedFlags & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            // The spacing values 22 and 24 match those of the kind 3 sheet, while kinds 0 and 1
            // pass 24 for both.
            S.q_2 modifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.c_2.a,
                    22, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 24, 7);
            q.d_2 startArrangement = q.l_2.a;
            // Children here are spaced by q.i_2(12) instead of the q.l_2.c arrangement the other
            // sheets pass. The same alignment is reused for each card's column.
            q.i_2 itemSpacing = new q.i_2(12);
            S.g_2 startAlignment = S.b_2.p;
            q.v_2 columnMeasurePolicy = q.u_2.a(itemSpacing, startAlignment, composer, 6);
            // Node sequence: the key hash, local map and materialized modifier are read first,
            // then composer.Y() opens the node, and either composer.l with the factory or
            // composer.h0 runs depending on composer.O_3. Every composer.Y() in this file is later
            // closed by composer.p(true), and every composer.U(key) by composer.p(false). Edits
            // must keep those pairs intact.
            int keyHash = composer.P;
            G.n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, modifier);
            r0.n_2 nodeFactory = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.h0();
            }
            // Properties are written in a fixed order: measure policy, then local map, then key
            // hash, then modifier. The key hash is written only when composer.O_3 is set or the
            // stored value differs from keyHash.
            G.d_2.T(composer, r0.i_2.e, columnMeasurePolicy);
            G.d_2.T(composer, r0.i_2.d, localMap);
            r0.h_2 setKeyHash = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                b.m_2.u(keyHash, composer, keyHash, setKeyHash);
            }
            G.d_2.T(composer, r0.i_2.c, materialized);
            // Sheet title at size M(20) with weight F0.k_2.e, the same weight the other sheet
            // titles use.
            D.v3_2.b("\u8ba4\u8bc1\u4e0e\u9694\u79bb\u6a21\u5f0f", null, 0L, j0.c_2.M(20), null, F0.k_2.e, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
            long bodySize = j0.c_2.M(12);
            long bodyLineHeight = j0.c_2.M(18);
            // payload is read as the color set here. Its fields s, h, F, a and A supply the text,
            // card and border colors below.
            D.Y_2 colors = (D.Y_2) this.payload;
            // Explanatory note under the title, drawn in colors.s at size 12 with line height 18.
            D.v3_2.b("\u5207\u6362\u81f3\u201c\u4ec5\u672c\u5730 API (\u96f6\u4e91\u7aef)\u201d\u5c06\u7acb\u5373\u65ad\u5f00\u4e91\u7aef\u4f1a\u8bdd\u3001\u505c\u6b62\u63a8\u9001\u4e0e\u540c\u6b65\uff0c\u4e14\u4e0d\u53d1\u9001\u4efb\u4f55\u4e91\u7aef\u9000\u51fa\u8bf7\u6c42\u3002",
                    null, colors.s, bodySize, null, null, null, 0L, null, null, bodyLineHeight, 0, false, 0, 0, null, null,
                    composer, 3078, 6, 130034);
            composer.U(-48691840);
            // Options are built in this fixed order, which is also their on-screen order. Each has
            // a label from AuthModeHelper.describe and a literal description. An AuthMode value
            // with no triple here gets no card.
            kotlin.Triple[] options = {new kotlin.Triple(AuthMode.OAUTH_ONLY, AuthModeHelper.describe(AuthMode.OAUTH_ONLY),
                    "\u7b2c\u4e00\u65b9 OAuth2 \u4e91\u7aef\u8d26\u53f7\u4e0e\u8fdc\u63a7\uff1b\u7981\u7528\u672c\u5730 BYO \u5bc6\u94a5\u6ce8\u5165\u3002"),
                    new kotlin.Triple(AuthMode.OAUTH_HYBRID, AuthModeHelper.describe(AuthMode.OAUTH_HYBRID),
                    "OAuth2 \u4e91\u7aef\u8d26\u53f7\u4e0e\u8fdc\u63a7 + \u672c\u673a\u81ea\u6709\u6a21\u578b / \u5a92\u4f53 API\u3002"),
                    new kotlin.Triple(AuthMode.API_ONLY, AuthModeHelper.describe(AuthMode.API_ONLY),
                    "\u4e25\u683c\u96f6\u4e91\u7aef\u5916\u8054\uff0c\u76f4\u8fde\u81ea\u5b9a\u4e49\u6a21\u578b\u4e0e\u5a92\u4f53 API\uff08\u7981\u7528\u8fdc\u7a0b\u7535\u8111\u63a7\u5236\uff09\u3002")};
            // The array passes through V2.m_2.g0, and the result is iterated as a List of
            // kotlin.Triple.
            for (kotlin.Triple option : (List<kotlin.Triple>) V2.m_2.g0(options)) {
                AuthMode mode = (AuthMode) option.getFirst();
                String label = (String) option.getSecond();
                String description = (String) option.getThird();
                // Identity comparison with context. If context is null or holds a mode not listed,
                // no card is active and no badge appears.
                boolean isActive = mode == ((AuthMode) this.context);
                S.n_2 modifierCompanion = S.n_2.a;
                FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                float cornerRadius = 14;
                // Active card: background is colors.h passed through Z.t_2.b with 0.6, and the
                // border is 1.5 wide in colors.a. Inactive card: background is colors.F, and the
                // border is 1 wide in colors.A passed through Z.t_2.b with 0.5. Both shape
                // arguments use v.e_2.a(14).
                S.q_2 cardModifier = l2.a_2.n(androidx.compose.foundation.a_2.a(T3.d_2.f(fillMaxWidth, v.e_2.a(cornerRadius)),
                        isActive ? Z.t_2.b(colors.h, 0.6F) : colors.F, Z.I_2.a), isActive ? (float) 1.5 : 1,
                        isActive ? colors.a : Z.t_2.b(colors.A, 0.5F), v.e_2.a(cornerRadius));
                composer.U(-1757039278);
                h3.c_2 onSelect = (h3.c_2) this.selected;
                // Using | rather than || makes both composer.f calls run on every pass, so neither
                // input skips its comparison.
                boolean changed = composer.f(onSelect) | composer.f(mode);
                Object onClick = composer.K();
                // The stored click object is replaced only when onSelect or mode changed or the
                // slot holds the G.l_2.a marker. Otherwise the object from the earlier pass is
                // reused.
                if (changed || onClick == G.l_2.a) {
                    // Built with onSelect, the number 14 and this card's mode.
                    onClick = new BoundCallback(onSelect, 14, mode);
                    composer.e0(onClick);
                }
                h3.a_2 onClickAction = (h3.a_2) onClick;
                composer.p(false);
                // The click is attached to the already styled card modifier, and the value 14 is
                // passed again to a_2.i.
                S.q_2 cardContentModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.e(cardModifier, false,
                        null, onClickAction, 7), cornerRadius);
                // Card content is a column with spacing 4 that holds the header row and then the
                // description.
                q.v_2 cardColumnPolicy = q.u_2.a(new q.i_2(4), startAlignment, composer, 6);
                int cardKeyHash = composer.P;
                G.n0_2 cardLocalMap = composer.m();
                S.q_2 cardMaterialized = S.a_2.d(composer, cardContentModifier);
                r0.n_2 cardNodeFactory = r0.i_2.b;
                composer.Y();
                if (composer.O_3) {
                    composer.l(cardNodeFactory);
                } else {
                    composer.h0();
                }
                r0.h_2 setMeasurePolicy = r0.i_2.e;
                G.d_2.T(composer, setMeasurePolicy, cardColumnPolicy);
                r0.h_2 setLocalMap = r0.i_2.d;
                G.d_2.T(composer, setLocalMap, cardLocalMap);
                r0.h_2 setCardKeyHash = r0.i_2.f;
                if (composer.O_3 || !i3.j_2.a(composer.K(), cardKeyHash)) {
                    b.m_2.u(cardKeyHash, composer, cardKeyHash, setCardKeyHash);
                }
                r0.h_2 setModifier = r0.i_2.c;
                G.d_2.T(composer, setModifier, cardMaterialized);
                S.h_2 centerVertically = S.b_2.m;
                // Header row: the label with the q.Q_2.a() modifier, then the optional badge. It
                // reuses the card's node factory and property setters.
                q.P_2 headerRowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                int headerKeyHash = composer.P;
                G.n0_2 headerLocalMap = composer.m();
                S.q_2 headerMaterialized = S.a_2.d(composer, modifierCompanion);
                composer.Y();
                if (composer.O_3) {
                    composer.l(cardNodeFactory);
                } else {
                    composer.h0();
                }
                G.d_2.T(composer, setMeasurePolicy, headerRowPolicy);
                G.d_2.T(composer, setLocalMap, headerLocalMap);
                if (composer.O_3 || !i3.j_2.a(composer.K(), headerKeyHash)) {
                    b.m_2.u(headerKeyHash, composer, headerKeyHash, setCardKeyHash);
                }
                G.d_2.T(composer, setModifier, headerMaterialized);
                long labelSize = j0.c_2.M(15);
                F0.k_2 boldWeight = F0.k_2.e;
                // Label at size 15 with the bold weight.
                D.v3_2.b(label, q.Q_2.a(), 0L, labelSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 199680, 0, 131028);
                // The badge sits inside its own U/p(false) group, which is opened and closed
                // whether or not isActive holds.
                composer.U(-448918060);
                if (isActive) {
                    long badgeSize = j0.c_2.M(11);
                    F0.k_2 mediumWeight = F0.k_2.d;
                    // Badge drawn only on the active card, in colors.a at size 11 with weight
                    // F0.k_2.d.
                    D.v3_2.b("\u5f53\u524d", null, colors.a, badgeSize, null, mediumWeight, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 199686, 0, 131026);
                }
                composer.p(false);
                // Closes the header row. The p(true) after the description closes the card column.
                composer.p(true);
                long descriptionSize = j0.c_2.M(12);
                long descriptionLineHeight = j0.c_2.M(17);
                // Description in colors.s at size 12 with line height 17.
                D.v3_2.b(description, null, colors.s, descriptionSize, null, null, null, 0L, null, null,
                        descriptionLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
                composer.p(true);
            }
            // Closes the options group opened by U(-48691840), then the sheet column.
            composer.p(false);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Dispatches on kind. Every case takes three arguments, a scope or content lambda, a G.p_2
        // composer and an integer of changed flags, and returns kotlin.Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                {
                    // Appearance (theme) picker sheet.
                    q.w_2 columnScope = (q.w_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(columnScope, "$this$ModalBottomSheet");
                    // Same skip test as authModeSheet: masked flags equal to 16 and composer.B()
                    // true mean no output.
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        S.n_2 modifierCompanion = S.n_2.a;
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        float sheetPadding = 24;
                        // Sheet column at full width with 24 for both spacing values, its children
                        // arranged by q.l_2.c.
                        S.q_2 sheetModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(fillMaxWidth,
                                sheetPadding, 0.0F, 2)), 0.0F, 0.0F, 0.0F, sheetPadding, 7);
                        q.v_2 columnMeasurePolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                        int keyHash = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, sheetModifier);
                        r0.n_2 nodeFactory = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, r0.i_2.e, columnMeasurePolicy);
                        G.d_2.T(composer, r0.i_2.d, localMap);
                        r0.h_2 setKeyHash = r0.i_2.f;
                        if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                            b.m_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        G.d_2.T(composer, r0.i_2.c, materialized);
                        long titleSize = j0.c_2.M(21);
                        F0.k_2 boldWeight = F0.k_2.e;
                        // Title at size 21 in bold, with 14 passed to a_2.m on its modifier.
                        D.v3_2.b("\u5916\u89c2", androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 0.0F, 0.0F, 14, 7),
                                0L, titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199734, 0, 131028);
                        composer.U(1037763243);
                        // Theme options in fixed order. The first element of each pair is the key
                        // that is dispatched and compared, and the second is the shown label.
                        for (kotlin.Pair option : (List<kotlin.Pair>) V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair("system",
                                "\u8ddf\u968f\u7cfb\u7edf"), new kotlin.Pair("light", "\u6d45\u8272"),
                                new kotlin.Pair("dark", "\u6df1\u8272")})) {
                            String themeKey = (String) option.getFirst();
                            String themeLabel = (String) option.getSecond();
                            // Each option row is full width with height 53.
                            S.q_2 rowSize = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                                    53);
                            composer.U(-1111744051);
                            ChatViewModel settings = (ChatViewModel) this.payload;
                            // Rebuilt when composer.h reports a change for settings or composer.f
                            // reports one for themeKey. Using | keeps both calls running on every
                            // pass.
                            boolean changed = composer.h(settings) | composer.f(themeKey);
                            Object onClick = composer.K();
                            if (changed || onClick == G.l_2.a) {
                                // The action is made with 4, the view model, context and this
                                // row's key.
                                onClick = new DispatchAction(4, settings, (G.c0_2) this.context, themeKey);
                                composer.e0(onClick);
                            }
                            h3.a_2 onClickAction = (h3.a_2) onClick;
                            composer.p(false);
                            S.q_2 rowModifier = androidx.compose.foundation.a_2.e(rowSize, false, null, onClickAction, 7);
                            S.h_2 centerVertically = S.b_2.m;
                            q.P_2 rowMeasurePolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
                            int rowKeyHash = composer.P;
                            G.n0_2 rowLocalMap = composer.m();
                            S.q_2 rowMaterialized = S.a_2.d(composer, rowModifier);
                            r0.n_2 rowNodeFactory = r0.i_2.b;
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, r0.i_2.e, rowMeasurePolicy);
                            G.d_2.T(composer, r0.i_2.d, rowLocalMap);
                            r0.h_2 setRowKeyHash = r0.i_2.f;
                            if (composer.O_3 || !i3.j_2.a(composer.K(), rowKeyHash)) {
                                b.m_2.u(rowKeyHash, composer, rowKeyHash, setRowKeyHash);
                            }
                            G.d_2.T(composer, r0.i_2.c, rowMaterialized);
                            D.v3_2.b(themeLabel, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                    null, null, composer, 0, 0, 131068);
                            composer.U(1159906245);
                            // The check icon appears only on the row whose key equals selected
                            // through i3.j_2.a. For example, selected "dark" marks only the third
                            // row, and a value outside the three marks none.
                            if (i3.j_2.a(themeKey, (String) this.selected)) {
                                j0.c_2.c(Icon.Check, null, 0L, composer, 6, 6);
                            }
                            composer.p(false);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Tools sheet: SSH connection and adding a file.
                    q.w_2 columnScope = (q.w_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(columnScope, "$this$ModalBottomSheet");
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        S.n_2 modifierCompanion = S.n_2.a;
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        // 24 is used for both spacing values of the sheet column, as in kind 0.
                        float sheetPadding = 24;
                        S.q_2 sheetModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(fillMaxWidth,
                                sheetPadding, 0.0F, 2)), 0.0F, 0.0F, 0.0F, sheetPadding, 7);
                        q.v_2 columnMeasurePolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
                        int keyHash = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, sheetModifier);
                        r0.n_2 nodeFactory = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        r0.h_2 setMeasurePolicy = r0.i_2.e;
                        G.d_2.T(composer, setMeasurePolicy, columnMeasurePolicy);
                        r0.h_2 setLocalMap = r0.i_2.d;
                        G.d_2.T(composer, setLocalMap, localMap);
                        r0.h_2 setKeyHash = r0.i_2.f;
                        if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                            b.m_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.i_2.c;
                        G.d_2.T(composer, setModifier, materialized);
                        long titleSize = j0.c_2.M(21);
                        F0.k_2 boldWeight = F0.k_2.e;
                        // 14 serves both as the spacing under the title and as the width of the
                        // gap after each row icon.
                        float iconSpacing = 14;
                        D.v3_2.b("\u5de5\u5177", androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 0.0F, 0.0F, iconSpacing, 7),
                                0L, titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199734, 0, 131028);
                        // Both tool rows share full width and height 58.
                        float rowHeight = 58;
                        S.q_2 sshRowSize = androidx.compose.foundation.layout.c_2.e(fillMaxWidth, rowHeight);
                        composer.U(1037786804);
                        Object sshClick = composer.K();
                        G.W_2 emptyMarker = G.l_2.a;
                        G.c0_2 showState = (G.c0_2) this.context;
                        // The SSH action is created only when the slot holds the G.l_2.a marker,
                        // with no change test. Later passes keep the first ResetStateAction even
                        // if context or selected now hold other objects.
                        if (sshClick == emptyMarker) {
                            // Made with context, selected and 6.
                            sshClick = new ResetStateAction(showState, (G.c0_2) this.selected, 6);
                            composer.e0(sshClick);
                        }
                        h3.a_2 sshAction = (h3.a_2) sshClick;
                        composer.p(false);
                        S.q_2 sshRowModifier = androidx.compose.foundation.a_2.e(sshRowSize, false, null, sshAction, 7);
                        S.h_2 centerVertically = S.b_2.m;
                        q.d_2 startArrangement = q.l_2.a;
                        q.P_2 sshRowPolicy = q.O_2.a(startArrangement, centerVertically, composer, 48);
                        int sshKeyHash = composer.P;
                        G.n0_2 sshLocalMap = composer.m();
                        S.q_2 sshMaterialized = S.a_2.d(composer, sshRowModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, setMeasurePolicy, sshRowPolicy);
                        G.d_2.T(composer, setLocalMap, sshLocalMap);
                        if (composer.O_3 || !i3.j_2.a(composer.K(), sshKeyHash)) {
                            b.m_2.u(sshKeyHash, composer, sshKeyHash, setKeyHash);
                        }
                        G.d_2.T(composer, setModifier, sshMaterialized);
                        // Row content: an icon, a gap of 14, the label, a q.Q_2.a() spacer, then a
                        // trailing Icon.Down sized 13.
                        j0.c_2.c(Icon.Terminal, null, 0L, composer, 6, 6);
                        q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, iconSpacing));
                        D.v3_2.b("SSH \u8fde\u63a5", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                null, null, composer, 6, 0, 131070);
                        q.e_2.b(composer, q.Q_2.a());
                        j0.c_2.c(Icon.Down, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 13), 0L, composer, 54, 4);
                        // Closes the SSH row before the file row opens.
                        composer.p(true);
                        S.q_2 fileRowSize = androidx.compose.foundation.layout.c_2.e(fillMaxWidth, rowHeight);
                        composer.U(1037796253);
                        ChatViewModel viewModel = (ChatViewModel) this.payload;
                        // Only viewModel is compared. showState is captured as well, but a change
                        // to it alone keeps the stored action.
                        boolean changed = composer.f(viewModel);
                        Object fileClick = composer.K();
                        if (changed || fileClick == emptyMarker) {
                            // Made with the view model, context and 0.
                            fileClick = new StudioClickAction(viewModel, showState, 0);
                            composer.e0(fileClick);
                        }
                        h3.a_2 fileAction = (h3.a_2) fileClick;
                        composer.p(false);
                        S.q_2 fileRowModifier = androidx.compose.foundation.a_2.e(fileRowSize, false, null, fileAction, 7);
                        q.P_2 fileRowPolicy = q.O_2.a(startArrangement, centerVertically, composer, 48);
                        int fileKeyHash = composer.P;
                        G.n0_2 fileLocalMap = composer.m();
                        S.q_2 fileMaterialized = S.a_2.d(composer, fileRowModifier);
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, setMeasurePolicy, fileRowPolicy);
                        G.d_2.T(composer, setLocalMap, fileLocalMap);
                        if (composer.O_3 || !i3.j_2.a(composer.K(), fileKeyHash)) {
                            b.m_2.u(fileKeyHash, composer, fileKeyHash, setKeyHash);
                        }
                        G.d_2.T(composer, setModifier, fileMaterialized);
                        j0.c_2.c(Icon.File, null, 0L, composer, 6, 6);
                        q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, iconSpacing));
                        D.v3_2.b("\u6dfb\u52a0\u6587\u4ef6", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 6, 0, 131070);
                        // Closes the file row, then the sheet column.
                        composer.p(true);
                        composer.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    // Label of a choice button; marked when it is the field's current value.
                    q.Q_2 rowScope = (q.Q_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(rowScope, "$this$OutlinedButton");
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        final FlatRequestField flatRequestField = (FlatRequestField) this.context;
                        // Looks up the field's current value in payload by flatRequestField.name.
                        Object current = ((Q.w_2) this.payload).get(flatRequestField.name);
                        final FlatRequestChoice flatRequestChoice = (FlatRequestChoice) this.selected;
                        String str = "";
                        // The prefix is set only when current equals the choice value through
                        // i3.j_2.a; otherwise the label shows alone. For example, current "a" with
                        // value "a" shows prefix plus label, and current null with value "a" shows
                        // just the label.
                        if (i3.j_2.a(current, flatRequestChoice.value)) {
                            str = "\u2713 ";
                        }
                        // Plain text with no group or node of its own, so this case opens and
                        // closes nothing on the composer.
                        D.v3_2.b(str + flatRequestChoice.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    // Computer picker sheet.
                    q.w_2 columnScope = (q.w_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(columnScope, "$this$ModalBottomSheet");
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        S.n_2 modifierCompanion = S.n_2.a;
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                        // Same 22 and 24 spacing values as the auth-mode sheet.
                        S.q_2 sheetModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(fillMaxWidth,
                                22, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 24, 7);
                        q.f_2 verticalArrangement = q.l_2.c;
                        S.g_2 startAlignment = S.b_2.p;
                        q.v_2 columnMeasurePolicy = q.u_2.a(verticalArrangement, startAlignment, composer, 0);
                        int keyHash = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, sheetModifier);
                        r0.n_2 nodeFactory = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        r0.h_2 setMeasurePolicy = r0.i_2.e;
                        G.d_2.T(composer, setMeasurePolicy, columnMeasurePolicy);
                        r0.h_2 setLocalMap = r0.i_2.d;
                        G.d_2.T(composer, setLocalMap, localMap);
                        r0.h_2 setKeyHash = r0.i_2.f;
                        if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                            b.m_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        r0.h_2 setModifier = r0.i_2.c;
                        G.d_2.T(composer, setModifier, materialized);
                        long titleSize = j0.c_2.M(21);
                        F0.k_2 boldWeight = F0.k_2.e;
                        // Title at size 21 in bold, with 20 passed to a_2.m on its modifier.
                        D.v3_2.b("\u9009\u62e9\u7535\u8111",
                                androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 0.0F, 0.0F, 20, 7), 0L,
                                titleSize, null, boldWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                composer, 199734, 0, 131028);
                        // Empty-state group. Its block is drawn only for an empty list, and the
                        // loop below then runs zero times, so the sheet shows the title followed
                        // by the empty-state block. For a non-empty list the group still opens and
                        // closes but holds nothing.
                        composer.U(225654769);
                        List computers = (List) this.payload;
                        boolean empty = computers.isEmpty();
                        Icon computerIcon = Icon.Computer;
                        if (empty) {
                            // Empty block at full width with 30 passed to a_2.k and S.b_2.q as its
                            // alignment.
                            S.q_2 emptyModifier = androidx.compose.foundation.layout.a_2.k(fillMaxWidth, 0.0F, 30, 1);
                            q.v_2 emptyPolicy = q.u_2.a(verticalArrangement, S.b_2.q, composer, 48);
                            int emptyKeyHash = composer.P;
                            G.n0_2 emptyLocalMap = composer.m();
                            S.q_2 emptyMaterialized = S.a_2.d(composer, emptyModifier);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(nodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, setMeasurePolicy, emptyPolicy);
                            G.d_2.T(composer, setLocalMap, emptyLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), emptyKeyHash)) {
                                b.m_2.u(emptyKeyHash, composer, emptyKeyHash, setKeyHash);
                            }
                            G.d_2.T(composer, setModifier, emptyMaterialized);
                            S.q_2 emptyIconSize = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 36);
                            G.T0_2 localColorScheme = D.a0_2.a;
                            // Icon of size 36, tinted with field s of the D.Y_2 read through
                            // composer.k(D.a0_2.a).
                            j0.c_2.c(computerIcon, emptyIconSize, ((D.Y_2) composer.k(localColorScheme)).s, composer, 54, 0);
                            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 15));
                            long emptyTitleSize = j0.c_2.M(15);
                            // Two literal lines: a message at size 15, then a hint at size 12 in
                            // the same s color with 6 passed to a_2.m.
                            D.v3_2.b("\u6682\u65e0\u53ef\u8fde\u63a5\u7684\u7535\u8111", null, 0L, emptyTitleSize, null,
                                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                            long hintSize = j0.c_2.M(12);
                            long hintColor = ((D.Y_2) composer.k(localColorScheme)).s;
                            D.v3_2.b("\u5728\u7535\u8111\u7aef\u767b\u5f55\u540c\u4e00\u8d26\u53f7",
                                    androidx.compose.foundation.layout.a_2.m(modifierCompanion, 0.0F, 6, 0.0F, 0.0F, 13),
                                    hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                    composer, 3126, 0, 131056);
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.U(225668967);
                        // One row per computer in list order. payload must be a List whose items
                        // are all Computer.
                        for (Computer computer : (List<Computer>) computers) {
                            S.q_2 rowSize = k3.a_2.C(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                                    70), 13);
                            boolean online = computer.online;
                            boolean authRequired = computer.authRequired;
                            // isEnable is the value handed to a_2.e with the click action, where
                            // the other sheets pass false. For example, online false with
                            // authRequired true gives true, and both false gives false; the row is
                            // drawn in either case.
                            boolean isEnable = online || authRequired;
                            composer.U(-514451820);
                            h3.c_2 onSelect = (h3.c_2) this.context;
                            // Rebuilt when onSelect or computer reports a change, or when the slot
                            // holds the G.l_2.a marker.
                            boolean changed = composer.f(onSelect) | composer.f(computer);
                            Object selectClick = composer.K();
                            if (changed || selectClick == G.l_2.a) {
                                // Made with onSelect, 7 and this computer.
                                selectClick = new BoundCallback(onSelect, 7, computer);
                                composer.e0(selectClick);
                            }
                            h3.a_2 selectAction = (h3.a_2) selectClick;
                            composer.p(false);
                            // 10 is passed to a_2.k around the click wrapper. The base is height
                            // 70 at full width, passed through k3.a_2.C with 13.
                            S.q_2 clickableModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(rowSize,
                                    isEnable, null, selectAction, 6), 10, 0.0F, 2);
                            S.h_2 centerVertically = S.b_2.m;
                            q.d_2 startArrangement = q.l_2.a;
                            q.P_2 rowMeasurePolicy = q.O_2.a(startArrangement, centerVertically, composer, 48);
                            int rowKeyHash = composer.P;
                            G.n0_2 rowLocalMap = composer.m();
                            S.q_2 rowMaterialized = S.a_2.d(composer, clickableModifier);
                            r0.n_2 rowNodeFactory = r0.i_2.b;
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            r0.h_2 rowSetMeasurePolicy = r0.i_2.e;
                            G.d_2.T(composer, rowSetMeasurePolicy, rowMeasurePolicy);
                            r0.h_2 rowSetLocalMap = r0.i_2.d;
                            G.d_2.T(composer, rowSetLocalMap, rowLocalMap);
                            r0.h_2 rowSetKeyHash = r0.i_2.f;
                            if (composer.O_3 || !i3.j_2.a(composer.K(), rowKeyHash)) {
                                b.m_2.u(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                            }
                            r0.h_2 rowSetModifier = r0.i_2.c;
                            G.d_2.T(composer, rowSetModifier, rowMaterialized);
                            // Icon box of size 42 with background r from the D.Y_2 and shape
                            // v.e_2.a(11), holding the computer icon.
                            S.q_2 iconBoxSize = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 42);
                            G.T0_2 localColorScheme = D.a0_2.a;
                            S.q_2 iconBoxModifier = (S.q_2) androidx.compose.foundation.a_2.a(iconBoxSize,
                                    ((D.Y_2) composer.k(localColorScheme)).r, v.e_2.a(11));
                            p0.F_2 boxMeasurePolicy = q.q_2.e(S.b_2.e, false);
                            int boxKeyHash = composer.P;
                            G.n0_2 boxLocalMap = composer.m();
                            S.q_2 boxMaterialized = S.a_2.d(composer, iconBoxModifier);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, rowSetMeasurePolicy, boxMeasurePolicy);
                            G.d_2.T(composer, rowSetLocalMap, boxLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), boxKeyHash)) {
                                b.m_2.u(boxKeyHash, composer, boxKeyHash, rowSetKeyHash);
                            }
                            G.d_2.T(composer, rowSetModifier, boxMaterialized);
                            j0.c_2.c(computerIcon, null, 0L, composer, 6, 6);
                            composer.p(true);
                            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 13));
                            // Text column with the q.Q_2.a() modifier: the name at size 15 with
                            // weight F0.k_2.d, then the status row.
                            S.q_2 textColumnModifier = q.Q_2.a();
                            q.v_2 textColumnPolicy = q.u_2.a(q.l_2.c, startAlignment, composer, 0);
                            int textKeyHash = composer.P;
                            G.n0_2 textLocalMap = composer.m();
                            S.q_2 textMaterialized = S.a_2.d(composer, textColumnModifier);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, rowSetMeasurePolicy, textColumnPolicy);
                            G.d_2.T(composer, rowSetLocalMap, textLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), textKeyHash)) {
                                b.m_2.u(textKeyHash, composer, textKeyHash, rowSetKeyHash);
                            }
                            G.d_2.T(composer, rowSetModifier, textMaterialized);
                            long nameSize = j0.c_2.M(15);
                            F0.k_2 mediumWeight = F0.k_2.d;
                            D.v3_2.b(computer.name, null, 0L, nameSize, null, mediumWeight, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, null, composer, 199680, 0, 131030);
                            q.P_2 statusRowPolicy = q.O_2.a(startArrangement, centerVertically, composer, 48);
                            int statusKeyHash = composer.P;
                            G.n0_2 statusLocalMap = composer.m();
                            S.q_2 statusMaterialized = S.a_2.d(composer, modifierCompanion);
                            composer.Y();
                            if (composer.O_3) {
                                composer.l(rowNodeFactory);
                            } else {
                                composer.h0();
                            }
                            G.d_2.T(composer, rowSetMeasurePolicy, statusRowPolicy);
                            G.d_2.T(composer, rowSetLocalMap, statusLocalMap);
                            if (composer.O_3 || !i3.j_2.a(composer.K(), statusKeyHash)) {
                                b.m_2.u(statusKeyHash, composer, statusKeyHash, rowSetKeyHash);
                            }
                            G.d_2.T(composer, rowSetModifier, statusMaterialized);
                            float dotSize = 5;
                            S.q_2 dotModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, dotSize);
                            // Dot color follows online alone: field j when online, field s
                            // otherwise. Each branch opens a group under its own key.
                            boolean isOnline = computer.online;
                            long dotColor;
                            if (isOnline) {
                                composer.U(-1856078331);
                                dotColor = ((D.Y_2) composer.k(localColorScheme)).j;
                            } else {
                                composer.U(-1856077043);
                                dotColor = ((D.Y_2) composer.k(localColorScheme)).s;
                            }
                            composer.p(false);
                            // Dot of size 5 with shape v.e_2.a, followed by a gap of 5.
                            q.q_2.a(androidx.compose.foundation.a_2.a(dotModifier, dotColor, v.e_2.a), composer, 0);
                            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, dotSize));
                            // authRequired is checked before online. For example, online true with
                            // authRequired true gives the first literal next to a j-colored dot,
                            // and both false gives the third literal next to an s-colored dot.
                            String status = authRequired ? "\u9700\u8981\u767b\u5f55" : isOnline ? "\u5728\u7ebf" : "\u79bb\u7ebf";
                            long statusSize = j0.c_2.M(12);
                            D.v3_2.b(status, null, ((D.Y_2) composer.k(localColorScheme)).s, statusSize, null, null, null,
                                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                            composer.p(true);
                            composer.p(true);
                            composer.U(286608963);
                            // computer.id must not be null, or equals throws; a null selected
                            // matches no row. The check icon is size 19.
                            if (computer.id.equals((String) this.selected)) {
                                j0.c_2.c(Icon.Check, androidx.compose.foundation.layout.c_2.k(modifierCompanion, 19), 0L,
                                        composer, 54, 4);
                            }
                            composer.p(false);
                            // Closes the row. The next two calls close the loop group and then the
                            // sheet column.
                            composer.p(true);
                        }
                        composer.p(false);
                        composer.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    // Text field decoration: shows the placeholder while the value is empty.
                    h3.e_2 innerTextField = (h3.e_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(innerTextField, "inner");
                    // When changedFlags has no bit in mask 6, composer.h(innerTextField) adds 4 if
                    // true or 2 if false. For example, changedFlags 0 becomes 4 or 2, and
                    // changedFlags 2 stays 2.
                    int flags = (changedFlags & 6) == 0 ? changedFlags | (composer.h(innerTextField) ? 4 : 2) : changedFlags;
                    // This skip test uses 0x13 and 18. For example, flags 18 gives 18 & 0x13 = 18,
                    // so composer.B() decides, while flags 4 gives 0 and always draws.
                    if ((flags & 0x13) == 18 && composer.B()) {
                        composer.P();
                    } else {
                        S.n_2 modifierCompanion = S.n_2.a;
                        // Container built with alignment S.b_2.a and no extra modifier.
                        p0.F_2 boxMeasurePolicy = q.q_2.e(S.b_2.a, false);
                        int keyHash = composer.P;
                        G.n0_2 localMap = composer.m();
                        S.q_2 materialized = S.a_2.d(composer, modifierCompanion);
                        r0.n_2 nodeFactory = r0.i_2.b;
                        composer.Y();
                        if (composer.O_3) {
                            composer.l(nodeFactory);
                        } else {
                            composer.h0();
                        }
                        G.d_2.T(composer, r0.i_2.e, boxMeasurePolicy);
                        G.d_2.T(composer, r0.i_2.d, localMap);
                        r0.h_2 setKeyHash = r0.i_2.f;
                        if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                            b.m_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        G.d_2.T(composer, r0.i_2.c, materialized);
                        composer.U(-1225938088);
                        // The placeholder is drawn only while selected has length 0, and selected
                        // must not be null. It uses size 15 and color s.
                        if (((String) this.selected).length() == 0) {
                            D.Y_2 colors = (D.Y_2) this.context;
                            long placeholderSize = j0.c_2.M(15);
                            String placeholder = (String) this.payload;
                            long placeholderColor = colors.s;
                            D.v3_2.b(placeholder, null, placeholderColor, placeholderSize, null, null, null, 0L, null,
                                    null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        }
                        composer.p(false);
                        // The inner field is emitted after the placeholder inside the same
                        // container and receives flags & 0xe. For example, flags 4 passes 4, and
                        // flags 19 passes 2.
                        innerTextField.e(composer, flags & 0xe);
                        composer.p(true);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                // Kind 5 keeps its body in a separate method, and the three arguments pass through
                // unchanged.
                return authModeSheet(obj, obj2, obj3);
            default:
                {
                    // Dropdown menu entries.
                    q.w_2 columnScope = (q.w_2) obj;
                    G.p_2 composer = (G.p_2) obj2;
                    int changedFlags = ((Number) obj3).intValue();
                    i3.j_2.e(columnScope, "$this$DropdownMenu");
                    if ((changedFlags & 0x11) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        // payload must be an ArrayList of MediaProtocol, and an empty list draws no
                        // entries. Each entry's content is wrapped with the fixed key 1731204922
                        // around ItemContent(12, item).
                        for (MediaProtocol item : (ArrayList<MediaProtocol>) this.payload) {
                            // Rebuilds the click object when item reports a change or the slot
                            // holds the G.l_2.a marker.
                            O.a_2 itemContent = O.f_2.b(1731204922, new ItemContent(12, item), composer);
                            composer.U(-1980953086);
                            boolean changed = composer.f(item);
                            Object onClick = composer.K();
                            if (changed || onClick == G.l_2.a) {
                                // Made with the item, context, selected and 16. Context and
                                // selected are not compared, so a change to them alone keeps the
                                // stored action.
                                onClick = new DispatchAction(item, (G.c0_2) this.context, (G.c0_2) this.selected, 16);
                                composer.e0(onClick);
                            }
                            h3.a_2 onClickAction = (h3.a_2) onClick;
                            composer.p(false);
                            // Emits one entry from the wrapped content and the click object,
                            // passing 6 and 508 as its flag integers.
                            D.q_2.b(itemContent, onClickAction, null, null, null, false, null, null, null, composer, 6, 508);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
