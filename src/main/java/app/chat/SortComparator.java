/*
 * Compares two objects by a rule fixed by kind. Kind 0 orders JSON objects by the number in their
 * source_order field, kind 1 orders files by name, and any other kind orders strings by length.
 * Each branch reduces both arguments to a key and returns j6.h_2.y of the two keys. The argument
 * types must match the kind, or the casts fail with ClassCastException.
 */
package app.chat;

import java.io.File;
import java.util.Comparator;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Entries without a numeric "source_order" sort last.
                JsonObject firstObject = (JsonObject) obj;
                JsonPrimitive secondPrimitive = null;
                Object firstOrder = firstObject.get("source_order");
                JsonPrimitive firstPrimitive = firstOrder instanceof JsonPrimitive ? (JsonPrimitive) firstOrder : null;
                String firstText = firstPrimitive != null ? firstPrimitive.getContent() : null;
                Double firstParsed = firstText != null ? kotlin.text.StringsKt.toDoubleOrNull(firstText) : null;
                double firstValue = firstParsed != null ? firstParsed.doubleValue() : Double.MAX_VALUE;
                JsonObject secondObject = (JsonObject) obj2;
                Object secondOrder = secondObject.get("source_order");
                if (secondOrder instanceof JsonPrimitive) {
                    secondPrimitive = (JsonPrimitive) secondOrder;
                }
                String secondText = secondPrimitive != null ? secondPrimitive.getContent() : null;
                Double secondParsed = secondText != null ? kotlin.text.StringsKt.toDoubleOrNull(secondText) : null;
                return j6.h_2.y(Double.valueOf(firstValue), Double.valueOf(secondParsed != null ? secondParsed.doubleValue() : Double.MAX_VALUE));
            case 1:
                // Only getName() is compared, so files with the same name in different folders get
                // equal keys.
                return j6.h_2.y(((File) obj).getName(), ((File) obj2).getName());
            default:
                // The arguments must be Strings. For example, "ab" and "xyz" give keys 2 and 3.
                return j6.h_2.y(((String) obj).length(), ((String) obj2).length());
        }
    }
}
