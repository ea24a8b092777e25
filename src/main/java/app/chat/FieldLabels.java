/*
 * Draws one fixed text label or icon chosen by the stored kind, given a composer and an integer
 * argument. The 30 shared constants each carry one kind from 0 to 29. The switch maps that kind
 * either to a literal string drawn through D.v3_2.b or to an Icon drawn through IconViews.icon. An
 * instance holds no state besides kind, so one constant can be reused wherever its label appears.
 */
package app.chat;

import icons.IconViews;

// each instance renders one fixed label text or icon
public final class FieldLabels implements h3.e_2 {
    /**
     * The number passed here is the case label the switch looks up, so renumbering a constant
     * makes it draw another case's content without any error.
     */
    public static final FieldLabels DISPLAY_NAME = new FieldLabels(0);
    public static final FieldLabels CONTEXT_LENGTH = new FieldLabels(1);
    public static final FieldLabels MAX_OUTPUT_LENGTH = new FieldLabels(2);
    public static final FieldLabels UNLIMITED = new FieldLabels(3);
    public static final FieldLabels NAME = new FieldLabels(4);
    public static final FieldLabels BASE_URL = new FieldLabels(5);
    public static final FieldLabels CUSTOM_HEADERS = new FieldLabels(6);
    public static final FieldLabels UPSTREAM_MODEL_ID = new FieldLabels(7);
    public static final FieldLabels PASSWORD = new FieldLabels(8);
    /**
     * Kinds 9 through 18 hold the SSH-related texts in one run, from the connection title to the
     * host confirmation.
     */
    public static final FieldLabels SSH_CONNECTION = new FieldLabels(9);
    public static final FieldLabels DELETE_CONNECTION_PROMPT = new FieldLabels(10);
    public static final FieldLabels CONNECTION_NAME = new FieldLabels(11);
    public static final FieldLabels HOST = new FieldLabels(12);
    public static final FieldLabels PORT = new FieldLabels(13);
    public static final FieldLabels SSH_USER = new FieldLabels(14);
    public static final FieldLabels SSH_PASSWORD = new FieldLabels(15);
    public static final FieldLabels KEY_PASSPHRASE = new FieldLabels(16);
    public static final FieldLabels REMOTE_INPUT = new FieldLabels(17);
    public static final FieldLabels CONFIRM_HOST = new FieldLabels(18);
    public static final FieldLabels ACCOUNT = new FieldLabels(19);
    public static final FieldLabels MEDIA_ENDPOINT = new FieldLabels(20);
    /**
     * Each constant ending in _ICON draws an icon; every other constant draws a text label.
     */
    public static final FieldLabels FILE_ICON = new FieldLabels(21);
    public static final FieldLabels TOOLS = new FieldLabels(22);
    public static final FieldLabels TERMINAL_ICON = new FieldLabels(23);
    public static final FieldLabels SETTINGS = new FieldLabels(24);
    public static final FieldLabels SETTINGS_ICON = new FieldLabels(25);
    public static final FieldLabels CONFIGURE_PROVIDER = new FieldLabels(26);
    public static final FieldLabels ADD_FILE = new FieldLabels(27);
    public static final FieldLabels ADD_FILE_ICON = new FieldLabels(28);
    /**
     * CONVERSATION_FILES, kind 29, has no case of its own and is drawn by the default branch.
     */
    public static final FieldLabels CONVERSATION_FILES = new FieldLabels(29);
    /**
     * kind is set at construction, read on every draw, and is the only value the switch consults.
     */
    public final int kind;

    /**
     * The constructor is public and does not range-check kind; this class itself creates only the
     * 30 constants above.
     */
    public FieldLabels(int kind) {
        this.kind = kind;
    }

    /**
     * Takes the composer first and an Integer-like value second; both are cast without checks, so
     * other types throw ClassCastException and a null second argument throws NullPointerException
     * at intValue().
     */
    @Override
    public final Object e(Object obj, Object obj2) {
        // The composer is cast once up front and shared by every case, both for drawing and for
        // composer.P().
        G.p_2 composer = (G.p_2) obj;
        // Every case repeats the same guard: content is drawn unless (obj2 & 3) == 2 and
        // composer.B() is true, in which case composer.P() is called instead. A new case needs the
        // same guard and must return kotlin.Unit.INSTANCE on both paths.
        switch (this.kind) {
            case 0:
                // Worked example: a second argument of 6 gives 6 & 3 = 2, so composer.B() decides;
                // 7 gives 3 and 5 gives 1, so content is drawn without asking composer.B().
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Every text case passes the same trailing arguments (composer, 6, 0, 131070)
                    // and null or zero for the rest; only the leading string differs, so a new
                    // text label can copy this call and change the string.
                    D.v3_2.b("显示名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("上下文长度", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // The parenthesized part of this text tells the user that an empty or 0 value
                    // means unlimited; keep it in line with the UNLIMITED text in case 3 if either
                    // is reworded.
                    D.v3_2.b("最大输出长度（空或 0 = 不限制）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("不限制", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Case 11 draws this identical text; they stay separate kinds, so editing one
                    // leaves the other unchanged.
                    D.v3_2.b("名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("接口地址 (Base URL)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 6:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // The text describes the expected header format, one Header: Value pair per
                    // line or JSON, but nothing in this class reads or checks that format.
                    D.v3_2.b("自定义请求头（可选，每行 Header: Value 或 JSON）", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 7:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Mixes Chinese with the ASCII term ID, as cases 5, 9, 14 and 18 do with Base
                    // URL and SSH; every string is a literal, not looked up from resources.
                    D.v3_2.b("上游模型 ID", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 8:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Case 15 draws the same text under SSH_PASSWORD, again as a separate kind.
                    D.v3_2.b("密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 9:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("SSH 连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 10:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Kind 10 holds a whole confirmation question rather than a field name, drawn
                    // with the same text call as the short labels.
                    D.v3_2.b("删除此连接并断开全部 SSH 会话？远端任务可能继续。", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 12:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("主机", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 13:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // The port label is plain text; this class does no parsing or range checks of
                    // port values.
                    D.v3_2.b("端口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 14:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("SSH 用户", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 15:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("密码", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 16:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("私钥口令", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 17:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("远端输入", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 18:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("确认 SSH 主机", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 19:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("账号", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 20:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("媒体生成接口", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 21:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Icon cases 21, 23, 25 and 28 call IconViews.icon at size 18 with the
                    // trailing arguments 54 and 4, not the text call. Kinds 21 and 28 both draw
                    // Icon.File.
                    IconViews.icon(Icon.File, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 22:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // TOOLS draws text, while the neighbouring TERMINAL_ICON (23) draws
                    // Icon.Terminal; the two are independent kinds.
                    D.v3_2.b("工具", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 23:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    IconViews.icon(Icon.Terminal, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 24:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // SETTINGS (24) draws text and SETTINGS_ICON (25) draws Icon.Settings; a
                    // caller wanting both must use both constants.
                    D.v3_2.b("设置", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 25:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    IconViews.icon(Icon.Settings, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 26:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // The trailing ellipsis is a literal character inside the string.
                    D.v3_2.b("配置模型提供商…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 27:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // ADD_FILE and ADD_FILE_ICON follow the same text-then-icon pairing as kinds
                    // 24 and 25.
                    D.v3_2.b("添加文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            case 28:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    // Changing the icon here leaves FILE_ICON's case untouched; the two need
                    // separate edits to stay alike.
                    IconViews.icon(Icon.File, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            // Reached by kind 29 and by any number with no case, such as 30 or -1, so an unknown
            // kind draws the conversation-files text instead of failing.
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
                    D.v3_2.b("对话文件", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.P();
                }
                // Each case returns from inside the switch, so there is no fall-through between
                // cases and no code after the switch.
                return kotlin.Unit.INSTANCE;
        }
    }
}
