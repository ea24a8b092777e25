/*
 * Supplies fixed text labels for buttons and keys. Each instance holds an index, and d dispatches
 * on that index to one private helper that emits one label string through v3_2.b. Every helper
 * passes its receiver to j_2.e first. It then either calls composer.P() and emits nothing, or
 * emits its label, based on two bits of the mask and composer.B(). The public constants cover
 * indexes 0 to 29. The final index is the only per-instance state.
 */
package app.chat;

import D.v3_2;
import G.p_2;
import kotlin.Unit;
import h3.f_2;
import i3.j_2;
import j0.c_2;
import q.Q_2;

/** Reusable button content composables */
public final class ActionButtonContent implements f_2 {
    // Common action buttons
    public static final ActionButtonContent EDIT_BUTTON = new ActionButtonContent(0);
    public static final ActionButtonContent REMOVE_BUTTON = new ActionButtonContent(1);
    public static final ActionButtonContent SAVE_PROVIDER_BUTTON = new ActionButtonContent(2);
    /**
     * CANCEL_BUTTON (index 3) and CANCEL_ACTION_BUTTON (index 15) both reach CancelActionContent
     * in d, so they render identically.
     */
    public static final ActionButtonContent CANCEL_BUTTON = new ActionButtonContent(3);
    public static final ActionButtonContent ADD_PROVIDER_BUTTON = new ActionButtonContent(4);
    public static final ActionButtonContent TEST_CONNECTION_BUTTON = new ActionButtonContent(5);
    public static final ActionButtonContent FETCH_MODELS_BUTTON = new ActionButtonContent(6);
    public static final ActionButtonContent MANUAL_MODEL_BUTTON = new ActionButtonContent(7);
    public static final ActionButtonContent NEXT_STEP_BUTTON = new ActionButtonContent(8);
    /**
     * CLOSE_BUTTON, CLOSE_ACTION_BUTTON, CLOSE_DIALOG_BUTTON and CLOSE_PANEL_BUTTON go to four
     * different helpers, but all four make the same v3_2.b call with the same label.
     */
    public static final ActionButtonContent CLOSE_BUTTON = new ActionButtonContent(9);
    public static final ActionButtonContent DELETE_CONFIG_BUTTON = new ActionButtonContent(10);
    public static final ActionButtonContent ADD_CONNECTION_BUTTON = new ActionButtonContent(11);
    public static final ActionButtonContent VIEW_TERMINAL_BUTTON = new ActionButtonContent(12);
    public static final ActionButtonContent DISCONNECT_ALL_BUTTON = new ActionButtonContent(13);
    public static final ActionButtonContent DELETE_AND_DISCONNECT_BUTTON = new ActionButtonContent(14);
    public static final ActionButtonContent CANCEL_ACTION_BUTTON = new ActionButtonContent(15);
    public static final ActionButtonContent CLOSE_ACTION_BUTTON = new ActionButtonContent(16);
    public static final ActionButtonContent CANCEL_DIALOG_BUTTON = new ActionButtonContent(17);
    public static final ActionButtonContent CLOSE_DIALOG_BUTTON = new ActionButtonContent(18);
    public static final ActionButtonContent CTRL_C_KEY = new ActionButtonContent(19);
    public static final ActionButtonContent CTRL_D_KEY = new ActionButtonContent(20);
    public static final ActionButtonContent CLOSE_PANEL_BUTTON = new ActionButtonContent(21);
    public static final ActionButtonContent TAB_KEY = new ActionButtonContent(22);
    public static final ActionButtonContent ESC_KEY = new ActionButtonContent(23);
    public static final ActionButtonContent UP_ARROW_KEY = new ActionButtonContent(24);
    public static final ActionButtonContent DOWN_ARROW_KEY = new ActionButtonContent(25);
    public static final ActionButtonContent LEFT_ARROW_KEY = new ActionButtonContent(26);
    public static final ActionButtonContent RIGHT_ARROW_KEY = new ActionButtonContent(27);
    public static final ActionButtonContent SIZE_120X40_BUTTON = new ActionButtonContent(28);
    /**
     * Index 29 has no case of its own in d and is handled by the default branch.
     */
    public static final ActionButtonContent SEND_BUTTON = new ActionButtonContent(29);

    /**
     * Set once at construction and read on every call to d. It is not range-checked, so any value
     * outside 0 to 28 renders the send label.
     */
    public final int index;

    /**
     * The constructor is public, so callers can create other indexes; for example, new
     * ActionButtonContent(30) behaves exactly like SEND_BUTTON.
     */
    public ActionButtonContent(int index) { this.index = index; }

    @Override
    public final Object d(Object qVar, Object composer, Object i) {
        Q_2 q = (Q_2) qVar;
        p_2 c = (p_2) composer;
        // The unboxed int is passed unchanged to the helper, which tests only bits 0x01 and 0x10
        // of it.
        int mask = ((Number) i).intValue();

        // Every branch yields Unit.INSTANCE. Cases 1 and 21 return it from their helper, and the rest
        // return it after a void helper.
        switch (index) {
            case 0:
                TextButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 1:
                return RemoveButtonContent(q, c, mask);
            case 2:
                SaveButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 3:
                CancelActionContent(q, c, mask);
                return Unit.INSTANCE;
            case 4:
                AddButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 5:
                TestButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 6:
                FetchModelsContent(q, c, mask);
                return Unit.INSTANCE;
            case 7:
                ManualModelContent(q, c, mask);
                return Unit.INSTANCE;
            case 8:
                NextStepContent(q, c, mask);
                return Unit.INSTANCE;
            case 9:
                CloseButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 10:
                DeleteButtonContent(q, c, mask);
                return Unit.INSTANCE;
            case 11:
                AddConnectionContent(q, c, mask);
                return Unit.INSTANCE;
            case 12:
                ViewTerminalContent(q, c, mask);
                return Unit.INSTANCE;
            case 13:
                DisconnectAllContent(q, c, mask);
                return Unit.INSTANCE;
            case 14:
                DeleteAndDisconnectContent(q, c, mask);
                return Unit.INSTANCE;
            case 15:
                CancelActionContent(q, c, mask);
                return Unit.INSTANCE;
            case 16:
                CloseActionContent(q, c, mask);
                return Unit.INSTANCE;
            case 17:
                CancelDialogContent(q, c, mask);
                return Unit.INSTANCE;
            case 18:
                CloseDialogContent(q, c, mask);
                return Unit.INSTANCE;
            case 19:
                CtrlCContent(q, c, mask);
                return Unit.INSTANCE;
            case 20:
                CtrlDContent(q, c, mask);
                return Unit.INSTANCE;
            case 21:
                return ClosePanelContent(q, c, mask);
            case 22:
                TabContent(q, c, mask);
                return Unit.INSTANCE;
            case 23:
                EscContent(q, c, mask);
                return Unit.INSTANCE;
            case 24:
                UpArrowContent(q, c, mask);
                return Unit.INSTANCE;
            case 25:
                DownArrowContent(q, c, mask);
                return Unit.INSTANCE;
            case 26:
                LeftArrowContent(q, c, mask);
                return Unit.INSTANCE;
            case 27:
                RightArrowContent(q, c, mask);
                return Unit.INSTANCE;
            case 28:
                ResizeContent(q, c, mask);
                return Unit.INSTANCE;
            // Catches 29 and also every out-of-range index, such as -1 or 30.
            default:
                SendButtonContent(q, c, mask);
                return Unit.INSTANCE;
        }
    }

    /**
     * The skip test keeps bits 0x01 and 0x10 of i and requires them to equal exactly 16. With i =
     * 16, 16 & 0x11 = 16, so composer.B() is consulted, and if it returns true, composer.P() runs
     * and no label is emitted. With i = 17, 17 & 0x11 = 17, so B() is never called and the label
     * is emitted. Every helper below repeats this test.
     */
    private static void TextButtonContent(Q_2 q, p_2 composer, int i) {
        // This runs before the skip test, so it happens even when nothing is emitted. The receiver
        // name passed here differs by helper: TextButton, Button or OutlinedButton.
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            // Only the label, the composer and the trailing ints 6, 0 and 131070 vary here; every
            // other parameter is literal null, zero or false.
            v3_2.b("编辑", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Same skip rule as TextButtonContent, but it passes the Button receiver name, as
     * AddButtonContent also does.
     */
    private static void SaveButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$Button");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("保存提供商", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Returns Unit.INSTANCE itself, which is why case 1 in d returns this call directly.
     */
    private static Object RemoveButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            // Unlike the plain helpers, this call passes c_2.M(12) as the fourth argument and uses
            // 3078 and 131062 instead of 6 and 131070. TestButtonContent, FetchModelsContent and
            // ManualModelContent use the same variant.
            v3_2.b("移除", null, 0L, c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
        }
        // Reached after both the skip branch and the emit branch, so d always gets Unit.INSTANCE.
        return Unit.INSTANCE;
    }

    private static void AddButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$Button");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("+ 添加提供商", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Uses the OutlinedButton receiver name, as FetchModelsContent and ManualModelContent do,
     * together with the c_2.M(12) variant of the call.
     */
    private static void TestButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$OutlinedButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("测试连接", null, 0L, c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
        }
    }

    private static void FetchModelsContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$OutlinedButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("拉取模型", null, 0L, c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
        }
    }

    private static void ManualModelContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$OutlinedButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("+ 手动模型", null, 0L, c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062);
        }
    }

    /**
     * Reached only from case 8 of d; a plain label with the default trailing ints.
     */
    private static void NextStepContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("下一段", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void CloseButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void DeleteButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("删除配置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void AddConnectionContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("添加连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void ViewTerminalContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("查看终端", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * The label string includes a space, and it is passed exactly as written.
     */
    private static void DisconnectAllContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("断开全部 SSH", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void DeleteAndDisconnectContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("删除并断开", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Reached from both case 3 and case 15 of d. CancelDialogContent emits the same label with an
     * identical call.
     */
    private static void CancelActionContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void CloseActionContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void CancelDialogContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("取消", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void CloseDialogContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * The key helpers from here through RightArrowContent differ from one another only in their
     * label string.
     */
    private static void CtrlCContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("Ctrl-C", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void CtrlDContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("Ctrl-D", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Same label as CloseButtonContent, CloseActionContent and CloseDialogContent, but it returns
     * Unit.INSTANCE like RemoveButtonContent, so case 21 in d returns this call directly.
     */
    private static Object ClosePanelContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("关闭", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        // Returned after either branch, matching RemoveButtonContent.
        return Unit.INSTANCE;
    }

    private static void TabContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("Tab", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void EscContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("Esc", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void UpArrowContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("↑", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void DownArrowContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("↓", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void LeftArrowContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("←", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    private static void RightArrowContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("→", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * The label is a fixed string, and no size values are read from the arguments.
     */
    private static void ResizeContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("120×40", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }

    /**
     * Reached for index 29 and, through the default branch, for every index outside 0 to 28.
     */
    private static void SendButtonContent(Q_2 q, p_2 composer, int i) {
        j_2.e(q, "$this$TextButton");
        if ((i & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            v3_2.b("发送", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
    }
}
