package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import K1.MediaArtifact;
import K1.MediaGenerationResult;
import K1.ModelInfo;
import app.chat.ChatViewModel;
import app.chat.DirectChatTest;
import app.chat.ModelProvidersTest;
import device.Device;
import device.DeviceTestRunner;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class MediaProvidersTest {
    /** Adds a provider of the open category with the stand-in's address and key, then runs the quick test. */
    static MediaGenerationResult addAndQuickTest(Device d, String add, String name, String baseUrl, String prompt) throws Exception {
        d.run("click " + add);
        d.run("type 名称 " + name);
        d.run("type \"接口地址 (Base URL)\" " + baseUrl);
        d.run("type \"API Key（可选）\" test-key");
        d.run("click 保存");
        d.waitFor(200);
        d.run("type 测试提示词 " + prompt);
        d.run("click 测试生成");
        DirectChatTest.await(d, "生成成功（1 个产物）");
        return d.activity().getModel().uiState.getValue().lastMediaResult;
    }

    /** Starts the app in API-only mode with the media providers sheet open. */
    static Device openMediaProviders() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        d.run("click 设置");
        d.run("click 媒体生成接口（图像 / 音乐 / 语音）");
        return d;
    }

    static byte[] bytes(MediaGenerationResult result) {
        return Base64.getDecoder().decode(((MediaArtifact) result.artifacts.get(0)).dataBase64);
    }

    @Test
    public void imageSpeechAndMusicProvidersAreAddedQuickTestedAndDeleted() throws Exception {
        Device d = openMediaProviders();
        ChatViewModel model = d.activity().getModel();

        MediaGenerationResult image = addAndQuickTest(d, "+ 添加图像接口", "Pictures", "{providers}/v1", "a red fox");
        assertNotNull(d.screen().findByText("image-1.png (image/png)"));
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes(image), 4));
        // The key is kept in the secret store, not in the provider list.
        ModelInfo pictures = (ModelInfo) model.uiState.getValue().mediaProviders.get(0);
        assertEquals("test-key", model.notifier.getSecretStore().getSecret(model.notifier.buildKeyAlias(pictures.id)));
        assertFalse(Files.readString(model.notifier.getStoreFile().toPath()).contains("test-key"));

        d.run("click 语音 (TTS)");
        MediaGenerationResult speech = addAndQuickTest(d, "+ 添加语音接口", "Voice", "{providers}/v1", "hello world");
        assertEquals("audio/mpeg", ((MediaArtifact) speech.artifacts.get(0)).mimeType);
        d.run("click 音乐 (Music)");
        MediaGenerationResult music = addAndQuickTest(d, "+ 添加音乐接口", "Tunes", "{providers}", "calm piano");
        assertEquals("RIFF", new String(Arrays.copyOf(bytes(music), 4), "US-ASCII"));
        assertNotNull(d.screen().findByText("music-1.wav (audio/wav)"));
        assertEquals(Arrays.asList(
                "POST /v1/images/generations {\"model\":\"gpt-image-1\",\"prompt\":\"a red fox\",\"response_format\":\"b64_json\"}",
                "POST /v1/audio/speech {\"model\":\"gpt-4o-mini-tts\",\"input\":\"hello world\",\"voice\":\"alloy\",\"response_format\":\"mp3\"}",
                "POST /music {\"prompt\":\"calm piano\",\"params\":{}}"), d.providers.requests());

        d.run("click 图像 (Image)");
        d.run("click 删除");
        if (d.screen().findByText("确认删除") != null) {
            d.run("click 确认删除");
        }
        d.waitFor(200);
        assertEquals(2, model.uiState.getValue().mediaProviders.size());
        assertNull(model.notifier.getSecretStore().getSecret(model.notifier.buildKeyAlias(pictures.id)));
        d.stop();
    }

    @Test
    public void aMusicResultPlaysInTheStudio() throws Exception {
        Device d = openMediaProviders();
        d.run("click 音乐 (Music)");
        addAndQuickTest(d, "+ 添加音乐接口", "Tunes", "{providers}", "a slow calm piano piece for a rainy evening by the sea");
        d.run("back");
        d.run("back");
        d.run("click 工作室");
        // The 3 s result is prepared, plays, and ends by itself.
        DirectChatTest.await(d, "0:00 / 0:03");
        assertNotNull(d.screen().findByText("music-1.wav (audio/wav)"));
        d.run("click 播放");
        assertNotNull(d.screen().findByText("暂停"));
        for (int i = 0; i < 3 && d.screen().findByText("播放") == null; i++) {
            DirectChatTest.await(d, "播放");
        }
        assertNotNull(d.screen().findByText("播放"));
        d.stop();
    }

    @Test
    public void eachOtherMediaProtocolIsQuickTestedOnItsOwnEndpoint() throws Exception {
        Device d = openMediaProviders();
        String[][] protocols = {
            {"图像 (Image)", "+ 添加图像接口", "Google Imagen", "{providers}/v1beta", "image/png", "POST /v1beta/models/imagen-3.0-generate-002:predict"},
            {"图像 (Image)", "+ 添加图像接口", "Async Webhook / Poll REST", "{providers}", "image/png", "GET /jobs/job_"},
            {"语音 (TTS)", "+ 添加语音接口", "ElevenLabs TTS", "{providers}/v1", "audio/mpeg", "POST /v1/text-to-speech/21m00Tcm4TlvDq8ikWAM"},
            {"语音 (TTS)", "+ 添加语音接口", "Generic TTS HTTP", "{providers}", "audio/wav", "POST /tts"},
            {"图像 (Image)", "+ 添加图像接口", "DGX Media (Optional)", "{providers}", "image/png", "POST /generate"},
            {"音乐 (Music)", "+ 添加音乐接口", "YuE2 Music (Optional)", "{providers}", "audio/mpeg", "POST /generate", "yue2-music"},
        };
        for (String[] p : protocols) {
            d.run("click " + p[0]);
            d.run("click " + p[1]);
            d.run("click 协议：");
            d.run("click " + p[2]);
            d.run("type 名称 " + p[2].split(" ")[0]);
            d.run("type \"接口地址 (Base URL)\" " + p[3]);
            d.run("type \"API Key（可选）\" test-key");
            if (p.length > 6) {
                d.run("type \"模型 / 声音\" " + p[6]);
            }
            d.run("click 保存");
            d.waitFor(200);
            if (d.screen().findByText("设为默认") != null) {
                ModelProvidersTest.clickLast(d, "设为默认");
            }
            d.run("type 测试提示词 a quiet lake");
            MediaGenerationResult before = d.activity().getModel().uiState.getValue().lastMediaResult;
            d.run("click 测试生成");
            for (int i = 0; i < 50 && d.activity().getModel().uiState.getValue().lastMediaResult == before; i++) {
                d.waitFor(100);
            }
            MediaGenerationResult result = d.activity().getModel().uiState.getValue().lastMediaResult;
            assertEquals(p[2], p[4], ((MediaArtifact) result.artifacts.get(0)).mimeType);
            String last = d.providers.requests().get(d.providers.requests().size() - 1);
            assertTrue(last, last.startsWith(p[5]));
        }
        d.stop();
    }

    @Test
    public void aFailedUpstreamShowsInTheQuickTest() throws Exception {
        Device d = openMediaProviders();
        d.providers.failNext(500, "image backend down");
        d.run("click + 添加图像接口");
        d.run("type 名称 Pictures");
        d.run("type \"接口地址 (Base URL)\" {providers}/v1");
        d.run("type \"API Key（可选）\" test-key");
        d.run("click 保存");
        d.waitFor(200);
        d.run("type 测试提示词 a red fox");
        d.run("click 测试生成");
        DirectChatTest.await(d, "HTTP 500: image backend down");
        assertNotNull(d.screen().findByText("HTTP 500: image backend down"));
        assertNull(d.activity().getModel().uiState.getValue().lastMediaResult);

        // The button is back and the next test goes through.
        d.run("click 测试生成");
        DirectChatTest.await(d, "生成成功（1 个产物）");
        assertNotNull(d.screen().findByText("image-1.png (image/png)"));
        d.stop();
    }
}
