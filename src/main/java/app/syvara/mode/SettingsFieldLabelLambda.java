/*
 * Draws fixed field labels and placeholder texts from one Function2 class. Each shared constant
 * carries a kind. invoke is given a Composer and a changed-flag int, and either skips its group or
 * renders that kind's string with ChatRepository.Text in default styling. All six kinds pass the
 * same size and trailing integer arguments, so they differ only in the string shown.
 */
package app.syvara.mode;

import kotlin.Unit;

import material.ChatRepository;

import runtime.Composer;

public final class SettingsFieldLabelLambda implements kotlin.jvm.functions.Function2 {
    /**
     * SettingsLambdaCache wraps kind 0 as promptHintLambda and kind 1 as nameFieldLambda. Kinds 2
     * to 5 are wrapped under names close to their constants here.
     */
    public static final SettingsFieldLabelLambda nameLabel = new SettingsFieldLabelLambda(0);
    public static final SettingsFieldLabelLambda namePlaceholder = new SettingsFieldLabelLambda(1);
    public static final SettingsFieldLabelLambda baseUrlLabel = new SettingsFieldLabelLambda(2);
    public static final SettingsFieldLabelLambda baseUrlPlaceholder = new SettingsFieldLabelLambda(3);
    public static final SettingsFieldLabelLambda defaultModelLabel = new SettingsFieldLabelLambda(4);
    public static final SettingsFieldLabelLambda customHeadersLabel = new SettingsFieldLabelLambda(5);
    /**
     * Picks the case in invoke. Kind 5 and any value outside 0 to 4 take the default case.
     */
    public final int kind;

    public SettingsFieldLabelLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each case skips its group when the composer reports no changes.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                // Example: flags 2 give 2 & 3 = 2, so the group is skipped while the composer is
                // skipping. Flags 3 or 0 never match, so the label is drawn.
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("输入测试提示词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("接口地址 (Base URL)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This kind shows a sample URL as the placeholder text for the base URL field.
                    ChatRepository.Text("https://api.example.com/v1", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("默认模型（可选）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)object;
                int n = ((Number)object2).intValue();
                if ((n & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The default text includes the "Header: Value" pattern used for header input.
                    ChatRepository.Text("自定义请求头（可选，每行 Header: Value）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
