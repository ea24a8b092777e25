/*
 * Holds one process-wide web-search switch. setCurrentKey records the key and publishes that key's
 * switch on enabledState, which starts as true.
 */
package app.chat;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;

// 网络搜索偏好设置：按键读取开关；偏好存储不可用时改用内存缓存。

public final class WebSearchSettings {
    public static final WebSearchSettings instance = new WebSearchSettings();
    public static String currentKey;
    public static final LinkedHashMap cache = new LinkedHashMap<String, Boolean>();
    public static final kotlinx.coroutines.flow.MutableStateFlow enabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public static SharedPreferences preferences;

    public final synchronized void setCurrentKey(String str) {
        // A null or empty key becomes null, which publishes true without any lookup.
        if (str == null || str.length() <= 0) {
            str = null;
        }
        currentKey = str;
        kotlinx.coroutines.flow.MutableStateFlow state = enabledState;
        boolean enabled = true;
        if (str != null) {
            SharedPreferences prefs = preferences;
            if (prefs != null) {
                // The switch is read under web_search. plus the key, defaulting to true. While
                // preferences is set the cache is not consulted, and a key missing from the cache
                // also yields true.
                enabled = prefs.getBoolean("web_search." + str, true);
            } else {
                Boolean cachedValue = (Boolean) cache.get(str);
                if (cachedValue != null) {
                    enabled = cachedValue.booleanValue();
                }
            }
        }
        Boolean value = Boolean.valueOf(enabled);
        state.getClass();
        state.setValue(value);
    }
}
