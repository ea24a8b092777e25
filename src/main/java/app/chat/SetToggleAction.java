/*
 * Applies one selection change for key. With multiSelect, the key's set in multiSelections is
 * rebuilt with value flipped in or out; otherwise singleSelections maps key straight to value.
 * Only one of the two maps is written per call.
 */
package app.chat;

import java.util.Set;

public final class SetToggleAction implements h3.a_2 {
    public final boolean multiSelect;
    public final Q.w_2 multiSelections;
    public final String key;
    public final String value;
    public final Q.w_2 singleSelections;

    public SetToggleAction(boolean multiSelect, Q.w_2 multiSelections, String key, String value, Q.w_2 singleSelections) {
        this.multiSelect = multiSelect;
        this.multiSelections = multiSelections;
        this.key = key;
        this.value = value;
        this.singleSelections = singleSelections;
    }

    @Override
    public final Object a() {
        String key = this.key;
        Object newValue = this.value;
        Q.w_2 target;
        // multi-select toggles the value in the key's set; otherwise the value replaces the entry
        if (this.multiSelect) {
            target = this.multiSelections;
            Set set = (Set) target.get(key);
            // A missing key starts from an empty set, which contains nothing, so value takes the
            // else path and is added.
            if (set == null) {
                set = kotlin.collections.EmptySet.INSTANCE;
            }
            if (set.contains(newValue)) {
                newValue = V2.C_2.l1(set, newValue);
            } else {
                newValue = V2.C_2.n1(set, newValue);
            }
        } else {
            target = this.singleSelections;
        }
        // Both modes end in this one put, so the chosen map holds an entry for key after every
        // call, even when the toggled set comes back empty.
        target.put(key, newValue);
        return kotlin.Unit.INSTANCE;
    }
}
