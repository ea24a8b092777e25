/*
 * Builds a settings sheet for model providers. It emits a title and a mode hint chosen from
 * localDirectMode and oauthMode. If config.providers is empty it shows one empty-state panel,
 * otherwise one card per provider. Below that it shows an add control when selectedId holds null,
 * or an edit form when it holds anything else. The constructor stores a fixed set of holders;
 * renderSheet reads their values and hands the holders to action objects such as ActionRunnable,
 * ProviderSelectAction, OperationAction, ListItemUpdater and ProviderSaveAction, whose code lives
 * elsewhere. Changes to the provider document leave through onChange, and d is the entry point
 * that forwards to renderSheet.
 */
package app.chat;

import actions.StateActions;
import java.util.Iterator;
import java.util.List;

/**
 * 模型提供商设置底部面板的内容：已配置提供商的卡片列表，以及新增/编辑提供商的表单。
 */
public final class ProviderSettingsSheet implements h3.f_2 {

    /**
     * Picks the first of the three mode hints and the local variant of the extra hint shown for
     * one protocol id in the form. It is also passed to BaseUrlPlaceholder, both OperationAction
     * instances and ProviderSaveAction, and is checked through g when deciding whether those
     * actions are rebuilt.
     */
    public final boolean localDirectMode;

    /**
     * Read only when localDirectMode is false, to choose the second mode hint over the third; no
     * other code in this class reads it.
     */
    public final boolean oauthMode;

    /**
     * The provider document. It is copied once per render into currentConfig. Its providers list
     * drives both the card loop and the search for the provider being edited, and
     * getDefaultModelId() decides which model entry gets isDefault set.
     */
    public final DeviceModelProviderDoc config;

    /**
     * Handed to ProviderSelectAction, ModelSelectAction and ProviderSaveAction. It is passed to f
     * in the change check of each of those three actions, so a different callback instance is part
     * of what decides whether they are constructed again.
     */
    public final h3.c_2 onChange;

    /**
     * Never read here directly. It is only passed to ActionRunnable, ActionThunk,
     * ProviderSelectAction and the DialogContentRenderer that builds each card's select content.
     */
    public final G.c0_2 providerExpanded;

    /**
     * Its value is cast to List and tested with isEmpty() before the fetched-model row is emitted,
     * so it must hold a non-null list while selectedId is non-null. An empty list skips the whole
     * row. It is also passed to the edit, add and operation actions.
     */
    public final G.c0_2 modelList;

    /**
     * Read through ProviderSupport.readTestModel to get the optional status line in the form. It
     * is also passed to the edit and add actions, both OperationAction instances and
     * ProviderSaveAction.
     */
    public final G.c0_2 statusText;

    /**
     * Switches the lower half of the sheet: null shows the add control, any other value shows the
     * form. The form then searches the providers for an id equal to this value, and
     * StateSetterAction code 0 on this holder is wired to the cancel control.
     */
    public final G.c0_2 selectedId;

    /**
     * Read through ProviderSupport.readBaseUrl for the first form field, written by
     * StateSetterLambda code 0, and passed to the edit, add and save actions.
     */
    public final G.c0_2 baseUrl;

    /**
     * Holds the protocol id. It chooses the label shown on the protocol control by matching
     * getProtocolOptions entries, decides whether the extra hint appears, and is passed to
     * BaseUrlPlaceholder, ModelListRenderer, the menu's DialogContentRenderer and several actions.
     */
    public final G.c0_2 protocolType;

    /**
     * Read through ProviderSupport.readProtocol for the second form field and written by
     * StateSetterLambda code 2. The placeholder of that field is built from protocolType and
     * localDirectMode.
     */
    public final G.c0_2 protocolState;

    /**
     * Read through ProviderSupport.readApiKey for the field that receives the G0.u_2 instance. It
     * is written by StateSetterLambda code 3.
     */
    public final G.c0_2 apiKey;

    /**
     * Read through ProviderSupport.readModelName for the fourth form field and written by
     * StateSetterLambda code 4. It is also passed to both OperationAction instances and
     * ProviderSaveAction.
     */
    public final G.c0_2 modelName;

    /**
     * Its value is unboxed straight to boolean, so it must hold a non-null Boolean while the form
     * is shown. It is written by StateSetterLambda code 1.
     */
    public final G.c0_2 enabledState;

    /**
     * The editable model list for the form. The form emits one row per entry, and each row's
     * setters address their entry by index. The fetched-model loop scans this list to decide
     * alreadyAdded, and StateSetterAction code 3 is wired to the manual-model control.
     */
    public final G.c0_2 modelsState;

    /**
     * Read through ProviderSupport.readFlag to get menuExpanded. StateSetterAction code 1 on this
     * holder is given to the protocol control and code 2 to onDismiss. The same holder is passed
     * to the menu content renderer.
     */
    public final G.c0_2 validState;

    /**
     * Passed only to the two OperationAction instances. It is checked through f in both of their
     * rebuild conditions.
     */
    public final h3.f_2 onToggle;

    /**
     * Must hold a non-null Boolean because both operation controls unbox it. Its negation is
     * passed to them, and the holder itself is handed to OperationAction.
     */
    public final G.c0_2 saveEnabled;

    /**
     * Emits everything inside one outer column. When $changed masked with 0x11 equals 0x10 and
     * $composer.B() returns true, only P() runs. For example, 0x10 & 0x11 = 0x10 can take that
     * path, while 0x11 & 0x11 = 0x11 always renders. Every container below opens with Y() and
     * closes with a matching r(), and every U(key) group closes with s(). The keys differ between
     * branches, so when editing keep each opening call paired with its closing call at the same
     * nesting depth.
     */
    public final void renderSheet(q.w_2 $this$ModalBottomSheet, G.p_2 $composer, int $changed) {
        if (($changed & 0x11) == 0x10 && $composer.B()) {
            $composer.P();
        } else {
            S.n_2 modifierCompanion = S.n_2.a;
            // The outer modifier starts from the companion and uses the literal values 680, 20 and
            // 24 together with the T3.d_2.S($composer) value. Each other modifier in the sheet is
            // also built from this companion.
            S.q_2 columnModifier = androidx.compose.foundation.layout.a_2.m(q.e_2.f(androidx.compose.foundation.layout.a_2.k(T3.d_2.Z(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.d(modifierCompanion),
                    0.0F, 680, 1), T3.d_2.S($composer)), 20, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 24, 7);
            // Shared value. It sets the outer column's q.l_2.g spacing, is passed to v.e_2.a for
            // every card, row and form background, and is the last argument of the card and form
            // modifiers. Changing it changes all of these at once.
            float mediumSpacing = 12;
            q.i_2 columnSpacing = q.l_2.g(mediumSpacing);
            S.g_2 startAlignment = S.b_2.p;
            q.v_2 columnPolicy = q.u_2.a(columnSpacing, startAlignment, $composer, 6);
            // From here to the T call with r0.i_2.d(), the steps form the container-emitting
            // sequence repeated for each column, row and box below. A key hash is taken, locals
            // are read and the modifier is materialized. Then l(factory) runs if A() is true and
            // h0() otherwise. Finally the policy, the locals, the key-hash setter and the
            // materialized modifier are applied in that fixed order.
            int columnKeyHash = G.d_2.E($composer);
            G.n0_2 columnLocals = $composer.x();
            S.q_2 columnMaterialized = S.a_2.d($composer, columnModifier);
            r0.n_2 columnFactory = r0.i_2.a();
            $composer.Y();
            if ($composer.A()) {
                $composer.l(columnFactory);
            } else {
                $composer.h0();
            }
            G.d_2.T($composer, r0.i_2.c(), columnPolicy);
            G.d_2.T($composer, r0.i_2.e(), columnLocals);
            r0.h_2 columnSetKeyHash = r0.i_2.b();
            // The key-hash setter is invoked on the first pass (A() true) or when i3.j_2.a finds
            // the value from K() unequal to columnKeyHash. On other passes it is skipped.
            if ($composer.A() || !i3.j_2.a($composer.K(), columnKeyHash)) {
                b.m_2.u(columnKeyHash, $composer, columnKeyHash, columnSetKeyHash);
            }
            G.d_2.T($composer, r0.i_2.d(), columnMaterialized);
            long titleSize = j0.c_2.M(20);
            D.v3_2.b("模型提供商与 API Key", null, 0L, titleSize, null, a.a_2.B(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131030);
            // The checks run in priority order, so localDirectMode wins even when oauthMode is
            // also true. With (localDirectMode, oauthMode) = (true, true) or (true, false) the
            // first text is used, (false, true) gives the second, and (false, false) the third.
            String modeHint;
            if (this.localDirectMode) {
                modeHint = "零云端本机直连模式：无任何强制默认提供商，API Key 仅保存在本机私有目录，请求直接发往所配置接口（支持局域网 / 本机 Ollama）。";
            } else if (this.oauthMode) {
                modeHint = "当前处于 OAuth 纯云端模式：添加自定义提供商后将自动切至混合模式，并保留本机此前已保存的提供商与 API Key。";
            } else {
                modeHint = "无强制默认提供商；凭据仅保存在本机私有目录，不上传持久保存。配置自定义 API 后将自动使用混合模式或直连模式。";
            }

            long hintSize = j0.c_2.M(12);
            // The value from k(colorsLocal) is cast to D.Y_2 in several places. Its d() result
            // goes to every hint, summary and status text, h() to the empty panel, card and
            // model-row modifiers, and e() only to the form modifier.
            G.T0_2 colorsLocal = D.a0_2.a;
            D.v3_2.b(modeHint, null, ((D.Y_2) $composer.k(colorsLocal)).d(), hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
            // Captured once, so the cards, the select and model actions, the edit lookup and
            // ProviderSaveAction all use the same document object within one render.
            DeviceModelProviderDoc currentConfig = this.config;
            boolean empty = currentConfig.providers.isEmpty();
            S.h_2 centerVertically = S.b_2.m;
            S.h_2 topAlignment = S.b_2.l;
            // Before each action is built, the value from K() is compared by identity with this
            // marker. If it matches, or any change flag for that action is true, a new action is
            // constructed and stored with e0. Otherwise the stored object is reused. Actions with
            // no change flag, the StateSetterLambda and StateSetterAction instances and
            // ActionThunk, are therefore built once. They keep the holders they first received,
            // even if different holders are passed to a later instance.
            G.W_2 emptyMarker = G.l_2.a;
            // Kept as an untyped Iterable because it is traversed twice: once for the cards and
            // once to find the provider whose id equals selectedId.
            Iterable providerList = currentConfig.providers;
            // Each branch opens its own U group, with -1273362106 for the empty panel and
            // -1272566615 for the cards, and closes it with s(). The empty branch also closes its
            // panel column with r().
            if (empty) {
                $composer.U(-1273362106);
                // The empty panel shares the card background but passes 14 as the last modifier
                // argument, where cards pass mediumSpacing. Its inner spacing is 4, not the cards'
                // 6.
                S.q_2 emptyModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion),
                        ((D.Y_2) $composer.k(colorsLocal)).h(), v.e_2.a(mediumSpacing)), 14);
                q.v_2 emptyPolicy = q.u_2.a(q.l_2.g(4), startAlignment, $composer, 6);
                int emptyKeyHash = G.d_2.E($composer);
                G.n0_2 emptyLocals = $composer.x();
                S.q_2 emptyMaterialized = S.a_2.d($composer, emptyModifier);
                r0.n_2 emptyFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(emptyFactory);
                } else {
                    $composer.h0();
                }
                G.d_2.T($composer, r0.i_2.c(), emptyPolicy);
                G.d_2.T($composer, r0.i_2.e(), emptyLocals);
                r0.h_2 emptySetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), emptyKeyHash)) {
                    b.m_2.u(emptyKeyHash, $composer, emptyKeyHash, emptySetKeyHash);
                }
                G.d_2.T($composer, r0.i_2.d(), emptyMaterialized);
                D.v3_2.b("尚未配置任何模型提供商", null, 0L, j0.c_2.M(14), null, a.a_2.y(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199686, 0, 131030);
                long emptyHintSize = j0.c_2.M(12);
                // The empty-state texts are emitted only in this branch. The add control they
                // refer to appears further down whenever selectedId is null, so both show together
                // when nothing is configured.
                D.v3_2.b("Oria 不内置或强制绑定任何默认提供商。点击下方“+ 添加提供商”自行配置 OpenAI / Responses / Anthropic / Gemini / Ollama 的 Base URL 与 API Key。",
                        null, ((D.Y_2) $composer.k(colorsLocal)).d(), emptyHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131058);
                $composer.r();
                $composer.s();
            } else {
                $composer.U(-1272566615);
                // One card per provider in list order. Each card is a column holding a header row
                // (an info column followed by the edit and select controls) and, only when the
                // provider has models, a row of model entries. The loop body closes the card with
                // r() and its group with s().
                for (DeviceModelProvider provider : (Iterable<DeviceModelProvider>) providerList) {
                    S.q_2 cardModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion),
                            ((D.Y_2) $composer.k(colorsLocal)).h(), v.e_2.a(mediumSpacing)), mediumSpacing);
                    float smallSpacing = 6;
                    q.v_2 cardPolicy = q.u_2.a(q.l_2.g(smallSpacing), startAlignment, $composer, 6);
                    int cardKeyHash = G.d_2.E($composer);
                    G.n0_2 cardLocals = $composer.x();
                    S.q_2 cardMaterialized = S.a_2.d($composer, cardModifier);
                    r0.n_2 cardFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(cardFactory);
                    } else {
                        $composer.h0();
                    }
                    G.d_2.T($composer, r0.i_2.c(), cardPolicy);
                    G.d_2.T($composer, r0.i_2.e(), cardLocals);
                    r0.h_2 cardSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), cardKeyHash)) {
                        b.m_2.u(cardKeyHash, $composer, cardKeyHash, cardSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), cardMaterialized);
                    // The header row uses q.l_2.a with centerVertically and flag 48. The info
                    // column inside it gets q.Q_2.a() as its modifier, the same modifier the
                    // numeric fields use later.
                    q.P_2 headerPolicy = q.O_2.a(q.l_2.a, centerVertically, $composer, 48);
                    int headerKeyHash = G.d_2.E($composer);
                    G.n0_2 headerLocals = $composer.x();
                    S.q_2 headerMaterialized = S.a_2.d($composer, modifierCompanion);
                    r0.n_2 headerFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(headerFactory);
                    } else {
                        $composer.h0();
                    }

                    G.d_2.T($composer, r0.i_2.c(), headerPolicy);
                    G.d_2.T($composer, r0.i_2.e(), headerLocals);
                    r0.h_2 headerSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), headerKeyHash)) {
                        b.m_2.u(headerKeyHash, $composer, headerKeyHash, headerSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), headerMaterialized);
                    S.q_2 infoModifier = q.Q_2.a();
                    q.v_2 infoPolicy = q.u_2.a(q.l_2.c, startAlignment, $composer, 0);
                    int infoKeyHash = G.d_2.E($composer);
                    G.n0_2 infoLocals = $composer.x();
                    S.q_2 infoMaterialized = S.a_2.d($composer, infoModifier);
                    r0.n_2 infoFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(infoFactory);
                    } else {
                        $composer.h0();
                    }
                    G.d_2.T($composer, r0.i_2.c(), infoPolicy);
                    G.d_2.T($composer, r0.i_2.e(), infoLocals);
                    r0.h_2 infoSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), infoKeyHash)) {
                        b.m_2.u(infoKeyHash, $composer, infoKeyHash, infoSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), infoMaterialized);
                    F0.k_2 nameWeight = a.a_2.y();
                    D.v3_2.b(provider.name, null, 0L, j0.c_2.M(15), null, nameWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131030);
                    // Joins three parts with " · ": the label from ProviderSupport.protocolLabel,
                    // the unmodified base URL, and "Key: " followed by whatever maskApiKey returns
                    // for getApiKey(). For label L, URL U and masked value M the text is "L · U ·
                    // Key: M".
                    String summary = ProviderSupport.protocolLabel(provider.getProtocol()) + " · " + provider.getBaseUrl() + " · Key: " + ProviderSupport.maskApiKey(provider.getApiKey());
                    long summarySize = j0.c_2.M(11);
                    D.v3_2.b(summary, null, ((D.Y_2) $composer.k(colorsLocal)).d(), summarySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
                    // Closes the info column. The edit and select controls that follow are emitted
                    // inside the header row, after the info column.
                    $composer.r();
                    $composer.U(1053132813);
                    // The edit action's only change input is the provider, checked with h. A
                    // different provider reaching this position therefore produces a new
                    // ActionRunnable, which receives the eleven holders ActionThunk gets plus that
                    // provider.
                    boolean providerChanged = $composer.h(provider);
                    Object editAction = $composer.K();
                    if (providerChanged || editAction == emptyMarker) {
                        editAction = new ActionRunnable(providerExpanded, modelList, statusText, selectedId, baseUrl, protocolType, protocolState, apiKey, modelName, enabledState, modelsState, provider);
                        $composer.e0(editAction);
                    }

                    h3.a_2 onEdit = (h3.a_2) editAction;
                    $composer.s();
                    D.O0.k(onEdit, null, false, null, null, null, null, null, null, ComposableLambdas.editButtonLambda, $composer, 805306368, 510);
                    $composer.U(1053135997);
                    // The three checks are joined with the non-short-circuit |, so h(provider),
                    // h(currentConfig) and f(onChange) are all evaluated on every render. With ||
                    // the later calls would be skipped once an earlier flag was true. The same
                    // pattern is used for every multi-input check in this method.
                    boolean selectChanged = $composer.h(provider) | $composer.h(currentConfig) | $composer.f(onChange);
                    Object selectAction = $composer.K();
                    if (selectChanged || selectAction == emptyMarker) {
                        selectAction = new ProviderSelectAction(provider, currentConfig, onChange, providerExpanded, selectedId);
                        $composer.e0(selectAction);
                    }

                    h3.a_2 onSelect = (h3.a_2) selectAction;
                    $composer.s();
                    // The select control's content is produced by DialogContentRenderer from this
                    // provider, 0 and providerExpanded. The onSelect action gets the provider, the
                    // captured document, onChange, providerExpanded and selectedId.
                    D.O0.k(onSelect, null, false, null, null, null, null, null, null, O.f_2.b(637562029, new DialogContentRenderer(provider, 0, providerExpanded), $composer), $composer, 805306368, 510);
                    // Closes the header row. The model entries below are emitted directly in the
                    // card column, under the header.
                    $composer.r();
                    $composer.U(505269227);
                    List models = provider.models;
                    // Providers with an empty model list get no model row at all; the U(505269227)
                    // group is still opened and closed, so the group sequence is the same either
                    // way.
                    if (!models.isEmpty()) {
                        S.q_2 chipsModifier = T3.d_2.G(modifierCompanion, T3.d_2.S($composer));
                        q.P_2 chipsPolicy = q.O_2.a(q.l_2.g(smallSpacing), topAlignment, $composer, 6);
                        int chipsKeyHash = G.d_2.E($composer);
                        G.n0_2 chipsLocals = $composer.x();
                        S.q_2 chipsMaterialized = S.a_2.d($composer, chipsModifier);
                        r0.n_2 chipsFactory = r0.i_2.a();
                        $composer.Y();
                        if ($composer.A()) {
                            $composer.l(chipsFactory);
                        } else {
                            $composer.h0();
                        }
                        G.d_2.T($composer, r0.i_2.c(), chipsPolicy);
                        G.d_2.T($composer, r0.i_2.e(), chipsLocals);
                        r0.h_2 chipsSetKeyHash = r0.i_2.b();
                        if ($composer.A() || !i3.j_2.a($composer.K(), chipsKeyHash)) {
                            b.m_2.u(chipsKeyHash, $composer, chipsKeyHash, chipsSetKeyHash);
                        }

                        G.d_2.T($composer, r0.i_2.d(), chipsMaterialized);
                        $composer.U(1053165988);
                        for (DeviceConfiguredModel model : (List<DeviceConfiguredModel>) models) {
                            // Each entry's id is produced by ProviderConfigCodec.qualifyModelId
                            // from the provider id and the upstream name. This qualified id, not
                            // the bare upstream name, is compared with getDefaultModelId() and
                            // passed to ModelSelectAction.
                            String modelId = ProviderConfigCodec.qualifyModelId(provider.id, model.upstreamModel);
                            // isDefault is true only when i3.j_2.a reports the document's default
                            // id equal to this qualified id. Its negation goes to the third
                            // argument of D.O0.i, and the flag itself goes to OutlinedButtonLabel
                            // with code 0.
                            boolean isDefault = i3.j_2.a(currentConfig.getDefaultModelId(), modelId);

                            $composer.U(-1529099415);
                            // The rebuild check covers onChange, the document and the qualified
                            // id, so a renamed upstream model or a new document leads to a new
                            // ModelSelectAction for this position.
                            boolean modelChanged = $composer.f(onChange) | $composer.h(currentConfig) | $composer.f(modelId);
                            Object modelAction = $composer.K();
                            if (modelChanged || modelAction == emptyMarker) {
                                modelAction = new ModelSelectAction(onChange, currentConfig, modelId, 0);
                                $composer.e0(modelAction);
                            }

                            h3.a_2 onModelSelect = (h3.a_2) modelAction;
                            $composer.s();
                            // Model entries pass padding values 10 and 4 through
                            // androidx.compose.foundation.layout.a_2.a. The fetched-model entries
                            // below use formSpacing and 4, which gives the same numbers.
                            D.O0.i(onModelSelect, null, !isDefault, null, null, null, null, androidx.compose.foundation.layout.a_2.a(10, 4), null, O.f_2.b(315065526, new OutlinedButtonLabel(isDefault, model, 0), $composer), $composer, 817889280, 378);
                        }

                        $composer.s();
                        $composer.r();
                    }

                    $composer.s();
                    $composer.r();
                }

                $composer.s();
            }

            // Non-null selectedId means the form is shown. The providers are searched by id, and a
            // missing match leaves editing null, which the title and ProviderSaveAction use to
            // tell a new provider from an existing one.
            if (selectedId.getValue() != null) {
                $composer.U(-1269399004);
                // 正在编辑的提供商；找不到时表示新增
                DeviceModelProvider editing = null;
                // Linear search in list order that stops at the first match. If two providers
                // share an id, only the earlier one can be edited through this form.
                for (Object candidate : providerList) {
                    if (i3.j_2.a(((DeviceModelProvider) candidate).id, selectedId.getValue())) {
                        editing = (DeviceModelProvider) candidate;
                        break;
                    }
                }

                // Unlike the cards, the form modifier goes through l2.a_2.n with the value 1 and
                // the e() value from D.Y_2 instead of androidx.compose.foundation.a_2.a with h().
                // Its inner spacing is formSpacing (10).
                S.q_2 formModifier = androidx.compose.foundation.layout.a_2.i(l2.a_2.n(androidx.compose.foundation.layout.c_2.d(modifierCompanion),
                        1, ((D.Y_2) $composer.k(D.a0_2.a)).e(), v.e_2.a(mediumSpacing)), mediumSpacing);
                float formSpacing = 10;
                q.v_2 formPolicy = q.u_2.a(q.l_2.g(formSpacing), startAlignment, $composer, 6);
                int formKeyHash = G.d_2.E($composer);
                G.n0_2 formLocals = $composer.x();
                S.q_2 formMaterialized = S.a_2.d($composer, formModifier);
                r0.n_2 formFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(formFactory);
                } else {
                    $composer.h0();
                }

                G.d_2.T($composer, r0.i_2.c(), formPolicy);
                G.d_2.T($composer, r0.i_2.e(), formLocals);
                r0.h_2 formSetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), formKeyHash)) {
                    b.m_2.u(formKeyHash, $composer, formKeyHash, formSetKeyHash);
                }

                G.d_2.T($composer, r0.i_2.d(), formMaterialized);
                // A null editing value gives the add title. Otherwise the edit prefix is followed
                // by the provider's name, so a provider named X shows as "编辑：X".
                String formTitle = editing == null ? "添加提供商" : "编辑：" + editing.name;
                F0.k_2 titleWeight = a.a_2.B();
                D.v3_2.b(formTitle, null, 0L, j0.c_2.M(15), null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 199680, 0, 131030);
                String baseUrlText = ProviderSupport.readBaseUrl(baseUrl);
                S.q_2 baseUrlModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                $composer.U(-1406255156);
                Object baseUrlSetter = $composer.K();
                // No change flag is checked here, so the baseUrl setter is built on the first pass
                // and reused. It keeps writing to the first baseUrl holder it captured, even if a
                // later sheet instance passes a different one.
                if (baseUrlSetter == emptyMarker) {
                    baseUrlSetter = new StateSetterLambda(baseUrl, 0);
                    $composer.e0(baseUrlSetter);
                }

                h3.c_2 onBaseUrlChange = (h3.c_2) baseUrlSetter;
                $composer.s();
                // The field shows the text from readBaseUrl, reports edits through
                // onBaseUrlChange, and uses nameLabelLambda as its label argument.
                D.U1.a(baseUrlText, onBaseUrlChange, baseUrlModifier, false, false, null, ComposableLambdas.nameLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 1573296, 12582912, 0, 8257464);
                // The box built with S.b_2.a and false wraps both the protocol control and the
                // D.q_2.a call. The two are emitted together and closed by the single r() after
                // the menu call.
                p0.F_2 boxPolicy = q.q_2.e(S.b_2.a, false);
                int boxKeyHash = G.d_2.E($composer);
                G.n0_2 boxLocals = $composer.x();
                S.q_2 boxMaterialized = S.a_2.d($composer, modifierCompanion);
                r0.n_2 boxFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(boxFactory);
                } else {
                    $composer.h0();
                }

                G.d_2.T($composer, r0.i_2.c(), boxPolicy);
                G.d_2.T($composer, r0.i_2.e(), boxLocals);
                r0.h_2 boxSetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), boxKeyHash)) {
                    b.m_2.u(boxKeyHash, $composer, boxKeyHash, boxSetKeyHash);
                }

                G.d_2.T($composer, r0.i_2.d(), boxMaterialized);
                // 协议选项为 (id, 显示名) 对；未匹配时直接显示协议 id
                kotlin.Pair selectedOption = null;
                for (Object option : ProviderSupport.getProtocolOptions()) {
                    if (i3.j_2.a(((kotlin.Pair) option).getFirst(), protocolType.getValue())) {
                        selectedOption = (kotlin.Pair) option;
                        break;
                    }
                }

                // Falls back to the raw id in two cases: no option's first element equals
                // protocolType's value, or the matching option's second element is null. For
                // example, an id missing from getProtocolOptions is shown as-is.
                String protocolText = selectedOption != null ? (String) selectedOption.getSecond() : null;
                if (protocolText == null) {
                    protocolText = (String) protocolType.getValue();
                }

                $composer.U(505335893);
                Object expandAction = $composer.K();
                if (expandAction == emptyMarker) {
                    // StateSetterAction code 1 on validState is given to the protocol control, and
                    // code 2 on the same holder is given to the dismiss callback. Both are built
                    // only once.
                    expandAction = new StateSetterAction(validState, 1);
                    $composer.e0(expandAction);
                }

                h3.a_2 onExpand = (h3.a_2) expandAction;
                $composer.s();
                D.O0.i(onExpand, androidx.compose.foundation.layout.c_2.d(modifierCompanion), false, null, null, null, null, null, null, O.f_2.b(-1501926205, new ProtocolButtonContent(protocolText, 0), $composer), $composer, 805306422, 508);

                // menuExpanded is read on every render and passed as the first argument to
                // D.q_2.a, together with onDismiss and the content built from protocolType and
                // validState.
                boolean menuExpanded = ProviderSupport.readFlag(validState);
                $composer.U(505342582);
                Object dismissAction = $composer.K();
                if (dismissAction == emptyMarker) {
                    dismissAction = new StateSetterAction(validState, 2);
                    $composer.e0(dismissAction);
                }

                h3.a_2 onDismiss = (h3.a_2) dismissAction;
                $composer.s();
                D.q_2.a(menuExpanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null, O.f_2.b(-389572752, new DialogContentRenderer(protocolType, validState), $composer), $composer, 48, 48, 2044);
                $composer.r();
                String protocolStateText = ProviderSupport.readProtocol(protocolState);
                S.q_2 protocolStateModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                $composer.U(-1406222641);
                Object protocolStateSetter = $composer.K();
                if (protocolStateSetter == emptyMarker) {
                    protocolStateSetter = new StateSetterLambda(protocolState, 2);
                    $composer.e0(protocolStateSetter);
                }

                h3.c_2 onProtocolStateChange = (h3.c_2) protocolStateSetter;
                $composer.s();
                // The placeholder argument of this field is built from protocolType and
                // localDirectMode, so its content changes when either changes. The label is
                // baseUrlLabelLambda.
                D.U1.a(protocolStateText, onProtocolStateChange, protocolStateModifier, false, false, null, ComposableLambdas.baseUrlLabelLambda, O.f_2.b(576524299, new BaseUrlPlaceholder(protocolType, localDirectMode), $composer), null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 14156208, 12582912, 0, 8257336);
                $composer.U(-1406211898);
                // The U and s() calls around this check run whether or not the hint is emitted, so
                // the group structure stays the same for every protocol id. The hint text is then
                // chosen by localDirectMode.
                if (i3.j_2.a(protocolType.getValue(), "ollama")) {
                    String ollamaHint = localDirectMode
                            ? "本机直连模式支持填写本机或局域网地址（例如 http://127.0.0.1:11434）"
                            : "Ollama 需填写 Mac Studio 可访问的公网 HTTPS 地址（请求由服务器代发，无法访问手机所在局域网或本机 127.0.0.1）";
                    long ollamaHintSize = j0.c_2.M(11);
                    D.v3_2.b(ollamaHint, null, ((D.Y_2) $composer.k(D.a0_2.a)).d(), ollamaHintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
                }

                $composer.s();
                String apiKeyText = ProviderSupport.readApiKey(apiKey);
                // A new G0.u_2 is created on every render and passed only to this field, in the
                // position where the other fields pass null.
                G0.u_2 passwordTransformation = new G0.u_2();
                S.q_2 apiKeyModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                $composer.U(-1406197682);
                Object apiKeySetter = $composer.K();
                if (apiKeySetter == emptyMarker) {
                    apiKeySetter = new StateSetterLambda(apiKey, 3);
                    $composer.e0(apiKeySetter);
                }

                h3.c_2 onApiKeyChange = (h3.c_2) apiKeySetter;
                $composer.s();
                // The label for this field comes from ModelListRenderer built with protocolType
                // and 0, so its content depends on the current protocol id.
                D.U1.a(apiKeyText, onApiKeyChange, apiKeyModifier, false, false, null, O.f_2.b(904933993, new ModelListRenderer(protocolType, 0), $composer), null, null, null, null, null, null, false, passwordTransformation, null, null, true, 0, 0, null, null, null, $composer, 1573296, 12582912, 0, 8241080);
                String modelNameText = ProviderSupport.readModelName(modelName);
                S.q_2 modelNameModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                $composer.U(-1406183821);
                Object modelNameSetter = $composer.K();
                if (modelNameSetter == emptyMarker) {
                    modelNameSetter = new StateSetterLambda(modelName, 4);
                    $composer.e0(modelNameSetter);
                }

                h3.c_2 onModelNameChange = (h3.c_2) modelNameSetter;
                $composer.s();
                // This field differs from the other text fields by passing false where they pass
                // true, and 4 where they pass 0. Its label is headersLabelLambda.
                D.U1.a(modelNameText, onModelNameChange, modelNameModifier, false, false, null, ComposableLambdas.headersLabelLambda, null, null, null, null, null, null, false, null, null, null, false, 4, 0, null, null, null, $composer, 1573296, 113246208, 0, 7995320);
                q.P_2 enabledRowPolicy = q.O_2.a(q.l_2.a, centerVertically, $composer, 48);
                int enabledKeyHash = G.d_2.E($composer);
                G.n0_2 enabledLocals = $composer.x();
                S.q_2 enabledMaterialized = S.a_2.d($composer, modifierCompanion);
                r0.n_2 enabledFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(enabledFactory);
                } else {
                    $composer.h0();
                }

                G.d_2.T($composer, r0.i_2.c(), enabledRowPolicy);
                G.d_2.T($composer, r0.i_2.e(), enabledLocals);
                r0.h_2 enabledSetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), enabledKeyHash)) {
                    b.m_2.u(enabledKeyHash, $composer, enabledKeyHash, enabledSetKeyHash);
                }

                G.d_2.T($composer, r0.i_2.d(), enabledMaterialized);
                // The enabled value is unboxed here; a null in enabledState throws before the row
                // is complete.
                boolean enabled = (Boolean) enabledState.getValue();
                $composer.U(505406190);
                Object enabledSetter = $composer.K();
                if (enabledSetter == emptyMarker) {
                    enabledSetter = new StateSetterLambda(enabledState, 1);
                    $composer.e0(enabledSetter);
                }

                h3.c_2 onEnabledChange = (h3.c_2) enabledSetter;
                $composer.s();
                D.O_2.a(enabled, onEnabledChange, null, false, null, null, $composer, 48);
                D.v3_2.b("启用此提供商", null, 0L, j0.c_2.M(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
                $composer.r();
                float rowSpacing = 8;
                q.P_2 actionRowPolicy = q.O_2.a(q.l_2.g(rowSpacing), topAlignment, $composer, 6);
                int actionKeyHash = G.d_2.E($composer);
                G.n0_2 actionLocals = $composer.x();
                S.q_2 actionMaterialized = S.a_2.d($composer, modifierCompanion);
                r0.n_2 actionFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(actionFactory);
                } else {
                    $composer.h0();
                }

                G.d_2.T($composer, r0.i_2.c(), actionRowPolicy);
                G.d_2.T($composer, r0.i_2.e(), actionLocals);
                r0.h_2 actionSetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), actionKeyHash)) {
                    b.m_2.u(actionKeyHash, $composer, actionKeyHash, actionSetKeyHash);
                }

                G.d_2.T($composer, r0.i_2.d(), actionMaterialized);
                $composer.U(505413365);
                // The rebuild check covers localDirectMode (through g) and onToggle (through f)
                // only. The other holders are captured when the OperationAction is first built.
                boolean primaryChanged = $composer.g(localDirectMode) | $composer.f(onToggle);
                Object primaryAction = $composer.K();
                if (primaryChanged || primaryAction == emptyMarker) {
                    // Code 0 is wired to the control labelled by testConnectionButtonLambda and
                    // code 1 to the control labelled by fetchModelsButtonLambda. Both actions get
                    // identical arguments apart from this last one.
                    primaryAction = new OperationAction(localDirectMode, onToggle, modelName, statusText, protocolState, protocolType, apiKey, saveEnabled, modelsState, modelList, 0);
                    $composer.e0(primaryAction);
                }

                h3.a_2 onPrimary = (h3.a_2) primaryAction;
                $composer.s();
                // Both operation controls receive the negation of saveEnabled's value, and this
                // unboxing throws if the holder holds null.
                D.O0.i(onPrimary, null, !((Boolean) saveEnabled.getValue()), null, null, null, null, null, null, ComposableLambdas.testConnectionButtonLambda, $composer, 805306368, 506);
                $composer.U(505417556);
                boolean secondaryChanged = $composer.g(localDirectMode) | $composer.f(onToggle);
                Object secondaryAction = $composer.K();
                if (secondaryChanged || secondaryAction == emptyMarker) {
                    secondaryAction = new OperationAction(localDirectMode, onToggle, modelName, statusText, protocolState, protocolType, apiKey, saveEnabled, modelsState, modelList, 1);
                    $composer.e0(secondaryAction);
                }

                h3.a_2 onSecondary = (h3.a_2) secondaryAction;
                $composer.s();
                D.O0.i(onSecondary, null, !((Boolean) saveEnabled.getValue()), null, null, null, null, null, null, ComposableLambdas.fetchModelsButtonLambda, $composer, 805306368, 506);
                $composer.U(505421755);
                Object addModelAction = $composer.K();
                if (addModelAction == emptyMarker) {
                    // StateSetterAction code 3 on modelsState is wired to the control labelled by
                    // manualModelButtonLambda and is built once.
                    addModelAction = new StateSetterAction(modelsState, 3);
                    $composer.e0(addModelAction);
                }

                h3.a_2 onAddModel = (h3.a_2) addModelAction;
                $composer.s();
                D.O0.i(onAddModel, null, false, null, null, null, null, null, null, ComposableLambdas.manualModelButtonLambda, $composer, 805306374, 510);
                $composer.r();
                // The status line is rendered only when readTestModel returns non-null.
                String status = ProviderSupport.readTestModel(statusText);
                $composer.U(-1406154859);
                if (status != null) {
                    long statusSize = j0.c_2.M(12);
                    D.v3_2.b(status, null, ((D.Y_2) $composer.k(D.a0_2.a)).d(), statusSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
                }

                $composer.s();
                $composer.U(-1406150720);
                // The fetched-model row is emitted only when modelList holds a non-empty list. Its
                // U(-1406150720) group opens and closes either way.
                if (!((List) modelList.getValue()).isEmpty()) {
                    S.q_2 fetchedModifier = T3.d_2.G(modifierCompanion, T3.d_2.S($composer));
                    q.P_2 fetchedPolicy = q.O_2.a(q.l_2.g(6), topAlignment, $composer, 6);
                    int fetchedKeyHash = G.d_2.E($composer);
                    G.n0_2 fetchedLocals = $composer.x();
                    S.q_2 fetchedMaterialized = S.a_2.d($composer, fetchedModifier);
                    r0.n_2 fetchedFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(fetchedFactory);
                    } else {
                        $composer.h0();
                    }

                    G.d_2.T($composer, r0.i_2.c(), fetchedPolicy);
                    G.d_2.T($composer, r0.i_2.e(), fetchedLocals);
                    r0.h_2 fetchedSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), fetchedKeyHash)) {
                        b.m_2.u(fetchedKeyHash, $composer, fetchedKeyHash, fetchedSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), fetchedMaterialized);
                    $composer.U(505437061);
                    // For each fetched entry the whole of modelsState is scanned, so the cost per
                    // render is the number of fetched entries times the number of configured
                    // models. For example, 50 fetched and 20 configured give up to 1000
                    // comparisons.
                    for (DeviceConfiguredModel fetched : (List<DeviceConfiguredModel>) modelList.getValue()) {
                        // 已在模型列表中的上游模型不可重复添加
                        List currentModels = (List) modelsState.getValue();
                        boolean alreadyAdded = false;
                        for (Object existing : currentModels) {
                            if (i3.j_2.a(((DeviceConfiguredModel) existing).upstreamModel, fetched.upstreamModel)) {
                                alreadyAdded = true;
                                break;
                            }
                        }

                        $composer.U(1053333857);
                        // The rebuild check covers only the fetched entry itself. The modelsState
                        // holder passed to StateActions with code 4 is the one captured on that
                        // first build.
                        boolean fetchedChanged = $composer.f(fetched);
                        Object addFetchedAction = $composer.K();
                        if (fetchedChanged || addFetchedAction == emptyMarker) {
                            addFetchedAction = new StateActions(fetched, 4, modelsState);
                            $composer.e0(addFetchedAction);
                        }

                        h3.a_2 onAddFetched = (h3.a_2) addFetchedAction;
                        $composer.s();
                        q.K_2 chipPadding = androidx.compose.foundation.layout.a_2.a(formSpacing, 4);
                        O.a_2 chipLabel = O.f_2.b(485997333, new OutlinedButtonLabel(alreadyAdded, fetched, 1), $composer);
                        // The third argument receives !alreadyAdded, and OutlinedButtonLabel gets
                        // alreadyAdded with code 1. Entries already present in modelsState are
                        // therefore passed a different flag from new ones.
                        D.O0.i(onAddFetched, null, !alreadyAdded, null, null, null, null, chipPadding, null, chipLabel, $composer, 817889280, 378);
                    }

                    $composer.s();
                    $composer.r();
                }

                $composer.s();
                $composer.U(-1406121540);
                // Rows are emitted with a manual index because every ListItemUpdater and the
                // ListRemoveAction address their entry by position in modelsState, not by the
                // model object. The index is incremented after each row, so the first row uses 0.
                Iterator modelIterator = ((List) modelsState.getValue()).iterator();

                for (int index = 0; modelIterator.hasNext(); ++index) {
                    DeviceConfiguredModel model = (DeviceConfiguredModel) modelIterator.next();
                    S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(modifierCompanion),
                            ((D.Y_2) $composer.k(D.a0_2.a)).h(), v.e_2.a(formSpacing)), rowSpacing);
                    q.v_2 rowPolicy = q.u_2.a(q.l_2.g(6), startAlignment, $composer, 6);
                    int rowKeyHash = G.d_2.E($composer);
                    G.n0_2 rowLocals = $composer.x();
                    S.q_2 rowMaterialized = S.a_2.d($composer, rowModifier);
                    r0.n_2 rowFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(rowFactory);
                    } else {
                        $composer.h0();
                    }

                    G.d_2.T($composer, r0.i_2.c(), rowPolicy);
                    G.d_2.T($composer, r0.i_2.e(), rowLocals);
                    r0.h_2 rowSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), rowKeyHash)) {
                        b.m_2.u(rowKeyHash, $composer, rowKeyHash, rowSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), rowMaterialized);
                    String upstream = model.upstreamModel;
                    S.q_2 upstreamModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                    $composer.U(1053361387);
                    // The upstream, display name, context, max tokens, vision, tools and reasoning
                    // setters use ListItemUpdater codes 3, 4, 5, 6, 0, 1 and 2. Each code must stay
                    // paired with its field.
                    boolean upstreamChanged = $composer.d(index);
                    Object upstreamSetter = $composer.K();
                    if (upstreamChanged || upstreamSetter == emptyMarker) {
                        upstreamSetter = new ListItemUpdater(modelsState, index, 3);
                        $composer.e0(upstreamSetter);
                    }

                    h3.c_2 onUpstreamChange = (h3.c_2) upstreamSetter;
                    $composer.s();
                    // The field shows model.upstreamModel as given, with modelIdLabelLambda as its
                    // label. A null upstream value is passed through without substitution.
                    D.U1.a(upstream, onUpstreamChange, upstreamModifier, false, false, null, ComposableLambdas.modelIdLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 1573248, 12582912, 0, 8257464);
                    String displayName = model.getDisplayName();
                    S.q_2 displayNameModifier = androidx.compose.foundation.layout.c_2.d(modifierCompanion);
                    $composer.U(1053373641);
                    boolean displayNameChanged = $composer.d(index);
                    Object displayNameSetter = $composer.K();
                    if (displayNameChanged || displayNameSetter == emptyMarker) {
                        displayNameSetter = new ListItemUpdater(modelsState, index, 4);
                        $composer.e0(displayNameSetter);
                    }

                    h3.c_2 onDisplayNameChange = (h3.c_2) displayNameSetter;
                    $composer.s();
                    // The display name comes from getDisplayName() and is edited through
                    // ListItemUpdater code 4, with displayNameLabelLambda as the label.
                    D.U1.a(displayName, onDisplayNameChange, displayNameModifier, false, false, null, ComposableLambdas.displayNameLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 1573248, 12582912, 0, 8257464);
                    // The numbers row holds the context and max-output fields side by side. Both
                    // use q.Q_2.a() as their modifier, and the row is closed by the r() after the
                    // max-output field.
                    q.P_2 numbersPolicy = q.O_2.a(q.l_2.g(rowSpacing), topAlignment, $composer, 6);
                    int numbersKeyHash = G.d_2.E($composer);
                    G.n0_2 numbersLocals = $composer.x();
                    S.q_2 numbersMaterialized = S.a_2.d($composer, modifierCompanion);
                    r0.n_2 numbersFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(numbersFactory);
                    } else {
                        $composer.h0();
                    }

                    G.d_2.T($composer, r0.i_2.c(), numbersPolicy);
                    G.d_2.T($composer, r0.i_2.e(), numbersLocals);
                    r0.h_2 numbersSetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), numbersKeyHash)) {
                        b.m_2.u(numbersKeyHash, $composer, numbersKeyHash, numbersSetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), numbersMaterialized);
                    // The context window is shown as its decimal text, for example 128000 becomes
                    // "128000". What gets stored when the text is edited is decided by
                    // ListItemUpdater with code 5.
                    String contextText = String.valueOf(model.getContextLimit());
                    S.q_2 contextModifier = q.Q_2.a();
                    $composer.U(-1528885149);
                    boolean contextChanged = $composer.d(index);
                    Object contextSetter = $composer.K();
                    if (contextChanged || contextSetter == emptyMarker) {
                        contextSetter = new ListItemUpdater(modelsState, index, 5);
                        $composer.e0(contextSetter);
                    }

                    h3.c_2 onContextChange = (h3.c_2) contextSetter;
                    $composer.s();
                    D.U1.a(contextText, onContextChange, contextModifier, false, false, null, ComposableLambdas.contextLengthLabelLambda, null, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 1572864, 12582912, 0, 8257464);
                    Long maxTokens = model.getMaxOutputTokens();
                    // A null max-output value shows as an empty field instead of the text "null".
                    // For example, 4096 shows "4096" and null shows "".
                    String maxTokensText = maxTokens != null ? maxTokens.toString() : "";

                    S.q_2 maxTokensModifier = q.Q_2.a();
                    $composer.U(-1528870941);
                    boolean maxTokensChanged = $composer.d(index);
                    Object maxTokensSetter = $composer.K();
                    if (maxTokensChanged || maxTokensSetter == emptyMarker) {
                        maxTokensSetter = new ListItemUpdater(modelsState, index, 6);
                        $composer.e0(maxTokensSetter);
                    }

                    h3.c_2 onMaxTokensChange = (h3.c_2) maxTokensSetter;
                    $composer.s();
                    // unlimitedLabelLambda is passed right after the label, where most other
                    // fields pass null, so this field has extra content alongside its label.
                    D.U1.a(maxTokensText, onMaxTokensChange, maxTokensModifier, false, false, null, ComposableLambdas.maxOutputLabelLambda, ComposableLambdas.unlimitedLabelLambda, null, null, null, null, null, false, null, null, null, true, 0, 0, null, null, null, $composer, 14155776, 12582912, 0, 8257336);
                    $composer.r();
                    q.P_2 capabilityPolicy = q.O_2.a(q.l_2.a, centerVertically, $composer, 48);
                    int capabilityKeyHash = G.d_2.E($composer);
                    G.n0_2 capabilityLocals = $composer.x();
                    S.q_2 capabilityMaterialized = S.a_2.d($composer, modifierCompanion);
                    r0.n_2 capabilityFactory = r0.i_2.a();
                    $composer.Y();
                    if ($composer.A()) {
                        $composer.l(capabilityFactory);
                    } else {
                        $composer.h0();
                    }

                    G.d_2.T($composer, r0.i_2.c(), capabilityPolicy);
                    G.d_2.T($composer, r0.i_2.e(), capabilityLocals);
                    r0.h_2 capabilitySetKeyHash = r0.i_2.b();
                    if ($composer.A() || !i3.j_2.a($composer.K(), capabilityKeyHash)) {
                        b.m_2.u(capabilityKeyHash, $composer, capabilityKeyHash, capabilitySetKeyHash);
                    }

                    G.d_2.T($composer, r0.i_2.d(), capabilityMaterialized);
                    // capabilities is dereferenced without a check, so every entry in modelsState
                    // needs a non-null capabilities object or this row throws.
                    DeviceModelCapabilities capabilities = model.capabilities;
                    boolean vision = capabilities.getVision();
                    $composer.U(-1528854807);
                    boolean visionChanged = $composer.d(index);
                    Object visionSetter = $composer.K();
                    if (visionChanged || visionSetter == emptyMarker) {
                        visionSetter = new ListItemUpdater(modelsState, index, 0);
                        $composer.e0(visionSetter);
                    }

                    h3.c_2 onVisionChange = (h3.c_2) visionSetter;
                    $composer.s();
                    // Each capability switch gets its current boolean and its ListItemUpdater,
                    // followed by a short text. The three switch and text pairs sit in one
                    // centered row.
                    D.O_2.a(vision, onVisionChange, null, false, null, null, $composer, 0);
                    D.v3_2.b("识图", null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
                    boolean tools = capabilities.getTools();
                    $composer.U(-1528846264);
                    boolean toolsChanged = $composer.d(index);
                    Object toolsSetter = $composer.K();
                    if (toolsChanged || toolsSetter == emptyMarker) {
                        toolsSetter = new ListItemUpdater(modelsState, index, 1);
                        $composer.e0(toolsSetter);
                    }

                    h3.c_2 onToolsChange = (h3.c_2) toolsSetter;
                    $composer.s();
                    D.O_2.a(tools, onToolsChange, null, false, null, null, $composer, 0);
                    D.v3_2.b("工具", null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
                    boolean reasoning = capabilities.getReasoning();
                    $composer.U(-1528837620);
                    boolean reasoningChanged = $composer.d(index);
                    Object reasoningSetter = $composer.K();
                    if (reasoningChanged || reasoningSetter == emptyMarker) {
                        reasoningSetter = new ListItemUpdater(modelsState, index, 2);
                        $composer.e0(reasoningSetter);
                    }

                    h3.c_2 onReasoningChange = (h3.c_2) reasoningSetter;
                    $composer.s();
                    D.O_2.a(reasoning, onReasoningChange, null, false, null, null, $composer, 0);
                    D.v3_2.b("思考", null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3078, 0, 131062);
                    // Emitted between the last capability text and the remove control, with the
                    // same q.Q_2.a() modifier the numeric fields use.
                    q.e_2.b($composer, q.Q_2.a());
                    $composer.U(-1528827460);
                    boolean removeChanged = $composer.d(index);
                    Object removeAction = $composer.K();
                    if (removeChanged || removeAction == emptyMarker) {
                        // The remove action holds modelsState and the index. Its rebuild check is
                        // d(index), like the setters in the same row.
                        removeAction = new ListRemoveAction(modelsState, index);
                        $composer.e0(removeAction);
                    }

                    h3.a_2 onRemove = (h3.a_2) removeAction;
                    $composer.s();
                    D.O0.k(onRemove, null, false, null, null, null, null, null, null, ComposableLambdas.removeButtonLambda, $composer, 805306368, 510);
                    // The first r() closes the capability row and the second closes the model's
                    // column, matching the two containers opened for this row.
                    $composer.r();
                    $composer.r();
                }

                $composer.s();
                q.P_2 footerPolicy = q.O_2.a(q.l_2.g(rowSpacing), topAlignment, $composer, 6);
                int footerKeyHash = G.d_2.E($composer);
                G.n0_2 footerLocals = $composer.x();
                S.q_2 footerMaterialized = S.a_2.d($composer, modifierCompanion);
                r0.n_2 footerFactory = r0.i_2.a();
                $composer.Y();
                if ($composer.A()) {
                    $composer.l(footerFactory);
                } else {
                    $composer.h0();
                }

                G.d_2.T($composer, r0.i_2.c(), footerPolicy);
                G.d_2.T($composer, r0.i_2.e(), footerLocals);
                r0.h_2 footerSetKeyHash = r0.i_2.b();
                if ($composer.A() || !i3.j_2.a($composer.K(), footerKeyHash)) {
                    b.m_2.u(footerKeyHash, $composer, footerKeyHash, footerSetKeyHash);
                }

                G.d_2.T($composer, r0.i_2.d(), footerMaterialized);
                $composer.U(505568467);
                // Four inputs are checked: localDirectMode via g, editing and currentConfig via h,
                // and onChange via f. Switching the form from one provider to another, or from
                // adding to editing, therefore leads to a new ProviderSaveAction.
                boolean saveChanged = $composer.g(localDirectMode) | $composer.h(editing) | $composer.h(currentConfig) | $composer.f(onChange);
                Object saveAction = $composer.K();
                if (saveChanged || saveAction == emptyMarker) {
                    // ProviderSaveAction receives editing, which is null for a new provider, the
                    // captured document, onChange, the form holders and selectedId.
                    saveAction = new ProviderSaveAction(localDirectMode, editing, currentConfig, onChange, modelName, statusText, baseUrl, protocolState, protocolType, apiKey, modelsState, enabledState, selectedId);
                    $composer.e0(saveAction);
                }

                h3.a_2 onSave = (h3.a_2) saveAction;
                $composer.s();
                D.O0.b(onSave, null, false, null, null, null, null, null, null, ComposableLambdas.saveProviderButtonLambda, $composer, 805306368, 510);
                $composer.U(505648594);
                Object cancelAction = $composer.K();
                if (cancelAction == emptyMarker) {
                    // Cancel uses StateSetterAction code 0 on selectedId and is built once, so it
                    // keeps the first selectedId holder it received.
                    cancelAction = new StateSetterAction(selectedId, 0);
                    $composer.e0(cancelAction);
                }

                h3.a_2 onCancel = (h3.a_2) cancelAction;
                $composer.s();
                D.O0.k(onCancel, null, false, null, null, null, null, null, null, ComposableLambdas.cancelButtonLambda, $composer, 805306374, 510);
                // The first r() closes the footer row, the second closes the form column, and s()
                // ends the group opened with -1269399004.
                $composer.r();
                $composer.r();
                $composer.s();
            } else {
                // Add branch. Two U groups are opened, the inner one around building the action,
                // and each is closed by its own s().
                $composer.U(-1269857339);
                $composer.U(1067416531);
                Object addProviderAction = $composer.K();
                if (addProviderAction == emptyMarker) {
                    // ActionThunk receives the same eleven holders as ActionRunnable but no
                    // provider. It is built only when the marker matches, with no change flag
                    // checked.
                    addProviderAction = new ActionThunk(providerExpanded, modelList, statusText, selectedId, baseUrl, protocolType, protocolState, apiKey, modelName, enabledState, modelsState);
                    $composer.e0(addProviderAction);
                }

                h3.a_2 onAddProvider = (h3.a_2) addProviderAction;
                $composer.s();
                D.O0.b(onAddProvider, androidx.compose.foundation.layout.c_2.d(modifierCompanion), false, null, null, null, null, null, null, ComposableLambdas.addProviderButtonLambda, $composer, 805306422, 508);
                $composer.s();
            }

            // Closes the outer column opened at the top of the else branch, so every card, the
            // form and the add control sit inside it.
            $composer.r();
        }
    }

    /**
     * Adapts the three-argument entry point to renderSheet. It casts scope and composer, which
     * throw on mismatched types, and reads changed through Number so any numeric box works. It
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object d(Object scope, Object composer, Object changed) {
        renderSheet((q.w_2) scope, (G.p_2) composer, ((Number) changed).intValue());
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Stores each argument as given, without copying or checking. The holders are the same objects
     * the caller passed in, so changes made through them are visible to the caller.
     */
    public ProviderSettingsSheet(
        final boolean localDirectMode,
        final boolean oauthMode,
        final DeviceModelProviderDoc config,
        final h3.c_2 onChange,
        final G.c0_2 providerExpanded,
        final G.c0_2 modelList,
        final G.c0_2 statusText,
        final G.c0_2 selectedId,
        final G.c0_2 baseUrl,
        final G.c0_2 protocolType,
        final G.c0_2 protocolState,
        final G.c0_2 apiKey,
        final G.c0_2 modelName,
        final G.c0_2 enabledState,
        final G.c0_2 modelsState,
        final G.c0_2 validState,
        final h3.f_2 onToggle,
        final G.c0_2 saveEnabled
    ) {
        this.localDirectMode = localDirectMode;
        this.oauthMode = oauthMode;
        this.config = config;
        this.onChange = onChange;
        this.providerExpanded = providerExpanded;
        this.modelList = modelList;
        this.statusText = statusText;
        this.selectedId = selectedId;
        this.baseUrl = baseUrl;
        this.protocolType = protocolType;
        this.protocolState = protocolState;
        this.apiKey = apiKey;
        this.modelName = modelName;
        this.enabledState = enabledState;
        this.modelsState = modelsState;
        this.validState = validState;
        this.onToggle = onToggle;
        this.saveEnabled = saveEnabled;
    }
}
