/*
 * Composable label content for five buttons. Each shared instance draws one fixed label chosen by
 * kind: 刷新 (refresh), 重试 (retry), 上一页 (previous page), 下一页 (next page) and 关闭 (close). The two
 * page labels are drawn at 12 sp and the others at the default size. p0 is never used, p1 is the
 * Composer and p2 holds the change flags.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import material.TextComposables;
import util.CommonUtils;

public final class PagerButton implements Function3 {
    /**
     * The five shared instances are wrapped by PagerComposables, so each label's lambda is built
     * only once.
     */
    public static final PagerButton REFRESH = new PagerButton(0);
    public static final PagerButton RETRY = new PagerButton(1);
    public static final PagerButton PREV_PAGE = new PagerButton(2);
    public static final PagerButton NEXT_PAGE = new PagerButton(3);
    public static final PagerButton CLOSE = new PagerButton(4);
    public final int kind;

    /**
     * Kinds 0 to 3 match the constants above. Any other value, 4 included, falls to the default
     * and draws the close label.
     */
    public PagerButton(int value) {
        this.kind = value;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // Draw the label unless the composer may skip this unchanged group
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextComposables.text("刷新", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, (int) 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextComposables.text("重试", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, (int) 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    // 3078 is the 6 used for the text argument plus 3072, which marks the font
                    // size argument the same way. The last mask 131062 clears bit 3, so the passed
                    // 12 sp is used instead of the default.
                    TextComposables.text("上一页", null, 0L, CommonUtils.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, (int) 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextComposables.text("下一页", null, 0L, CommonUtils.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, (int) 131062);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 17) != 16 || !composer.getSkipping()) {
                    TextComposables.text("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, (int) 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
