package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class SettingsSheetTest {
    /** The first-commit settings sheet in MainActivity's ComposeView: a click on 外观 recomposes it with the next appearance. */
    @Test
    public void appearanceChangesAndModeSelectionReopens() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            assertTrue(d.run("click 设置").contains("跟随系统"));
            assertFalse(d.run("click 外观").contains("退出登录"));
            assertEquals("light", d.activity().getModel().themeMode.getValue());
            String sheet = d.run("click 设置");
            assertTrue(sheet, sheet.contains("浅色") && !sheet.contains("跟随系统"));
            // Back to mode selection: the stored choice is dropped and the first-run picker shows again.
            d.run("click 返回模式选择");
            d.waitFor(300);
            String picker = d.screen().dump();
            assertTrue(picker, picker.contains("选择使用模式") && !picker.contains("输入消息"));
            assertFalse(new java.io.File(d.activity().getFilesDir(), "auth_mode.json").exists());
        } finally {
            d.stop();
        }
    }

    /** The chat page's entries open their own sheets; a mode switched from the settings closes the sheet and drops the old mode's error. */
    @Test
    public void hubEntriesOpenTheirSheets() throws Exception {
        Device d = Device.start();
        try {
            d.run("click 仅本地 API (零云端)");
            d.waitFor(500);
            d.run("click 更多");
            assertTrue(d.run("click 工具").contains("SSH · 未连接"));
            d.run("click 对话");
            d.run("click 模式：本地 API");
            assertTrue(d.run("click 切换认证模式…").contains("选择使用模式"));
            d.run("click 关闭");
            d.run("type 输入消息 hi");
            d.run("click 发送");
            d.waitFor(500);
            assertTrue(d.activity().getModel().uiState.getValue().error != null);
            d.run("click 设置");
            d.run("click 切换模式");
            String signIn = d.run("click OAuth + 自有 API 混合");
            assertTrue(signIn, signIn.contains("旧版账号密码登录（仅兼容）") && !signIn.contains("Sheet") && d.activity().getModel().uiState.getValue().error == null);
            device.Cloud.legacyLogin(d);
            d.run("click 更多");
            assertTrue(d.run("click 媒体生成接口").contains("可插拔媒体生成接口"));
            d.run("back");
            d.run("click 模型：默认");
            assertTrue(d.run("click 配置模型提供商…").contains("模型提供商与 API Key"));
        } finally {
            d.stop();
        }
    }

    /** 刷新套餐权限 in a cloud mode reads the plan through OAuthClient; its hidden DPoP header name stops it, and the error shows. */
    @Test
    public void planRefreshShowsItsError() throws Exception {
        Device d = Device.start();
        device.Cloud.oauthSession(d);
        try {
            d.run("click 设置");
            String sheet = d.run("click 刷新套餐权限");
            d.waitFor(500);
            String error = d.activity().getModel().uiState.getValue().error;
            assertTrue(sheet, error != null && d.screen().dump().contains(error));
        } finally {
            d.stop();
        }
    }

    /** 联网搜索 is the account's switch: toggled off, it says so and the account's preference keeps it. */
    @Test
    public void webSearchIsToggledPerAccount() throws Exception {
        Device d = Device.start();
        device.Cloud.legacyLogin(d);
        try {
            assertTrue(d.run("click 设置").contains("desc=\"联网搜索：开\""));
            assertTrue(d.run("toggle 联网搜索").contains("desc=\"联网搜索：关\""));
            ChatViewModel vm = d.activity().getModel();
            assertFalse(((android.content.SharedPreferences) vm.store.prefs).getBoolean("web_search." + vm.accountKey, true));
        } finally {
            d.stop();
        }
    }
}
