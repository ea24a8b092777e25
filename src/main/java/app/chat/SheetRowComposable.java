/*
 * Renders one spreadsheet row as a lazy-list item. The row is the JSON object at the given index.
 * Its cells are indexed by column key, then laid out in a Row: a 48-wide row number, then one
 * bordered 132-wide cell for each entry of columnKeys. Each cell shows its value or formula, cut
 * to 160 characters. Clicking a cell that exists runs a remembered CellClickAction bound to the
 * selection state. The whole body is skipped when the flags report no changed inputs and the
 * composer is skipping.
 */
package app.chat;

import helpers.SharedHelpers;
import kotlin.collections.CollectionsKt;
import collections.JsonMaps;
import composition.KeyHashes;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import graphics.Shapes;
import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import lazy.ItemScope;
import material.Palette;
import material.Palettes;
import material.Texts;
import modifier.Alignments;
import modifier.EmptyModifier;
import modifier.Modifier;
import androidx.compose.foundation.Modifiers;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;
import row.Arrangements;
import row.RowLayout;
import row.RowPolicy;
import runtime.Composer;
import runtime.ComposerOps;
import runtime.CompositionLocals;
import runtime.EmptySlot;
import runtime.MutableValue;
import app.session.SyncUtils;
import text.TextUtils;
import unit.Units;

public final class SheetRowComposable extends Lambda implements Function4 {
    public final List json;
    public final float bottomPadding;
    public final List columnKeys;
    public final MutableValue selection;

    public SheetRowComposable(List list, float f, List list2, MutableValue selection) {
        super(4);
        this.json = list;
        this.bottomPadding = f;
        this.columnKeys = list2;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        ItemScope scope = (ItemScope) obj;
        int index = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Bits 1 and 2 describe the scope; if the caller left them clear, the composer is asked
        // and records 4 when changed, 2 when not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Index bits work the same with 32 and 16. Example: changed 0x80 with both unchanged gives
        // dirty 0x92, which masked with 0x93 is 146, so the item skips if the composer allows it.
        // With changed 0, dirty is 0x12 and the item always renders.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changedInt(index) ? 32 : 16) : dirty) & 0x93) != 146
                || !composer.isSkipping()) {
            // An entry at this index that is not a JSON object throws ClassCastException.
            JsonObject row = (JsonObject) this.json.get(index);
            composer.startGroup(1851968493);
            Iterable iterable = JsonHelper.getArray("cells", row);

            // Cell entries that are not objects are dropped here and never shown.
            ArrayList list = new ArrayList<>();
            for (Object item : iterable) {
                JsonElement jsonElement = (JsonElement) item;
                if (jsonElement instanceof JsonObject) {
                    list.add((JsonObject) jsonElement);
                }
            }
            // The map starts with room for at least 16 entries, however few cells there are.
            int capacity = JsonMaps.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            if (capacity < 16) {
                capacity = 16;
            }
            LinkedHashMap cellsByColumn = new LinkedHashMap<>(capacity);
            for (Object elem : list) {
                JsonObject jsonElement = (JsonObject) elem;
                // Two cells with the same column key leave only the later one in the map.
                cellsByColumn.put(SyncUtils.columnKey(jsonElement), elem);
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier rowModifier = androidx.compose.foundation.layout.c_2.o(base, this.bottomPadding);
            RowPolicy policy = RowLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0);
            int keyHash = composer.keyHash;
            CompositionLocals locals = composer.currentLocals();
            Modifier materialized = Modifiers.materialize(composer, rowModifier);
            NodeFactory factory = NodeOps.factory;
            composer.startNode();
            // A new node is created on first insertion; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposerOps.set(composer, NodeOps.setMeasurePolicy, policy);
            ComposerOps.set(composer, NodeOps.setLocals, locals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // one.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashes.apply(keyHash, composer, keyHash, setKeyHash);
            }
            ComposerOps.set(composer, NodeOps.setModifier, materialized);
            // A row without a number shows "0".
            String number = String.valueOf(JsonFields.getLongOrDefault(row, "number", 0L));
            Modifier numberWidth = androidx.compose.foundation.layout.c_2.o(base, 48);
            float padding = 8;
            Modifier numberModifier = androidx.compose.foundation.layout.a_2.i(numberWidth, padding);
            long numberSize = Units.sp(11);
            Texts.text(number, numberModifier, ((Palette) composer.consume(Palettes.local)).textColor, numberSize, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            composer.startGroup(286707568);
            // Columns follow columnKeys, not cell order; a key with no cell shows an empty,
            // non-clickable box.
            for (Object column : this.columnKeys) {
                boolean clickable = true;
                JsonObject jo = (JsonObject) cellsByColumn.get((String) column);
                String text = "";
                String value;
                if (jo != null) {
                    // The value lookup takes the formula lookup as its fallback, and that one
                    // falls back to empty, so a cell with only a formula shows the formula.
                    value = JsonFields.getStringOrDefault("value", JsonFields.getStringOrDefault("formula", "", jo), jo);
                } else {
                    value = null;
                }
                if (value != null) {
                    text = value;
                }
                // Only the displayed text is cut to 160 characters; the click action gets the full
                // text.
                String shown = TextUtils.take(160, text);

                Modifier cellModifier = (Modifier) SharedHelpers.withBorder(androidx.compose.foundation.layout.c_2.o(base, 132),
                        (float) 0.5, ((Palette) composer.consume(Palettes.local)).borderColor, Shapes.rectangle);
                if (jo == null) {
                    clickable = false;
                }
                composer.startGroup(1579041088);
                MutableValue selection = this.selection;
                // Single bars make all three changed() calls run on every composition.
                boolean invalid = composer.changed(selection) | composer.changedInstance(jo) | composer.changed(text);
                Object action = composer.rememberedValue();
                // Recreate the click action only when its inputs changed
                if (invalid || action == EmptySlot.INSTANCE) {
                    action = new CellClickAction(jo, text, selection, 1);
                    composer.updateRememberedValue(action);
                }
                Function0 onClick = (Function0) action;
                composer.end(false);
                long sp = Units.sp(12);
                Texts.text(shown,
                        androidx.compose.foundation.layout.a_2.i(
                                androidx.compose.foundation.a_2.e(cellModifier, clickable, null, onClick, 6), padding),
                        0L, sp, null, null, null, 0L, null, null, 0L, 2, false, 3, 0, null, null, composer, 3072,
                        3120, 120820);
            }
            // Groups close in reverse order of opening: the column loop group, then the row node,
            // then the item group.
            composer.end(false);
            composer.end(true);
            composer.end(false);
        } else {
            // Skipping leaves the row's previous output in place without reading json.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
