/*
 * Edits one field of the DeviceConfiguredModel at position index in the list held by state, with
 * variant choosing the field. Variants 0 to 2 set one of three capability flags from a Boolean, 3
 * and 4 replace one of the first two text fields, 5 sets a numeric value with a 128000 fallback,
 * and any other variant sets an optional limit. Each call copies the current list element by
 * element, swaps only the matching element for a copy, and stores the new list with setValue. An
 * index outside the list leaves every element as it was but still stores a new list.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

public final class ListItemUpdater implements h3.c_2 {
    public final int variant;
    public final G.c0_2 state;
    /**
     * Zero-based position of the element to edit; it is compared against a running counter, not
     * used to index the list directly.
     */
    public final int index;

    public ListItemUpdater(G.c0_2 state, int index, int variant) {
        this.variant = variant;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object g(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int index = this.index;
        int position = 0;
        G.c0_2 state = this.state;
        switch (this.variant) {
            case 0: {
                boolean enabled = (Boolean) value;
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    // position goes negative only if the counter overflows past Integer.MAX_VALUE;
                    // V2.m_2.k0() is then called and the method throws rather than matching a
                    // wrapped index.
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // enabled goes in the first capability slot, and the mask 6 (binary 110)
                        // has its one cleared bit at that slot, just as 5 (101) and 3 (011) do for
                        // the second and third slots in variants 1 and 2. The outer copy likewise
                        // passes the new capabilities in its fifth slot with mask 15 (01111).
                        model = DeviceConfiguredModel.copy(model, null, null, 0L, null, DeviceModelCapabilities.copy(model.capabilities, enabled, false, false, 6), 15);
                    }
                    arrayList.add(model);
                    position = next;
                }
                // A new list is assigned, and the previous list object is never modified here.
                state.setValue(arrayList);
                return unit;
            }
            case 1: {
                boolean enabled = (Boolean) value;
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // Variant 1: enabled goes in the second capability slot, matched by mask 5
                        // (binary 101).
                        model = DeviceConfiguredModel.copy(model, null, null, 0L, null, DeviceModelCapabilities.copy(model.capabilities, false, enabled, false, 5), 15);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
            case 2: {
                boolean enabled = (Boolean) value;
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // Variant 2: enabled goes in the third slot, matched by mask 3 (binary
                        // 011).
                        model = DeviceConfiguredModel.copy(model, null, null, 0L, null, DeviceModelCapabilities.copy(model.capabilities, false, false, enabled, 3), 15);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
            case 3: {
                String text = (String) value;
                i3.j_2.e(text, "v");
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // The text goes in the first slot, and mask 30 (binary 11110) clears only
                        // bit 0; variant 4 uses the second slot with mask 29 (11101).
                        model = DeviceConfiguredModel.copy(model, text, null, 0L, null, null, 30);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
            case 4: {
                String text = (String) value;
                i3.j_2.e(text, "v");
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        model = DeviceConfiguredModel.copy(model, null, text, 0L, null, null, 29);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
            case 5: {
                String text = (String) value;
                i3.j_2.e(text, "v");
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // When s0 yields null the value becomes 128000, so "abc" stores 128000
                        // while "64000" stores 64000 if s0 returns it. The value goes in the third
                        // slot with mask 27 (11011).
                        Long parsed = q3.v_2.s0(text);
                        model = DeviceConfiguredModel.copy(model, null, null, parsed != null ? parsed.longValue() : 128000L, null, null, 27);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
            default: {
                String text = (String) value;
                i3.j_2.e(text, "v");
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Iterable<DeviceConfiguredModel> iterable = (List) state.getValue();
                ArrayList arrayList = new ArrayList(V2.n_2.l0(iterable, 10));
                for (DeviceConfiguredModel model : iterable) {
                    int next = position + 1;
                    if (position < 0) {
                        V2.m_2.k0();
                        throw null;
                    }
                    if (position == index) {
                        // The limit is worked out from the X0 result rather than the raw text and
                        // goes in the fourth slot with mask 23 (10111); for example "0" stores
                        // null, and "4096" stores 4096 when s0 returns it.
                        String strValue = q3.o_2.X0(text).toString();
                        // Empty or zero clears the limit; unparsable input falls back to 16384
                        Long limit;
                        if (strValue.length() == 0) {
                            limit = null;
                        } else {
                            limit = q3.v_2.s0(strValue);
                            if (limit != null) {
                                if (limit.longValue() == 0L) {
                                    limit = null;
                                }
                            } else {
                                limit = 16384L;
                            }
                        }
                        model = DeviceConfiguredModel.copy(model, null, null, 0L, limit, null, 23);
                    }
                    arrayList.add(model);
                    position = next;
                }
                state.setValue(arrayList);
                return unit;
            }
        }
    }
}
