/*
 * Runs one fixed update, chosen by the int kind passed to the constructor, on a single captured
 * state. Most kinds write null, TRUE or FALSE directly, kind 3 extends a list, and several kinds
 * delegate to StateUtils or StateUtilsKt helpers with a fixed flag. Kind 28 also mirrors its new
 * value into WebSearchSettings. Any kind without its own case, including negative values and
 * values above 28, writes FALSE.
 */
package app.chat;

import android.content.SharedPreferences;

import java.util.List;

import flags.StateUtilsKt;
import state.StateUtils;

// Updates the captured state according to the action kind; kind 28 toggles web search.
public final class StateSetterAction implements h3.a_2 {
    public final int kind;
    /**
     * Every case writes this state, but its type depends on the kind. Case 3 treats it as a List
     * and case 28 reads it as a non-null Boolean, so each kind must be paired with a state of the
     * matching type.
     */
    public final G.c0_2 $loadingState;

    public StateSetterAction(G.c0_2 mutableState, int i2) {
        this.kind = i2;
        this.$loadingState = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                this.$loadingState.setValue(null);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                Boolean bool = Boolean.FALSE;
                this.$loadingState.setValue(bool);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                q3.m_2 pattern = ProviderSupport.resourceIdPattern;
                G.c0_2 mutableState = this.$loadingState;
                // Writes back the list that V2.l_2.D0 forms from the current list and a new
                // DeviceConfiguredModel holding two empty strings and 0L.
                mutableState.setValue(V2.l_2.D0((List) mutableState.getValue(), new DeviceConfiguredModel("", "", 0L, null, 28)));
                return kotlin.Unit.INSTANCE;
            }
            case 4:
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 5:
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 7:
                // Kinds 7, 9, 14, 17, 18, 24 and 25 pass the fixed flag shown to a StateUtils or
                // StateUtilsKt helper instead of calling setValue directly.
                StateUtils.setBoolean(this.$loadingState, false);
                return kotlin.Unit.INSTANCE;
            case 8:
                this.$loadingState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 9:
                StateUtils.assignBoolean(this.$loadingState, false);
                return kotlin.Unit.INSTANCE;
            case 10:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 11:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 12:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 13:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 14:
                StateUtils.storeBoolean(this.$loadingState, false);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 16:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 17:
                StateUtils.storeBoolean(this.$loadingState, true);
                return kotlin.Unit.INSTANCE;
            case 18:
                StateUtils.assignBoolean(this.$loadingState, true);
                return kotlin.Unit.INSTANCE;
            case 19:
                this.$loadingState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 20:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 21:
                this.$loadingState.setValue(null);
                return kotlin.Unit.INSTANCE;
            case 22:
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 23:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 24:
                StateUtilsKt.setBoolean(this.$loadingState, true);
                return kotlin.Unit.INSTANCE;
            case 25:
                StateUtilsKt.setBoolean(this.$loadingState, false);
                return kotlin.Unit.INSTANCE;
            case 26:
                this.$loadingState.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            case 27:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            case 28: {
                G.S0_2 loadingState = this.$loadingState;
                WebSearchSettings settings = WebSearchSettings.instance;
                // The new flag is the negation of the state's current value, so a null value
                // throws at unboxing before anything changes.
                boolean z = !((Boolean) loadingState.getValue()).booleanValue();
                // The flow update, the cache write and the preference write all happen while
                // holding the lock on WebSearchSettings.instance, so code locking the same object
                // sees them together.
                synchronized (settings) {
                    kotlinx.coroutines.flow.MutableStateFlow enabledState = WebSearchSettings.enabledState;
                    Boolean boolValueOf = Boolean.valueOf(z);
                    enabledState.getClass();
                    enabledState.setValue(boolValueOf);
                    String str = WebSearchSettings.currentKey;
                    // Without a non-empty currentKey, only the flow changes. With key k and a
                    // current value of false, the cache gets k mapped to true and the preference
                    // web_search.k is set to true.
                    if (str != null && str.length() != 0) {
                        WebSearchSettings.cache.put(str, Boolean.valueOf(z));
                        SharedPreferences sharedPreferences = WebSearchSettings.preferences;
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                            if (editorEdit != null) {
                                SharedPreferences.Editor editorPutBoolean = editorEdit.putBoolean("web_search.".concat(str), z);
                                if (editorPutBoolean != null) {
                                    // apply() updates the in-memory preferences at once and writes
                                    // them to disk asynchronously, without reporting failure.
                                    editorPutBoolean.apply();
                                }
                            }
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                this.$loadingState.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
