/*
 * Draws the text inside several buttons from one Function3 class. Each shared constant carries a
 * kind number, and invoke switches on it to render a fixed label through ChatRepository.Text.
 * invoke receives the button scope, the Composer and a changed-flag int. It checks that the scope
 * is non-null, then either skips the group or draws the label. The names given to
 * checkNotNullParameter are OutlinedButton for kinds 0, 2 and 6, TextButton for 1, 3 and 5, and
 * Button for 4.
 */
package app.syvara.mode;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import layout.ButtonScope;

import material.ChatRepository;

import runtime.Composer;

import units.TextSizes;

public final class SettingsButtonLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Shared instances. SettingsLambdas, SettingsLambdaCache and ButtonLambdaHolder between them
     * wrap all seven in ComposableLambda objects.
     */
    public static final SettingsButtonLambda authModeButton = new SettingsButtonLambda(0);
    public static final SettingsButtonLambda refreshMenuButton = new SettingsButtonLambda(1);
    public static final SettingsButtonLambda setDefaultButton = new SettingsButtonLambda(2);
    public static final SettingsButtonLambda editButton = new SettingsButtonLambda(3);
    public static final SettingsButtonLambda saveApiButton = new SettingsButtonLambda(4);
    public static final SettingsButtonLambda cancelButton = new SettingsButtonLambda(5);
    public static final SettingsButtonLambda legacyLoginButton = new SettingsButtonLambda(6);
    /**
     * Selects the case in invoke. Values 0 to 5 have their own cases; every other value, including
     * 6, takes the default case.
     */
    public final int kind;

    public SettingsButtonLambda(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Each case skips its group when the composer reports no changes.
        switch (this.kind) {
            case 0: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                // Throws if the scope is null. The scope is not otherwise used, since the label is
                // the only content.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                // Example: flags 16 give 16 & 0x11 = 16, so the group is skipped if the composer
                // is skipping. Flags 17 give 17 and always draw.
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Drawn at 12 sp. Kinds 1 and 3 use the same size, kind 2 uses 11 sp and the
                    // default case 14 sp.
                    ChatRepository.Text("切换认证模式", null, 0L, TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                // Same skip rule as kind 0; only the scope name checked and the label differ.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("刷新套餐权限", null, 0L, TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("设为默认", null, 0L, TextSizes.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("编辑", null, 0L, TextSizes.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$Button");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike the sized cases, no size is given (0L) and the trailing integer
                    // arguments differ; kind 5 uses the same pattern.
                    ChatRepository.Text("保存接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Of the shared constants, only legacyLoginButton reaches here. ButtonLambdaHolder
            // wraps it.
            default: {
                ButtonScope buttonScope = (ButtonScope)object;
                Composer composer = (Composer)object2;
                int n = ((Number)object3).intValue();
                // Checked as an OutlinedButton scope, like kinds 0 and 2.
                Intrinsics.checkNotNullParameter(buttonScope, "$this$OutlinedButton");
                if ((n & 0x11) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ChatRepository.Text("旧版密码登录", null, 0L, TextSizes.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
