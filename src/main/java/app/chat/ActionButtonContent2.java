/*
 * Supplies the inner content of thirty chat buttons through a single three-argument callback, d,
 * that branches on the int index each instance carries. Each of the thirty public constants wraps
 * one index from 0 to 29. For that index, d picks a label literal, a receiver name string and one
 * of three argument patterns for D.v3_2.b. Every branch casts its arguments the same way, runs the
 * same skip test on the changed flags and composer.B(), and returns kotlin.Unit.INSTANCE. An
 * instance holds no state other than its index, so one constant can be reused wherever its button
 * appears.
 */
package app.chat;

/**
 * Text content of the chat screen's buttons; the index picks the label and its size.
 */
public final class ActionButtonContent2 implements h3.f_2 {
    /**
     * Constants 0 to 29 are created once at class initialisation, and each holds its position in
     * the switch in d. The number passed here is the only link between a name and its branch, so
     * renumbering a constant moves it to another label.
     */
    public static final ActionButtonContent2 CONFIRM_AND_CONNECT = new ActionButtonContent2(0);
    public static final ActionButtonContent2 CANCEL_CONNECT = new ActionButtonContent2(1);
    public static final ActionButtonContent2 LOGIN_AND_SELECT = new ActionButtonContent2(2);
    public static final ActionButtonContent2 CANCEL_LOGIN = new ActionButtonContent2(3);
    public static final ActionButtonContent2 OPEN_LINK = new ActionButtonContent2(4);
    public static final ActionButtonContent2 CONFIRM_COMPLETED = new ActionButtonContent2(5);
    public static final ActionButtonContent2 ALLOW_ONCE = new ActionButtonContent2(6);
    public static final ActionButtonContent2 DENY = new ActionButtonContent2(7);
    public static final ActionButtonContent2 CANCEL_REQUEST = new ActionButtonContent2(8);
    public static final ActionButtonContent2 CLOSE = new ActionButtonContent2(9);
    public static final ActionButtonContent2 CHECK_ORIGINAL_REQUEST_STATUS = new ActionButtonContent2(10);
    public static final ActionButtonContent2 CHECK = new ActionButtonContent2(11);
    public static final ActionButtonContent2 CONFIGURE_MODEL_PROVIDER = new ActionButtonContent2(12);
    public static final ActionButtonContent2 MEDIA_API = new ActionButtonContent2(13);
    public static final ActionButtonContent2 RETRY = new ActionButtonContent2(14);
    public static final ActionButtonContent2 VIEW_FULL_MESSAGE = new ActionButtonContent2(15);
    public static final ActionButtonContent2 SAVE = new ActionButtonContent2(16);
    public static final ActionButtonContent2 CANCEL_EDIT = new ActionButtonContent2(17);
    public static final ActionButtonContent2 MOVE_UP = new ActionButtonContent2(18);
    public static final ActionButtonContent2 MOVE_DOWN = new ActionButtonContent2(19);
    public static final ActionButtonContent2 EDIT = new ActionButtonContent2(20);
    public static final ActionButtonContent2 SEND_NOW = new ActionButtonContent2(21);
    public static final ActionButtonContent2 CHECK_REPLY_REQUEST_STATUS = new ActionButtonContent2(22);
    public static final ActionButtonContent2 RETRY_ORIGINAL_REPLY = new ActionButtonContent2(23);
    public static final ActionButtonContent2 APPROVAL_ALLOW_ONCE = new ActionButtonContent2(24);
    public static final ActionButtonContent2 APPROVAL_DENY = new ActionButtonContent2(25);
    public static final ActionButtonContent2 SUBMIT_ANSWER = new ActionButtonContent2(26);
    public static final ActionButtonContent2 SUBMIT_ALL_ANSWERS = new ActionButtonContent2(27);
    public static final ActionButtonContent2 FILE_LIST = new ActionButtonContent2(28);
    /**
     * Index 29 has no case of its own. It reaches the default branch, which also catches every
     * index outside 0 to 28.
     */
    public static final ActionButtonContent2 CHECK_STATUS = new ActionButtonContent2(29);
    /**
     * Read only by d. Because it is final, an instance never changes which branch it selects.
     */
    public final int index;

    /**
     * Accepts any int without a range check. For example, new ActionButtonContent2(30) and new
     * ActionButtonContent2(-1) both land in the default branch and behave exactly like
     * CHECK_STATUS.
     */
    public ActionButtonContent2(int i) {
        this.index = i;
    }

    @Override
    public final Object d(Object p0, Object p1, Object p2) {
        // Each case is self-contained with its own locals. Adding a button therefore takes a new
        // constant and a new case placed before default, since default is what index 29 relies on.
        switch (this.index) {
            // CONFIRM_AND_CONNECT uses receiver name $this$TextButton with fourth argument 0 and
            // trailing integers 6 and 131_070. Most branches share this pattern.
            case 0: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                // The scope is passed to i3.j_2.e with a fixed name string. Only this name, the
                // label literal and the size group differ from branch to branch.
                i3.j_2.e(scope, "$this$TextButton");
                // The else path is taken only when (changed & 0x11) equals 0x10 and composer.B()
                // returns true. For changed 0x10 the mask gives 0x10, so B() decides. For changed
                // 0x11 or 0 the mask gives 0x11 or 0, the first operand of || is already true, B()
                // is never called, and D.v3_2.b runs.
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    // Across all thirty branches, only the first, fourth and last of these
                    // arguments vary; every other position holds the same null, 0 or false. Here
                    // the fourth argument is 0 and the trailing integers are 6, 0 and 131_070.
                    D.v3_2.b("\u786e\u8ba4\u5e76\u8fde\u63a5",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    // Runs only when the skip test holds and takes the place of D.v3_2.b, so no
                    // label is passed to the composer on that call.
                    composer.P();
                }
                // Both paths end here with the shared Unit instance, whatever was drawn.
                return kotlin.Unit.INSTANCE;
            }
            // CANCEL_CONNECT uses the same receiver name and argument pattern as case 0; only the
            // label literal differs.
            case 1: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    // This label literal is the same escape sequence as in case 3. CANCEL_CONNECT
                    // and CANCEL_LOGIN therefore make an identical call.
                    D.v3_2.b("\u53d6\u6d88",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // LOGIN_AND_SELECT uses the $this$TextButton receiver name and the 0, 6, 131_070
            // pattern.
            case 2: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u767b\u5f55\u5e76\u9009\u62e9",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CANCEL_LOGIN is a separate constant from CANCEL_CONNECT even though its body matches
            // case 1 line for line. Editing one label leaves the other unchanged.
            case 3: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u53d6\u6d88",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // OPEN_LINK is the first branch to pass $this$OutlinedButton as the receiver name.
            // Otherwise it follows the pattern of case 0.
            case 4: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u6253\u5f00\u94fe\u63a5",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CONFIRM_COMPLETED passes $this$Button as the receiver name, as do cases 6, 12, 24
            // and 27.
            case 5: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$Button");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u786e\u8ba4\u5df2\u5b8c\u6210",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // ALLOW_ONCE uses the $this$Button receiver name with the 0, 6, 131_070 pattern. Case
            // 24, APPROVAL_ALLOW_ONCE, has the same receiver name and pattern but writes its label
            // as literal characters rather than escapes.
            case 6: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$Button");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u5141\u8bb8\u672c\u6b21",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // DENY uses the $this$OutlinedButton receiver name. Case 25, APPROVAL_DENY, repeats
            // the same receiver name and argument pattern.
            case 7: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u62d2\u7edd",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CANCEL_REQUEST uses the $this$TextButton receiver name and the 0, 6, 131_070
            // pattern.
            case 8: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u53d6\u6d88\u8bf7\u6c42",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CLOSE uses the $this$TextButton receiver name and the common pattern. Like every
            // branch, it reads nothing but its three arguments.
            case 9: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u5173\u95ed",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CHECK_ORIGINAL_REQUEST_STATUS gives its label as escapes. Case 22 has the same
            // receiver name and pattern with its label in literal characters, and the two are
            // separate constants.
            case 10: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u6838\u5bf9\u539f\u8bf7\u6c42\u72b6\u6001",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CHECK is the first branch of the smaller-size group: its fourth argument is
            // j0.c_2.M(12) instead of 0.
            case 11: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    // In every branch, j0.c_2.M in the fourth position appears only together with
                    // 3078 and 131_062, and 0 appears only together with 6 and 131_070. The three
                    // values change as a set.
                    D.v3_2.b("\u6838\u5bf9",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CONFIGURE_MODEL_PROVIDER uses the $this$Button receiver name and returns to the 0,
            // 6, 131_070 pattern.
            case 12: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$Button");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u914d\u7f6e\u6a21\u578b\u63d0\u4f9b\u5546",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // MEDIA_API uses the $this$OutlinedButton receiver name with the common pattern.
            case 13: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("\u5a92\u4f53\u63a5\u53e3",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // RETRY begins the run of cases 14 to 21, which all pass j0.c_2.M(12), 3078 and
            // 131_062, the same values as case 11. From here on, labels are written as literal
            // characters.
            case 14: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("↻ 重试",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // VIEW_FULL_MESSAGE uses the $this$TextButton receiver name and belongs to the
            // j0.c_2.M(12) group.
            case 15: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("查看完整消息",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // SAVE uses the $this$TextButton receiver name and belongs to the j0.c_2.M(12) group.
            case 16: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("保存",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CANCEL_EDIT belongs to the j0.c_2.M(12) group. Unlike cases 1 and 3, it passes the
            // M(12) value along with 3078 and 131_062.
            case 17: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("取消",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // MOVE_UP has a single arrow character as its label and belongs to the j0.c_2.M(12)
            // group.
            case 18: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("↑",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // MOVE_DOWN mirrors case 18 with the opposite arrow character, in the same
            // j0.c_2.M(12) group.
            case 19: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("↓",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // EDIT uses the $this$TextButton receiver name and belongs to the j0.c_2.M(12) group.
            case 20: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("编辑",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // SEND_NOW is the last branch of the j0.c_2.M(12) run. Case 22 goes back to the 0, 6,
            // 131_070 pattern.
            case 21: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("立即发送",
                        null,
                        0,
                        j0.c_2.M(12),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // CHECK_REPLY_REQUEST_STATUS uses the $this$TextButton receiver name with fourth
            // argument 0 and trailing integers 6 and 131_070.
            case 22: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("核对原请求状态",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // RETRY_ORIGINAL_REPLY uses the common 0, 6, 131_070 pattern. RETRY in case 14 is in
            // the j0.c_2.M(12) group instead.
            case 23: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("重试原回复",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // APPROVAL_ALLOW_ONCE uses the $this$Button receiver name and the common pattern. It
            // is a separate constant from ALLOW_ONCE.
            case 24: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$Button");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("允许本次",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // APPROVAL_DENY uses the $this$OutlinedButton receiver name and the common pattern. It
            // is a separate constant from DENY.
            case 25: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$OutlinedButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("拒绝",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // SUBMIT_ANSWER uses the $this$TextButton receiver name, whereas SUBMIT_ALL_ANSWERS in
            // case 27 uses $this$Button.
            case 26: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("提交回答",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // SUBMIT_ALL_ANSWERS uses the $this$Button receiver name and is the last branch with
            // the 0, 6, 131_070 pattern.
            case 27: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$Button");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("提交全部回答",
                        null,
                        0,
                        0,
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        6,
                            0,
                            131_070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // FILE_LIST opens the third group: it passes j0.c_2.M(11) rather than M(12), still
            // with 3078 and 131_062.
            case 28: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    // Compared with the M(12) group, only the argument to j0.c_2.M changes: 11
                    // here and in default, 12 in cases 11 and 14 to 21.
                    D.v3_2.b("文件列表",
                        null,
                        0,
                        j0.c_2.M(11),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached for index 29 (CHECK_STATUS) and for any index outside 0 to 28, such as 30 or
            // -1. It uses the $this$TextButton receiver name and the j0.c_2.M(11) group, like case
            // 28.
            default: {
                q.Q_2 scope = (q.Q_2) p0;
                G.p_2 composer = (G.p_2) p1;
                int changed = ((Number) p2).intValue();
                i3.j_2.e(scope, "$this$TextButton");
                if (((changed & 0x11) != 0x10 || !composer.B())) {
                    D.v3_2.b("核对状态",
                        null,
                        0,
                        j0.c_2.M(11),
                        null,
                        null,
                        null,
                        0,
                        null,
                        null,
                        0,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3078,
                            0,
                            131_062);
                } else {
                    // As in every branch, the skip path calls composer.P() and leaves D.v3_2.b
                    // uncalled.
                    composer.P();
                }
                // Identical for every index, so the result never reveals which branch ran.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
