package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import compose.standin.UiNode;

@RunWith(DeviceTestRunner.class)
public class ModelProvidersTest {
    static final String HEADERS = "\"自定义请求头（可选，每行 Header: Value 或 JSON）\"";

    /** The provider sheet lies over the settings sheet, whose own row also has an 编辑 button. */
    public static void clickLast(Device d, String text) {
        List<UiNode> nodes = d.screen().findAllByText(text);
        for (UiNode n = nodes.get(nodes.size() - 1); n != null; n = n.parent) {
            if (n.onClick() != null) {
                compose.standin.Fn.call(n.onClick());
                d.idle();
                return;
            }
        }
    }

    static DeviceModelProviderDoc doc(Device d) {
        return d.activity().getModel().uiState.getValue().deviceProviders;
    }

    @Test
    public void addTestFetchSetDefaultDisableAndDeleteAProvider() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        d.run("click 设置");
        d.run("click 模型提供商");
        d.run("click + 添加提供商");
        d.run("type 名称 Stand-in");
        d.run("type \"接口地址 (Base URL)\" {providers}/v1");
        d.run("type \"API Key\" test-key");
        d.run("type " + HEADERS + " X-Team: blue");
        d.run("click 测试连接");
        DirectChatTest.await(d, "本机直连测试成功（2 个模型）");
        d.run("click 拉取模型");
        DirectChatTest.await(d, "本机直连已发现 2 个模型");
        d.run("click + test-model-1");
        d.run("click + test-model-2");
        d.run("click 保存提供商");
        d.waitFor(300);
        assertEquals(List.of("GET /v1/models ", "GET /v1/models "), d.providers.requests());

        // Stored with its key in the app's private file, readable by the owner alone.
        File[] files = d.activity().getFilesDir().listFiles((dir, name) -> name.startsWith("model_providers_") && name.endsWith(".json"));
        assertEquals(1, files.length);
        assertTrue(Files.readString(files[0].toPath()).contains("\"api_key\":\"test-key\""));
        assertEquals(EnumSet.of(PosixFilePermission.OWNER_READ, PosixFilePermission.OWNER_WRITE), Files.getPosixFilePermissions(files[0].toPath()));

        d.run("click 模型提供商");
        assertNotNull(d.screen().findByText("★ 默认 · test-model-1"));
        d.run("click 设为默认 · test-model-2");
        d.waitFor(300);
        assertEquals("mobile-stand-in:test-model-2", doc(d).defaultModelId);

        d.run("click 模型提供商");
        clickLast(d, "编辑");
        assertNotNull(d.screen().findByText("编辑：Stand-in"));
        d.run("toggle 启用此提供商");
        d.run("click 保存提供商");
        d.waitFor(300);
        assertFalse(((DeviceModelProvider) doc(d).providers.get(0)).enabled);

        d.run("click 模型提供商");
        d.run("click 删除");
        d.run("click 确认删除");
        d.waitFor(300);
        assertTrue(doc(d).providers.isEmpty());
        assertFalse(Files.readString(files[0].toPath()).contains("test-key"));
        d.stop();
    }

    @Test
    public void anEmptyBaseUrlAndARestrictedHeaderAreRefusedBeforeAnyRequest() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        d.run("click 设置");
        d.run("click 模型提供商");
        d.run("click + 添加提供商");
        d.run("click 测试连接");
        assertNotNull(d.screen().findByText("请先填写接口地址"));
        d.run("type \"接口地址 (Base URL)\" {providers}/v1");
        d.run("type " + HEADERS + " Host: example.org");
        d.run("click 测试连接");
        assertNotNull(d.screen().findByText("不允许或无效的请求头名称：Host"));
        assertTrue(d.providers.requests().isEmpty());
        d.stop();
    }
}
