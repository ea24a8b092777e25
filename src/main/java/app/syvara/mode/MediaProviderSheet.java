/*
 * Draws a scrollable Compose sheet for managing media-generation providers, and is handed to its
 * caller as a three-argument function whose invoke forwards to content. From top to bottom,
 * content emits a heading and a mode-dependent description, then one tab per OutputKind and a card
 * per configured provider (or an empty-state card). After those come either an edit form or an add
 * button, and finally a quick test section. All editable data lives in MutableState objects passed
 * into the constructor and shared with the callback objects this code builds, so clicks and
 * keystrokes write those states and the next recomposition reads them back. Callbacks are cached
 * in composer slots and rebuilt only when their captured values change, and every node or group
 * opened must be closed in order, including on the early return in the test section.
 */
package app.syvara.mode;

import actions.ProviderActionLambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import collections.ListHelpers;

import composables.ComposableLambdas;

import fonts.FontWeights;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import graphics.ColorDefaults;
import graphics.Colors;

import helpers.ComposeHelpers;

import input.PasswordTransformation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import layouts.Arrangements;
import layouts.BoxLayout;
import layouts.ColumnLayout;
import layouts.ColumnPolicy;
import layouts.ColumnScope;
import layouts.LayoutExtras;
import layouts.PaddingValues;
import layouts.RowLayout;
import layouts.RowPolicy;
import layouts.SpacingArrangement;
import layouts.Weights;

import material.Buttons;
import material.ColorsLocal;
import material.DropdownMenus;
import material.Palette;
import material.Surfaces;
import material.TextFields;
import material.Texts;
import material.Toggles;

import measure.MeasurePolicy;

import K1.MediaProtocol;
import K1.MediaGenerationResult;
import K1.ModelInfo;
import K1.OutputKind;

import modifiers.ModifierExtras;

import nodes.NodeFactory;
import nodes.NodeSetter;
import nodes.UiNodeSetters;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerOps;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;
import runtime.State;

import shapes.RoundedShape;
import shapes.Shapes;

import helpers.SharedHelpers;

import kotlin.text.StringsKt;

import ui.Alignments;
import ui.HorizontalAlignment;
import ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import ui.VerticalAlignment;

import units.TextUnits;

import app.auth.Strings;

import app.chat.ActionButtonContent3;
import app.chat.AuthScreenLambda;
import app.chat.ActionRunnable;
import app.chat.ActionThunk;
import widgets.AddProviderLabel;
import widgets.CancelEditAction;
import app.chat.DispatchAction;
import app.chat.FormButtonLambda;
import widgets.ProviderButtonContent;
import app.chat.StateToggleAction;
import app.chat.SettingsSheetContent;
import app.chat.StateSetterLambda;

/**
 * Implements Function3 so an instance can be passed where a column-scoped composable lambda is
 * expected; all fields are final and are read on every call to content, so new values arrive only
 * by constructing a new instance.
 */
public final class MediaProviderSheet implements Function3 {
    /**
     * Chooses which of the two description strings is shown under the title, and is also captured
     * by the save callback and used as one of its cache keys.
     */
    public final boolean pureCloudMode;
    /**
     * Providers drawn as cards. Its emptiness switches between the card list and the empty-state
     * card, it is captured by the save callback, and the test section appears only if one of its
     * entries is enabled.
     */
    public final ArrayList configuredProviders;
    /**
     * MediaProtocol entries for the protocol picker. The last entry is the fallback when the
     * endpoint text does not parse, and the list is also captured by the edit and add callbacks.
     */
    public final ArrayList presets;
    /**
     * Searched by id to find the provider being edited; no match means the form runs in add mode.
     */
    public final List providerList;
    /**
     * When true, the test submit button is disabled whatever the prompt holds; the same flag is
     * also passed to the button's content lambda.
     */
    public final boolean enabled;
    /**
     * Wrapped together with selectedProviderId, the category state and the prompt state into the
     * submit callback of the test section.
     */
    public final Function3 onSubmit;
    /**
     * A provider whose id equals this value gets the default badge and loses its set-default
     * button; the value is also a cache key of the submit callback.
     */
    public final String selectedProviderId;
    /**
     * Last test result; it is drawn only while its category equals the category currently
     * selected.
     */
    public final MediaGenerationResult pendingTest;
    public final Function0 onCategoryClick;
    /**
     * Holds the selected OutputKind; it drives tab highlighting, every category-dependent label,
     * and the filter on pendingTest.
     */
    public final MutableState categoryState;
    /**
     * Null hides the edit form and shows the add button; a non-null id opens the form, in edit
     * mode when providerList has a matching id and in add mode otherwise.
     */
    public final MutableState editingIdState;
    public final MutableState nameState;
    /**
     * Read through readLabel; when that yields non-null the text is drawn in the palette error
     * color below the form.
     */
    public final MutableState errorState;
    /**
     * Used only to build the set-as-default callback for providers not already shown as default.
     */
    public final Function2 onItemToggle;
    /**
     * Captured by the callback of the last button on each provider card, whose content is built
     * from that provider and nameState.
     */
    public final Function1 onItemSelect;
    /**
     * The remaining form states each back one form control: keyState the first text field,
     * endpointState the protocol picker, apiKeyState the second field, urlState the masked field,
     * extraState the fourth field, nameFieldState the multi-line field and enabledState the
     * toggle.
     */
    public final MutableState keyState;
    public final MutableState endpointState;
    public final MutableState apiKeyState;
    public final MutableState urlState;
    public final MutableState extraState;
    public final MutableState nameFieldState;
    public final MutableState enabledState;
    /**
     * Boolean flag read by readFlag to decide whether the protocol dropdown is expanded; both the
     * picker button and the dropdown's dismiss action act on it.
     */
    public final MutableState selectedKeyState;
    /**
     * The next two fields are used only as inputs and cache keys of the save callback.
     */
    public final boolean allowSave;
    public final Function2 onSaveRequest;
    /**
     * Holds the prompt text of the test section; it is both the text field value and, viewed as a
     * read-only State, an input to the submit callback.
     */
    public final MutableState testOutputState;

    /**
     * Stores references only. The MutableState objects stay owned by the caller, so edits written
     * through callbacks survive when this object is rebuilt with new plain values.
     */
    public MediaProviderSheet(boolean pureCloudMode, ArrayList configuredProviders, ArrayList presets, List providerList, boolean enabled, Function3 onSubmit, String selectedProviderId, MediaGenerationResult pendingTest, Function0 onCategoryClick, MutableState categoryState, MutableState editingIdState, MutableState nameState, MutableState errorState, Function2 onItemToggle, Function1 onItemSelect, MutableState keyState, MutableState endpointState, MutableState apiKeyState, MutableState urlState, MutableState extraState, MutableState nameFieldState, MutableState enabledState, MutableState selectedKeyState, boolean allowSave, Function2 onSaveRequest, MutableState testOutputState) {
        this.pureCloudMode = pureCloudMode;
        this.configuredProviders = configuredProviders;
        this.presets = presets;
        this.providerList = providerList;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
        this.selectedProviderId = selectedProviderId;
        this.pendingTest = pendingTest;
        this.onCategoryClick = onCategoryClick;
        this.categoryState = categoryState;
        this.editingIdState = editingIdState;
        this.nameState = nameState;
        this.errorState = errorState;
        this.onItemToggle = onItemToggle;
        this.onItemSelect = onItemSelect;
        this.keyState = keyState;
        this.endpointState = endpointState;
        this.apiKeyState = apiKeyState;
        this.urlState = urlState;
        this.extraState = extraState;
        this.nameFieldState = nameFieldState;
        this.enabledState = enabledState;
        this.selectedKeyState = selectedKeyState;
        this.allowSave = allowSave;
        this.onSaveRequest = onSaveRequest;
        this.testOutputState = testOutputState;
    }

    /**
     * Emits the whole sheet into the given column scope. The nodes opened by startReusableNode are
     * closed by endNode in reverse order, and each startReplaceGroup is matched by
     * endReplaceGroup, so adding a branch means adding its closing calls on every path out of it.
     */
    public final void content(ColumnScope columnScope, Composer composer, int changed) {
        // Standard skip check: rendering is skipped only when the two tested bits of changed equal
        // 16 and the composer allows skipping. For example, changed 16 gives 16 & 17 = 16 and may
        // skip, while changed 17 gives 17 and always renders.
        if ((changed & 0x11) != 16 || !composer.getSkipping()) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            // Builds the outer modifier chain, including vertical scrolling backed by a remembered
            // scroll state, so the scroll position persists across recompositions of this sheet.
            Modifier column = androidx.compose.foundation.layout.a_2.m(LayoutExtras.insetsPadding(androidx.compose.foundation.layout.a_2.k(ModifierExtras.verticalScroll(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.d(companion),
                    0.0F, 700, 1), ModifierExtras.rememberScrollState(composer)), 20, 0.0F, 2)), 0.0F, 0.0F, 0.0F, 24, 7);
            // This 12 is reused as the outer column spacing, the corner radius of every card and
            // button shape, and the padding of the provider and form cards, so changing it changes
            // all of them together.
            float f = 12;
            SpacingArrangement columnArrangement = Arrangements.spacedBy(f);
            HorizontalAlignment alignment = Alignments.start;
            // The outer column stacks every section with 12 between them and aligns children to
            // the start edge.
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(columnArrangement, alignment, composer, 6);
            // Each layout node below follows the same sequence: read the composite key hash and
            // the locals, materialize the modifier, create the node when inserting or reuse the
            // existing one, then write the measure policy, locals, key hash and modifier.
            int N = ComposerOps.currentCompositeKeyHash(composer);
            CompositionLocalMap currentComposition = composer.getCurrentCompositionLocalMap();
            Modifier d = ModifierMaterializer.materialize(composer, column);
            NodeFactory composeUiNode = UiNodeSetters.constructor();
            // Outer column node; it stays open until the final endNode, or the endNode on the
            // early return in the test section.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNode);
            } else {
                composer.useNode();
            }
            ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), columnPolicy);
            ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition);
            NodeSetter composeUiNodeSetter = UiNodeSetters.setCompositeKeyHash();
            // The key hash is written only on first insertion or when it differs from the
            // remembered one, which avoids redundant writes on ordinary recompositions.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N)) {
                ComposeHelpers.applyCompositeKeyHash(N, composer, N, composeUiNodeSetter);
            }
            ComposerOps.set(composer, UiNodeSetters.setModifier(), d);
            // Title text in bold at 20sp.
            long titleSize = TextUnits.sp(20);
            Texts.text("\u53ef\u63d2\u62d4\u5a92\u4f53\u751f\u6210\u63a5\u53e3", null, 0L, titleSize, null, FontWeights.bold(), null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
            boolean pureCloudMode = this.pureCloudMode;
            // The description depends only on pureCloudMode, so toggling that flag swaps the whole
            // sentence.
            String description = pureCloudMode
                    ? "\u5f53\u524d\u5904\u4e8e OAuth \u7eaf\u4e91\u7aef\u6a21\u5f0f\uff1a\u6dfb\u52a0\u5a92\u4f53\u751f\u6210\u63a5\u53e3\u540e\u5c06\u81ea\u52a8\u5207\u81f3\u6df7\u5408\u6a21\u5f0f\uff0c\u5e76\u4fdd\u7559\u672c\u673a\u6b64\u524d\u5df2\u4fdd\u5b58\u7684\u914d\u7f6e\u4e0e\u9ed8\u8ba4\u9879\u3002"
                    : "\u96f6\u5f3a\u5236\u9ed8\u8ba4\u63d0\u4f9b\u5546\uff1a\u6309\u9700\u6dfb\u52a0\u4efb\u610f\u56fe\u50cf\u3001\u97f3\u4e50\u6216\u8bed\u97f3\u751f\u6210 API\uff0c\u51ed\u636e\u901a\u8fc7 Android Keystore \u52a0\u5bc6\u5b58\u50a8\u4e8e\u672c\u673a\u3002";
            long M = TextUnits.sp(12);
            // The palette comes from a composition local, so every palette color used below
            // follows whatever palette an ancestor provides.
            ProvidableCompositionLocal paletteLocal = ColorsLocal.palette;
            Texts.text(description, null, ((Palette) composer.consume(paletteLocal)).mutedText(), M, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 3072, 0, 131058);
            // Background card for the category tab row, using the card background color and the
            // shared rounded radius.
            Modifier row = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(companion),
                    ((Palette) composer.consume(paletteLocal)).cardBackground(), Shapes.rounded(f));
            // The 4 here is both the padding inside the tab row and the gap between tabs, and it
            // is reused as the spacing of the empty-state column.
            float spacing = 4;
            Modifier d2 = androidx.compose.foundation.layout.a_2.i(row, spacing);
            SpacingArrangement rowArrangement = Arrangements.spacedBy(spacing);
            VerticalAlignment top = Alignments.top;
            RowPolicy rowPolicy = RowLayout.measurePolicy(rowArrangement, top, composer, 6);
            int N2 = ComposerOps.currentCompositeKeyHash(composer);
            CompositionLocalMap currentComposition2 = composer.getCurrentCompositionLocalMap();
            Modifier d3 = ModifierMaterializer.materialize(composer, d2);
            NodeFactory composeUiNode2 = UiNodeSetters.constructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeUiNode2);
            } else {
                composer.useNode();
            }
            ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), rowPolicy);
            ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition2);
            NodeSetter composeUiNodeSetter2 = UiNodeSetters.setCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N2)) {
                ComposeHelpers.applyCompositeKeyHash(N2, composer, N2, composeUiNodeSetter2);
            }
            ComposerOps.set(composer, UiNodeSetters.setModifier(), d3);
            // Group around the tab loop so the changing number of tab children stays contained in
            // one replaceable group.
            composer.startReplaceGroup(1558125953);
            // One tab is drawn for each OutputKind entry, in enum order. Each tab gets weightOne,
            // so with N entries every tab takes 1/N of the row width.
            Iterator it = OutputKind.getEntries().iterator();
            EmptyMarker emptyMarker = ComposerEmpty.EMPTY;
            MutableState categoryState = this.categoryState;
            MutableState editingIdState = this.editingIdState;
            MutableState nameState = this.nameState;
            MutableState errorState = this.errorState;
            while (it.hasNext()) {
                OutputKind outputKind = (OutputKind) it.next();
                // Identity comparison is enough because OutputKind values come from its entries
                // list.
                boolean selected = outputKind == (OutputKind) categoryState.getValue();
                Modifier f3 = ModifierExtras.clip(Weights.weightOne(), Shapes.rounded(9));
                // The palette is read only on the selected branch, so this group keeps the slot
                // layout consistent whichever branch runs.
                composer.startReplaceGroup(1558133685);
                long g;
                if (selected) {
                    g = ((Palette) composer.consume(ColorsLocal.palette)).selectedBackground();
                } else {
                    g = ColorDefaults.transparent();
                }
                composer.endReplaceGroup();
                Modifier b = androidx.compose.foundation.a_2.b(f3, g);
                composer.startReplaceGroup(2052302064);
                // The click callback is rebuilt when the tab's kind or onCategoryClick changes. It
                // also captures the category, editing id, name and error states, which need no key
                // because the same objects are reused.
                boolean f4 = composer.changed(outputKind);
                Function0 function0 = this.onCategoryClick;
                boolean f5 = f4 | composer.changed(function0);
                Object C = composer.rememberedValue();
                // The slot holds the empty marker on first composition, which forces the first
                // build even when nothing has changed.
                if (f5 || C == emptyMarker) {
                    C = new StatusEvent(outputKind, function0, categoryState, editingIdState, nameState, errorState);
                    composer.updateRememberedValue(C);
                }
                Function0 onClick = (Function0) C;
                composer.endReplaceGroup();
                // The clickable modifier with the cached callback is applied before vertical
                // padding of 8, so the padded area is clickable as well.
                Modifier k = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(b, false, null,
                        onClick, 7), 0.0F, 8, 1);
                MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignments.center, false);
                int N3 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition3 = composer.getCurrentCompositionLocalMap();
                Modifier d4 = ModifierMaterializer.materialize(composer, k);
                NodeFactory composeUiNode3 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode3);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), boxPolicy);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition3);
                NodeSetter composeUiNodeSetter3 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N3)) {
                    ComposeHelpers.applyCompositeKeyHash(N3, composer, N3, composeUiNodeSetter3);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d4);
                String label = SharedHelpers.categoryLabel(outputKind);
                long labelSize = TextUnits.sp(12);
                // The selected tab's label is bold and the others are medium; all are 12sp.
                Texts.text(label, null, 0L, labelSize, null, selected ? FontWeights.bold() : FontWeights.medium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131030);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
            // Local alias of configuredProviders, used for the empty check, the card loop, the
            // save callback and the test section.
            ArrayList list = this.configuredProviders;
            boolean isEmpty = list.isEmpty();
            VerticalAlignment centerVertically = Alignments.centerVertically;
            ArrayList presets = this.presets;
            String selectedProviderId = this.selectedProviderId;
            MutableState keyState = this.keyState;
            MutableState endpointState = this.endpointState;
            MutableState apiKeyState = this.apiKeyState;
            MutableState urlState = this.urlState;
            MutableState extraState = this.extraState;
            MutableState nameFieldState = this.nameFieldState;
            MutableState enabledState = this.enabledState;
            // The two branches below use different group keys, so switching between an empty and a
            // non-empty list discards the other branch's remembered slots instead of reusing them.
            if (isEmpty) {
                composer.startReplaceGroup(-1441109672);
                Modifier d5 = androidx.compose.foundation.layout.c_2.d(companion);
                // Empty-state card: full width, card background, shared radius and padding of 14.
                Modifier column2 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(d5,
                        ((Palette) composer.consume(paletteLocal)).cardBackground(), Shapes.rounded(f)), 14);
                ColumnPolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.spacedBy(spacing), alignment, composer, 6);
                int N4 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition4 = composer.getCurrentCompositionLocalMap();
                Modifier d6 = ModifierMaterializer.materialize(composer, column2);
                NodeFactory composeUiNode4 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode4);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), columnPolicy2);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition4);
                NodeSetter composeUiNodeSetter4 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N4)) {
                    ComposeHelpers.applyCompositeKeyHash(N4, composer, N4, composeUiNodeSetter4);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d6);
                // The heading names the currently selected category by placing its label between
                // two fixed strings, so it updates when the tab changes.
                String h = Strings.concat("\u5c1a\u672a\u914d\u7f6e", SharedHelpers.categoryLabel((OutputKind) categoryState.getValue()), "\u63d0\u4f9b\u5546");
                long M2 = TextUnits.sp(14);
                Texts.text(h, null, 0L, M2, null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131030);
                long M3 = TextUnits.sp(12);
                Texts.text("Oria \u4e0d\u4f1a\u7ed1\u5b9a\u4efb\u4f55\u5185\u7f6e\u5a92\u4f53\u670d\u52a1\u3002\u70b9\u51fb\u4e0b\u65b9\u6dfb\u52a0\u81ea\u5b9a\u4e49\u7aef\u70b9\u4e0e API Key \u5373\u53ef\u4f7f\u7528\u3002",
                        null, ((Palette) composer.consume(paletteLocal)).mutedText(), M3, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 3078, 0, 131058);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1440287955);
                // One card per provider, in list order. Each card's callbacks are cached in the
                // composer slots that belong to its position, and they are keyed on the provider
                // object, so a changed entry rebuilds them.
                for (Object item : list) {
                    ModelInfo modelInfo2 = (ModelInfo) item;
                    // A provider counts as default if its id equals selectedProviderId or its
                    // isDefault flag is set. For example, with selectedProviderId "a", a provider
                    // with id "a" and isDefault false still gets the badge and no set-default
                    // button.
                    boolean shownAsDefault = Intrinsics.areEqual(selectedProviderId, modelInfo2.id) || modelInfo2.isDefault;
                    Modifier d7 = androidx.compose.foundation.layout.c_2.d(companion);
                    Modifier column3 = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.a(d7,
                            ((Palette) composer.consume(paletteLocal)).cardBackground(), Shapes.rounded(f)), f);
                    float f6 = 6;
                    // The card column uses 6 between rows, and the same 6 is reused for the header
                    // row and the action row.
                    ColumnPolicy columnPolicy3 = ColumnLayout.measurePolicy(Arrangements.spacedBy(f6), alignment, composer, 6);
                    int N5 = ComposerOps.currentCompositeKeyHash(composer);
                    CompositionLocalMap currentComposition5 = composer.getCurrentCompositionLocalMap();
                    Modifier d8 = ModifierMaterializer.materialize(composer, column3);
                    NodeFactory composeUiNode5 = UiNodeSetters.constructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode5);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), columnPolicy3);
                    ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition5);
                    NodeSetter composeUiNodeSetter5 = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N5)) {
                        ComposeHelpers.applyCompositeKeyHash(N5, composer, N5, composeUiNodeSetter5);
                    }
                    ComposerOps.set(composer, UiNodeSetters.setModifier(), d8);
                    // Outer header row whose only child is the weighted info column; the two
                    // endNode calls after the key line close that column and then this row.
                    RowPolicy a8 = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int N6 = ComposerOps.currentCompositeKeyHash(composer);
                    CompositionLocalMap currentComposition6 = composer.getCurrentCompositionLocalMap();
                    Modifier d9 = ModifierMaterializer.materialize(composer, companion);
                    NodeFactory composeUiNode6 = UiNodeSetters.constructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode6);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), a8);
                    ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition6);
                    NodeSetter composeUiNodeSetter6 = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N6)) {
                        ComposeHelpers.applyCompositeKeyHash(N6, composer, N6, composeUiNodeSetter6);
                    }
                    ComposerOps.set(composer, UiNodeSetters.setModifier(), d9);
                    Modifier b2 = Weights.weightOne();
                    ColumnPolicy b4 = ColumnLayout.measurePolicy(Arrangements.top, alignment, composer, 0);
                    int N7 = ComposerOps.currentCompositeKeyHash(composer);
                    CompositionLocalMap currentComposition7 = composer.getCurrentCompositionLocalMap();
                    Modifier d10 = ModifierMaterializer.materialize(composer, b2);
                    NodeFactory composeUiNode7 = UiNodeSetters.constructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode7);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), b4);
                    ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition7);
                    NodeSetter composeUiNodeSetter7 = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N7)) {
                        ComposeHelpers.applyCompositeKeyHash(N7, composer, N7, composeUiNodeSetter7);
                    }
                    ComposerOps.set(composer, UiNodeSetters.setModifier(), d10);
                    // Name row: provider name, then an optional default badge and an optional
                    // disabled badge, vertically centred with 6 between them.
                    RowPolicy a9 = RowLayout.measurePolicy(Arrangements.spacedBy(f6), centerVertically, composer, 54);
                    int N8 = ComposerOps.currentCompositeKeyHash(composer);
                    CompositionLocalMap currentComposition8 = composer.getCurrentCompositionLocalMap();
                    Modifier d11 = ModifierMaterializer.materialize(composer, companion);
                    NodeFactory composeUiNode8 = UiNodeSetters.constructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode8);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), a9);
                    ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition8);
                    NodeSetter composeUiNodeSetter8 = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N8)) {
                        ComposeHelpers.applyCompositeKeyHash(N8, composer, N8, composeUiNodeSetter8);
                    }
                    ComposerOps.set(composer, UiNodeSetters.setModifier(), d11);
                    long nameSize = TextUnits.sp(15);
                    Texts.text(modelInfo2.name, null, 0L, nameSize, null, FontWeights.semiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199680, 0, 131030);
                    // Each optional badge has its own group, so showing or hiding one does not
                    // shift the slots of the other.
                    composer.startReplaceGroup(-224939178);
                    if (shownAsDefault) {
                        long badgeSize = TextUnits.sp(11);
                        Texts.text("\u2605 \u9ed8\u8ba4", null, ((Palette) composer.consume(paletteLocal)).accent(), badgeSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-224932602);
                    // The muted badge appears only when the provider's enabled flag is false.
                    if (!modelInfo2.enabled) {
                        long badgeSize = TextUnits.sp(11);
                        Texts.text("\u5df2\u505c\u7528", null, ((Palette) composer.consume(paletteLocal)).mutedText(), badgeSize, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    // Summary line: category label, a separator, then baseUrl.
                    String summary = Strings.joinWith(helpers.SharedHelpers.categoryLabel(modelInfo2.category), " \u00b7 ", modelInfo2.baseUrl);
                    long summarySize = TextUnits.sp(11);
                    Texts.text(summary, null, ((Palette) composer.consume(paletteLocal)).mutedText(), summarySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                    String e;
                    // Key status: the stored hint if a key is configured and the hint is not
                    // blank, a fixed fallback text if the hint is blank, and a different fixed
                    // text when no key is configured.
                    if (modelInfo2.apiKeyConfigured) {
                        e = modelInfo2.apiKeyHint;
                        if (StringsKt.isBlank(e)) {
                            e = "\u5df2\u914d\u7f6e";
                        }
                    } else {
                        e = "\u672a\u8bbe\u7f6e API Key";
                    }
                    String defaultModel = modelInfo2.defaultModel;
                    // A blank default model becomes null, and null becomes an empty suffix, so no
                    // dangling separator is added. For example, model "m1" gives the fixed model
                    // prefix plus "m1", while "  " gives nothing.
                    if (StringsKt.isBlank(defaultModel)) {
                        defaultModel = null;
                    }
                    String modelSuffix;
                    if (defaultModel != null) {
                        modelSuffix = " \u00b7 \u6a21\u578b: ".concat(defaultModel);
                    } else {
                        modelSuffix = null;
                    }
                    if (modelSuffix == null) {
                        modelSuffix = "";
                    }
                    // Final line is "Key: " followed by the status text and the optional model
                    // suffix.
                    String keyLine = Strings.concat("Key: ", e, modelSuffix);
                    long keyLineSize = TextUnits.sp(11);
                    Texts.text(keyLine, null, ((Palette) composer.consume(paletteLocal)).mutedText(), keyLineSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                    composer.endNode();
                    composer.endNode();
                    // Action row: an optional set-default button, the edit button, a weighted
                    // spacer, then the last button pinned to the right end.
                    RowPolicy a10 = RowLayout.measurePolicy(Arrangements.spacedBy(f6), top, composer, 6);
                    int N9 = ComposerOps.currentCompositeKeyHash(composer);
                    CompositionLocalMap currentComposition9 = composer.getCurrentCompositionLocalMap();
                    Modifier d12 = ModifierMaterializer.materialize(composer, companion);
                    NodeFactory composeUiNode9 = UiNodeSetters.constructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNode9);
                    } else {
                        composer.useNode();
                    }
                    ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), a10);
                    ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition9);
                    NodeSetter composeUiNodeSetter9 = UiNodeSetters.setCompositeKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N9)) {
                        ComposeHelpers.applyCompositeKeyHash(N9, composer, N9, composeUiNodeSetter9);
                    }
                    ComposerOps.set(composer, UiNodeSetters.setModifier(), d12);
                    composer.startReplaceGroup(-1568908996);
                    // The set-as-default button only appears for providers that are not the default yet
                    if (!shownAsDefault) {
                        composer.startReplaceGroup(-1568905729);
                        Function2 function2 = this.onItemToggle;
                        // Rebuilt when onItemToggle or this provider changes; DispatchAction
                        // variant 15 also receives categoryState.
                        boolean f7 = composer.changed(function2) | composer.changedInstance(modelInfo2);
                        Object C2 = composer.rememberedValue();
                        if (f7 || C2 == emptyMarker) {
                            C2 = new DispatchAction(function2, modelInfo2, categoryState, 15);
                            composer.updateRememberedValue(C2);
                        }
                        Function0 onSetDefault = (Function0) C2;
                        composer.endReplaceGroup();
                        // Compact padding of 10 horizontally and 2 vertically keeps the outlined
                        // button small inside the card.
                        PaddingValues padding = androidx.compose.foundation.layout.a_2.a(10, 2);
                        Buttons.outlinedButton(onSetDefault, null, false, null, null, null, null, padding, null, SheetSingletons.setDefaultContent, composer, 817889280, 382);
                    }
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1568896089);
                    // The edit callback captures every form state together with this provider and
                    // presets; only presets and the provider are keys, because the state objects
                    // stay the same instances.
                    boolean h2 = composer.changedInstance(presets) | composer.changedInstance(modelInfo2);
                    Object C3 = composer.rememberedValue();
                    if (h2 || C3 == emptyMarker) {
                        C3 = new ActionRunnable(nameState, errorState, editingIdState, keyState, endpointState, apiKeyState, urlState, extraState, nameFieldState, enabledState, modelInfo2, presets);
                        composer.updateRememberedValue(C3);
                    }
                    Function0 onEdit = (Function0) C3;
                    composer.endReplaceGroup();
                    Buttons.textButton(onEdit, null, false, null, null, null, null, null, null, SheetSingletons.editContent, composer, 805306368, 510);
                    // A weighted spacer takes up all the free width, which pushes the following
                    // button to the row's end.
                    LayoutExtras.spacer(composer, Weights.weightOne());
                    composer.startReplaceGroup(-1568890454);
                    // ProviderActionLambda variant 5 is rebuilt when this provider or onItemSelect
                    // changes. It also captures nameState and editingIdState, and the button
                    // content is built from the same provider and nameState.
                    boolean h3 = composer.changedInstance(modelInfo2);
                    Function1 function1 = this.onItemSelect;
                    boolean f8 = h3 | composer.changed(function1);
                    Object C4 = composer.rememberedValue();
                    if (f8 || C4 == emptyMarker) {
                        C4 = new ProviderActionLambda(modelInfo2, function1, nameState, editingIdState, 5);
                        composer.updateRememberedValue(C4);
                    }
                    Function0 onRemove = (Function0) C4;
                    composer.endReplaceGroup();
                    Buttons.textButton(onRemove, null, false, null, null, null, null, null, null,
                            ComposableLambdas.remember(871569360, new ProviderButtonContent(modelInfo2, 4, nameState), composer), composer, 805306368, 510);
                    composer.endNode();
                    composer.endNode();
                }
                composer.endReplaceGroup();
            }
            // The form is shown whenever an editing id is set, even if it matches no provider; in
            // that case modelInfo3 stays null and the form runs in add mode.
            if ((String) editingIdState.getValue() != null) {
                composer.startReplaceGroup(-1436091702);
                List providerList = this.providerList;
                // Linear search for the first provider whose id equals the editing id; it ends
                // with found set to null when the list is exhausted, including when the list is
                // empty.
                Iterator it3 = providerList.iterator();
                Object found;
                do {
                    if (!it3.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it3.next();
                } while (!Intrinsics.areEqual(((ModelInfo) found).id, (String) editingIdState.getValue()));
                ModelInfo modelInfo3 = (ModelInfo) found;
                Modifier d13 = androidx.compose.foundation.layout.c_2.d(companion);
                // The form card uses a 1-wide outline border in place of a filled background,
                // which sets it apart from the provider cards.
                Modifier column4 = androidx.compose.foundation.layout.a_2.i(SharedHelpers.withBorder((S.q_2) d13, 1, ((Palette) composer.consume(paletteLocal)).outline(), Shapes.rounded(f)),
                        f);
                ColumnPolicy columnPolicy4 = ColumnLayout.measurePolicy(Arrangements.spacedBy(10), alignment, composer, 6);
                int N10 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition10 = composer.getCurrentCompositionLocalMap();
                Modifier d14 = ModifierMaterializer.materialize(composer, column4);
                NodeFactory composeUiNode10 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode10);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), columnPolicy4);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition10);
                NodeSetter composeUiNodeSetter10 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N10)) {
                    ComposeHelpers.applyCompositeKeyHash(N10, composer, N10, composeUiNodeSetter10);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d14);
                // With no matching provider the title names the selected category between two
                // fixed strings; otherwise it is a fixed prefix followed by the provider's name.
                String formTitle = modelInfo3 == null ? Strings.concat("\u6dfb\u52a0", SharedHelpers.categoryLabel((OutputKind) categoryState.getValue()), "\u63d0\u4f9b\u5546")
                        : "\u7f16\u8f91\uff1a" + modelInfo3.name;
                long formTitleSize = TextUnits.sp(15);
                Texts.text(formTitle, null, 0L, formTitleSize, null, FontWeights.bold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                        131030);
                // Each text field below reads its value through a SharedHelpers reader and writes
                // back through a StateSetterLambda bound to the same state. Because the setters
                // have no keys, each is created once for its slot and then reused.
                String keyValue = SharedHelpers.readText(keyState);
                Modifier keyField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(1558343359);
                Object C5 = composer.rememberedValue();
                if (C5 == emptyMarker) {
                    C5 = new StateSetterLambda(keyState, 19);
                    composer.updateRememberedValue(C5);
                }
                Function1 onKeyChange = (Function1) C5;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(keyValue, onKeyChange, keyField, false, false, null, SheetSingletons.keyFieldLabel, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                // Holds the protocol button and its dropdown in one top-start box, so the dropdown
                // is emitted as a sibling of the button inside that box.
                MeasurePolicy e3 = BoxLayout.measurePolicy(Alignments.topStart, false);
                int N11 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition11 = composer.getCurrentCompositionLocalMap();
                Modifier d15 = ModifierMaterializer.materialize(composer, companion);
                NodeFactory composeUiNode11 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode11);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), e3);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition11);
                NodeSetter composeUiNodeSetter11 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N11)) {
                    ComposeHelpers.applyCompositeKeyHash(N11, composer, N11, composeUiNodeSetter11);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d15);
                // The endpoint text is parsed into a MediaProtocol. When parsing yields null the
                // last preset is shown, so an unknown or empty value still gives the button a
                // label.
                String endpoint = SharedHelpers.readEndpoint(endpointState);
                MediaProtocol fromValue = MediaProtocol.Companion.fromValue(endpoint);
                if (fromValue == null) {
                    fromValue = (MediaProtocol) ListHelpers.last(presets);
                }
                composer.startReplaceGroup(2052519144);
                Object C10 = composer.rememberedValue();
                MutableState selectedKeyState = this.selectedKeyState;
                if (C10 == emptyMarker) {
                    // StateToggleAction variants 7 and 8 both act on selectedKeyState: the first
                    // serves as the button's click and the second as the dropdown's dismiss
                    // callback.
                    C10 = new StateToggleAction(selectedKeyState, 7);
                    composer.updateRememberedValue(C10);
                }
                Function0 openSelector = (Function0) C10;
                composer.endReplaceGroup();
                Buttons.outlinedButton(openSelector, androidx.compose.foundation.layout.c_2.d(companion), false, null, null, null, null, null, null,
                        ComposableLambdas.remember(-2020767248, new FormButtonLambda(6, fromValue), composer), composer, 805306422, 508);
                // Expanded flag of the dropdown, read fresh on each recomposition from
                // selectedKeyState.
                boolean g3 = SharedHelpers.readFlag(selectedKeyState);
                composer.startReplaceGroup(2052526569);
                Object C11 = composer.rememberedValue();
                if (C11 == emptyMarker) {
                    C11 = new StateToggleAction(selectedKeyState, 8);
                    composer.updateRememberedValue(C11);
                }
                Function0 function02 = (Function0) C11;
                composer.endReplaceGroup();
                DropdownMenus.dropdownMenu(g3, function02, null, 0L, null, null, null, 0L, 0.0F, 0.0F, null,
                        ComposableLambdas.remember(435979747, new SettingsSheetContent(presets, endpointState, selectedKeyState, 6), composer), composer, 48, 48, 2044);
                composer.endNode();
                // API key field with both a label and a placeholder; its value comes from
                // apiKeyState.
                String apiKeyValue = SharedHelpers.readApiKey(apiKeyState);
                Modifier apiKeyField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(1558379778);
                Object C6 = composer.rememberedValue();
                if (C6 == emptyMarker) {
                    C6 = new StateSetterLambda(apiKeyState, 20);
                    composer.updateRememberedValue(C6);
                }
                Function1 onApiKeyChange = (Function1) C6;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(apiKeyValue, onApiKeyChange, apiKeyField, false, false, null, SheetSingletons.apiKeyFieldLabel, SheetSingletons.apiKeyFieldPlaceholder, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 14156208, 12582912, 0, 8257336);
                // Field bound to urlState, read through readModel. It is the only field given a
                // PasswordTransformation, and its label lambda is built from modelInfo3.
                String urlValue = SharedHelpers.readModel(urlState);
                PasswordTransformation transformation = new PasswordTransformation();
                Modifier urlField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(1558391841);
                Object C7 = composer.rememberedValue();
                if (C7 == emptyMarker) {
                    C7 = new StateSetterLambda(urlState, 21);
                    composer.updateRememberedValue(C7);
                }
                Function1 onUrlChange = (Function1) C7;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(urlValue, onUrlChange, urlField, false, false, null, ComposableLambdas.remember(-851847414, new AuthScreenLambda(13, modelInfo3), composer), null, null,
                        null, null, null, null, false, transformation, null, null, true, 0, 0, null, null, null, composer, 1573296,
                        12582912, 0, 8241080);
                // Field bound to extraState through readPrompt and StateSetterLambda variant 22.
                String extraValue = SharedHelpers.readPrompt(extraState);
                Modifier extraField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(1558411495);
                Object C8 = composer.rememberedValue();
                if (C8 == emptyMarker) {
                    C8 = new StateSetterLambda(extraState, 22);
                    composer.updateRememberedValue(C8);
                }
                Function1 onExtraChange = (Function1) C8;
                composer.endReplaceGroup();
                TextFields.outlinedTextField(extraValue, onExtraChange, extraField, false, false, null, SheetSingletons.extraFieldLabel, null, null, null, null, null, null, false, null, null,
                        null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                String nameFieldValue = SharedHelpers.readTitle(nameFieldState);
                Modifier nameField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(1558421191);
                Object C9 = composer.rememberedValue();
                if (C9 == emptyMarker) {
                    C9 = new StateSetterLambda(nameFieldState, 23);
                    composer.updateRememberedValue(C9);
                }
                Function1 onNameFieldChange = (Function1) C9;
                composer.endReplaceGroup();
                // Unlike the other form fields, this one passes false and 3 where they pass true
                // and 0.
                TextFields.outlinedTextField(nameFieldValue, onNameFieldChange, nameField, false, false, null, SheetSingletons.nameFieldLabel, null, null, null, null, null, null, false, null, null,
                        null, false, 3, 0, null, null, null, composer, 1573296, 100663296, 0, 8126392);
                RowPolicy a12 = RowLayout.measurePolicy(Arrangements.start, centerVertically, composer, 48);
                int N12 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition12 = composer.getCurrentCompositionLocalMap();
                Modifier d16 = ModifierMaterializer.materialize(composer, companion);
                NodeFactory composeUiNode12 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode12);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), a12);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition12);
                NodeSetter composeUiNodeSetter12 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N12)) {
                    ComposeHelpers.applyCompositeKeyHash(N12, composer, N12, composeUiNodeSetter12);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d16);
                // The enabled toggle reads enabledState directly and writes it through
                // StateSetterLambda variant 24, with a fixed label beside it.
                boolean booleanValue = (Boolean) enabledState.getValue();
                composer.startReplaceGroup(2052595521);
                Object C12 = composer.rememberedValue();
                if (C12 == emptyMarker) {
                    C12 = new StateSetterLambda(enabledState, 24);
                    composer.updateRememberedValue(C12);
                }
                Function1 onEnabledChange = (Function1) C12;
                composer.endReplaceGroup();
                Toggles.toggle(booleanValue, onEnabledChange, null, false, null, null, composer, 48);
                Texts.text("\u542f\u7528\u6b64\u5a92\u4f53\u63d0\u4f9b\u5546", null, 0L, TextUnits.sp(13), null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                composer.endNode();
                // The error line is emitted only when readLabel returns non-null, inside its own
                // group so its presence does not shift later slots.
                String l = SharedHelpers.readLabel(errorState);
                composer.startReplaceGroup(1558436081);
                if (l != null) {
                    long errorSize = TextUnits.sp(12);
                    Texts.text(l, null, ((Palette) composer.consume(paletteLocal)).error(), errorSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 3072, 0, 131058);
                }
                composer.endReplaceGroup();
                // Save and cancel buttons in a row with 8 between them.
                RowPolicy a13 = RowLayout.measurePolicy(Arrangements.spacedBy(8), top, composer, 6);
                int N13 = ComposerOps.currentCompositeKeyHash(composer);
                CompositionLocalMap currentComposition13 = composer.getCurrentCompositionLocalMap();
                Modifier d17 = ModifierMaterializer.materialize(composer, companion);
                NodeFactory composeUiNode13 = UiNodeSetters.constructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeUiNode13);
                } else {
                    composer.useNode();
                }
                ComposerOps.set(composer, UiNodeSetters.setMeasurePolicy(), a13);
                ComposerOps.set(composer, UiNodeSetters.setResolvedLocals(), currentComposition13);
                NodeSetter composeUiNodeSetter13 = UiNodeSetters.setCompositeKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), N13)) {
                    ComposeHelpers.applyCompositeKeyHash(N13, composer, N13, composeUiNodeSetter13);
                }
                ComposerOps.set(composer, UiNodeSetters.setModifier(), d17);
                composer.startReplaceGroup(2052610312);
                boolean allowSave = this.allowSave;
                // The save callback is rebuilt when allowSave, the edited provider, providerList,
                // pureCloudMode, the configured list or onSaveRequest changes. It also captures
                // every form state plus the category and editing id states.
                boolean g4 = composer.changed(allowSave) | composer.changedInstance(modelInfo3) | composer.changedInstance(providerList) | composer.changed(pureCloudMode) | composer.changedInstance(list);
                Function2 onSaveRequest = this.onSaveRequest;
                boolean f11 = g4 | composer.changed(onSaveRequest);
                Object C13 = composer.rememberedValue();
                if (f11 || C13 == emptyMarker) {
                    C13 = new SaveApiSettingsAction(allowSave, modelInfo3, pureCloudMode, list, onSaveRequest, keyState, errorState, apiKeyState, nameFieldState, providerList, categoryState, endpointState, extraState, enabledState, urlState, editingIdState);
                    composer.updateRememberedValue(C13);
                }
                Function0 onSave = (Function0) C13;
                composer.endReplaceGroup();
                Buttons.button(onSave, null, false, null, null, null, null, null, null, SheetSingletons.saveContent, composer, 805306368, 510);
                composer.startReplaceGroup(2052697431);
                Object C14 = composer.rememberedValue();
                if (C14 == emptyMarker) {
                    // The cancel callback depends only on the editing id and error states, so it
                    // is created once for its slot.
                    C14 = new CancelEditAction(editingIdState, errorState, 9);
                    composer.updateRememberedValue(C14);
                }
                Function0 onCancel = (Function0) C14;
                composer.endReplaceGroup();
                Buttons.textButton(onCancel, null, false, null, null, null, null, null, null, SheetSingletons.cancelContent, composer, 805306374, 510);
                // These two endNode calls close the button row and then the form card, after which
                // the group ends.
                composer.endNode();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // With no editing id, a single full-width rounded button replaces the form.
                composer.startReplaceGroup(-1436610859);
                RoundedShape f12 = Shapes.rounded(f);
                Modifier b3 = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(-1293266778);
                // ActionThunk captures presets and all form states and is rebuilt only when
                // presets changes; its label is built from categoryState.
                boolean h8 = composer.changedInstance(presets);
                Object C15 = composer.rememberedValue();
                if (h8 || C15 == emptyMarker) {
                    C15 = new ActionThunk(presets, nameState, errorState, editingIdState, keyState, endpointState, apiKeyState, urlState, extraState, nameFieldState, enabledState);
                    composer.updateRememberedValue(C15);
                }
                Function0 function03 = (Function0) C15;
                composer.endReplaceGroup();
                Buttons.button(function03, b3, false, f12, null, null, null, null, null, ComposableLambdas.remember(1752265129, new AddProviderLabel(categoryState, 6), composer),
                        composer, 805306416, 500);
                composer.endReplaceGroup();
            }
            composer.startReplaceGroup(-1293037114);
            // For an empty list this group is simply closed below; otherwise the loop looks for
            // the first enabled provider before drawing anything.
            if (!list.isEmpty()) {
                // The test section is only shown when at least one provider is enabled
                Iterator it4 = list.iterator();
                do {
                    if (!it4.hasNext()) {
                        // The early return must still close the open group and the outer column,
                        // or the composer's group and node stacks would stay unbalanced.
                        composer.endReplaceGroup();
                        composer.endNode();
                        return;
                    }
                } while (!((ModelInfo) it4.next()).enabled);
                // Divider drawn in the outline color at half alpha, separating the test section
                // from the form.
                Buttons.divider(null, 0.0F, Colors.withAlpha(((Palette) composer.consume(paletteLocal)).outline(), 0.5F), composer, 0, 3);
                // The test heading appends the selected category's label to a fixed prefix.
                String testTitle = "\u5feb\u901f\u6d4b\u8bd5\u751f\u6210 \u00b7 ".concat(SharedHelpers.categoryLabel((OutputKind) categoryState.getValue()));
                long testTitleSize = TextUnits.sp(14);
                Texts.text(testTitle, null, 0L, testTitleSize, null, FontWeights.bold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131030);
                MutableState testOutputState = this.testOutputState;
                String value = (String) testOutputState.getValue();
                Modifier promptField = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(-1293028346);
                Object C17 = composer.rememberedValue();
                if (C17 == emptyMarker) {
                    C17 = new StateSetterLambda(testOutputState, 25);
                    composer.updateRememberedValue(C17);
                }
                Function1 onPromptChange = (Function1) C17;
                composer.endReplaceGroup();
                // The same state object is passed read-only as a State to the submit callback, so
                // it reads the prompt through that shared object.
                State promptState = testOutputState;
                TextFields.outlinedTextField(value, onPromptChange, promptField, false, false, null, SheetSingletons.testPromptLabel, null, null, null, null, null, null, false, null, null, null,
                        false, 3, 0, null, null, null, composer, 1573296, 113246208, 0, 7995320);
                boolean enabled = this.enabled;
                // Submission requires the enabled field to be false and the prompt to be
                // non-blank. For example, with enabled false and a prompt of only spaces the
                // button is disabled, and with enabled true it is disabled for any prompt.
                boolean canSubmit = !enabled && !StringsKt.isBlank((String) promptState.getValue());
                RoundedShape f13 = Shapes.rounded(f);
                Modifier b5 = androidx.compose.foundation.layout.c_2.d(companion);
                composer.startReplaceGroup(-1293019594);
                Function3 onSubmit = this.onSubmit;
                // Only onSubmit and selectedProviderId are keys; the category and prompt are
                // captured as state objects, so the cached callback keeps the same objects and
                // needs no rebuild when their values change.
                boolean f14 = composer.changed(onSubmit) | composer.changed(selectedProviderId);
                Object C16 = composer.rememberedValue();
                if (f14 || C16 == emptyMarker) {
                    C16 = new ProviderActionLambda(onSubmit, selectedProviderId, categoryState, promptState, 6);
                    composer.updateRememberedValue(C16);
                }
                Function0 function04 = (Function0) C16;
                composer.endReplaceGroup();
                Buttons.button(function04, b5, canSubmit, f13, null, null, null, null, null, ComposableLambdas.remember(1667455658, new ActionButtonContent3(1, enabled), composer), composer,
                        805306416, 496);
                MediaGenerationResult mediaResult = this.pendingTest;
                // A result is kept only if its category matches the selected tab. For example, a
                // result produced under one category is hidden while the tab is on another and
                // shown again when the user switches back.
                if (mediaResult == null || mediaResult.getCategory() != (OutputKind) categoryState.getValue()) {
                    mediaResult = null;
                }
                if (mediaResult != null) {
                    RoundedShape f15 = Shapes.rounded(f);
                    long j;
                    // Each branch has its own group key because each reads the palette local;
                    // successful results use the success container color and failed ones the error
                    // container color.
                    if (mediaResult.isOk()) {
                        composer.startReplaceGroup(1558583428);
                        j = ((Palette) composer.consume(paletteLocal)).successContainer;
                    } else {
                        composer.startReplaceGroup(1558585024);
                        j = ((Palette) composer.consume(paletteLocal)).errorContainer();
                    }
                    composer.endReplaceGroup();
                    // The result surface uses the shared rounded shape, and its content lambda
                    // receives the filtered result.
                    Surfaces.surface(null, f15, j, 0L, 0.0F, 0.0F, null, ComposableLambdas.remember(-1102673527, new AuthScreenLambda(11, mediaResult), composer), composer,
                            12582912, 121);
                }
            }
            composer.endReplaceGroup();
            // Closes the outer column opened at the start of content.
            composer.endNode();
            return;
        }
        // Reached only when the skip check passes, so the previously emitted content is kept
        // unchanged.
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        content((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
