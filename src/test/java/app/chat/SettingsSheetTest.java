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
            String picker = d.run("click 切换模式");
            assertTrue(picker, picker.contains("选择使用模式") && picker.contains("✓ 仅本地 API (零云端)"));
        } finally {
            d.stop();
        }
    }
}
