package app.syvara.mode;

import app.ui.TextSlot;

/** Composable singletons of the media provider sheet: button contents and field labels. */
public final class SheetSingletons {
    public static final O.a_2 setDefaultContent = new O.a_2(-1030148301, new TextSlot("设为默认", 0), false);
    public static final O.a_2 editContent = new O.a_2(1677093460, new TextSlot("编辑", 0), false);
    public static final O.a_2 keyFieldLabel = new O.a_2(-1908716907, new TextSlot("名称", 0), false);
    public static final O.a_2 apiKeyFieldLabel = new O.a_2(483400342, new TextSlot("接口地址 (Base URL)", 0), false);
    public static final O.a_2 apiKeyFieldPlaceholder = new O.a_2(-1419484361, new TextSlot("https://api.openai.com/v1", 1), false);
    public static final O.a_2 extraFieldLabel = new O.a_2(972598488, new TextSlot("模型 / 声音", 0), false);
    public static final O.a_2 nameFieldLabel = new O.a_2(-930287367, new TextSlot("自定义请求头（可选，每行 Header: Value 或 JSON）", 0), false);
    public static final O.a_2 saveContent = new O.a_2(1461812282, new TextSlot("保存", 0), false);
    public static final O.a_2 cancelContent = new O.a_2(-441068293, new TextSlot("取消", 0), false);
    public static final O.a_2 testPromptLabel = new O.a_2(-1766920392, new TextSlot("测试提示词", 0), false);
}
