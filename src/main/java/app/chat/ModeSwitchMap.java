/*
 * Maps RetryAction ordinals to switch branch numbers: ordinal 1 to 1, ordinal 2 to 2 and ordinal 0
 * to 3. Any further ordinals stay 0.
 */
package app.chat;

// RetryAction 序号到 switch 分支号的映射。

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$app$chat$ChatMode;

    static {
        int[] map = new int[RetryAction.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat$ChatMode = map;
    }
}
