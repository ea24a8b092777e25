package app.chat;

import app.ui.TextSlot;

/**
 * Composable singletons of the chat screens: button contents, field labels and the detail panel's
 * icon buttons. Each is created once when the class loads and passes false as the third argument.
 */
public final class ThemeTokens {
    public static final O.a_2 confirmButtonContent = new O.a_2(-1894211651, new TextSlot("确认", 0), false);
    public static final O.a_2 dispatchButtonContent = new O.a_2(1360487019, new TextSlot("删除", 0), false);
    public static final O.a_2 rowOneFirstButtonContent = new O.a_2(-471350130, new TextSlot("Ctrl-C", 0), false);
    public static final O.a_2 rowOneSecondButtonContent = new O.a_2(-2068232491, new TextSlot("Ctrl-D", 0), false);
    public static final O.a_2 rowOneThirdButtonContent = new O.a_2(629852020, new TextSlot("Tab", 0), false);
    public static final O.a_2 rowOneFourthButtonContent = new O.a_2(-967030447, new TextSlot("Esc", 0), false);
    public static final O.a_2 rowTwoFirstButtonContent = new O.a_2(1730985914, new TextSlot("↑", 0), false);
    public static final O.a_2 rowTwoSecondButtonContent = new O.a_2(134103477, new TextSlot("↓", 0), false);
    public static final O.a_2 rowTwoThirdButtonContent = new O.a_2(-1462778962, new TextSlot("←", 0), false);
    public static final O.a_2 rowTwoFourthButtonContent = new O.a_2(1235306545, new TextSlot("→", 0), false);
    public static final O.a_2 rowTwoFifthButtonContent = new O.a_2(-361576016, new TextSlot("120×40", 0), false);
    public static final O.a_2 inputLabelContent = new O.a_2(-1067381396, new TextSlot("输入命令", 0), false);
    public static final O.a_2 inputActionButtonContent = new O.a_2(1630703909, new TextSlot("发送", 0), false);
    public static final O.a_2 inputLabel = new O.a_2(-151337042, new TextSlot("内容", 0), false);
    public static final O.a_2 titleLabel = new O.a_2(2038219285, new TextSlot("名称", 0), false);
    public static final O.a_2 codeLabel = new O.a_2(-67191028, new TextSlot("代码", 0), false);
    public static final O.a_2 targetLabel = new O.a_2(2122382347, new TextSlot("目标", 0), false);
    public static final O.a_2 hintLabel = new O.a_2(-478500278, new TextSlot("密码", 0), false);
    public static final O.a_2 secondaryLabel = new O.a_2(1216359337, new TextSlot("确认密码", 0), false);
    public static final O.a_2 primaryButtonContent = new O.a_2(-1347105108, new TextSlot("信任", 0), false);
    public static final O.a_2 secondaryButtonContent = new O.a_2(1350980171, new TextSlot("拒绝", 0), false);
    public static final O.a_2 detailMoreIcon = new O.a_2(-246904534, new TextSlot("加载更多", 0), false);
    public static final O.a_2 detailCloseIcon = new O.a_2(-1843786967, new TextSlot("关闭", 0), false);
    public static final O.a_2 detailNavigationIcon = new O.a_2(854297896, new TextSlot("返回", 0), false);
    public static final O.a_2 h = new O.a_2(-742584761, new TextSlot("刷新", 0), false);
    public static final O.a_2 t = new O.a_2(1955500358, new TextSlot("新对话", 0), false);
    public static final O.a_2 k = new O.a_2(358617925, new TextSlot("设置", 0), false);
    public static final O.a_2 A = new O.a_2(-1238264508, new TextSlot("工具", 0), false);
}
