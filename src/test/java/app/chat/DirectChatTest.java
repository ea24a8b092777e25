package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import device.Device;
import device.DeviceTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(DeviceTestRunner.class)
public class DirectChatTest {
    /** Waits up to 20 s for a text to show (or, with shown false, to go). */
    public static void await(Device d, String text, boolean shown) throws Exception {
        for (int i = 0; i < 200 && (d.screen().findByText(text) != null) != shown; i++) {
            d.waitFor(100);
        }
    }

    public static void await(Device d, String text) throws Exception {
        await(d, text, true);
    }

    /** Adds the stand-in as the only provider of this protocol, with its first listed model. */
    static void addProvider(Device d, String protocol, String name, String baseUrl) throws Exception {
        d.run("click 设置");
        d.run("click 模型提供商");
        if (d.screen().findByText("删除") != null) {
            d.run("click 删除");
            d.run("click 确认删除");
            d.waitFor(300);
            d.run("click 模型提供商");
        }
        d.run("click + 添加提供商");
        d.run("click 协议：OpenAI Chat (/v1/chat/completions)");
        d.run("click " + protocol);
        d.run("type 名称 " + name);
        d.run("type \"接口地址 (Base URL)\" " + baseUrl);
        if (!protocol.startsWith("Ollama")) {
            d.run("type \"API Key\" test-key");
        }
        d.run("click 拉取模型");
        await(d, "+ test-model-1");
        d.run("click + test-model-1");
        d.run("click 保存提供商");
        d.waitFor(300);
        d.run("back");
    }

    @Test
    public void eachProtocolStreamsTheReplyIntoTheLocalThreadAndStopKeepsWhatCame() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        String[][] protocols = {
            {"OpenAI Chat (/v1/chat/completions)", "Chat", "{providers}/v1", "POST /v1/chat/completions"},
            {"OpenAI Responses (/v1/responses)", "Responses", "{providers}/v1", "POST /v1/responses"},
            {"Anthropic Messages (/v1/messages)", "Anthropic", "{providers}/v1", "POST /v1/messages"},
            {"Google Gemini (/v1beta/models)", "Gemini", "{providers}/v1beta", "POST /v1beta/models/test-model-1:streamGenerateContent"},
            {"Ollama (/v1/chat/completions + /api/tags)", "Ollama", "{providers}", "POST /api/chat"},
        };
        for (String[] p : protocols) {
            addProvider(d, p[0], p[1], p[2]);
            d.run("type 输入消息 hello from " + p[1]);
            d.run("click 发送");
            String reply = "Echo: hello from " + p[1] + " (3 words)";
            await(d, reply);
            assertTrue(p[0] + "\n" + d.screen().dump(), d.screen().findByText(reply) != null);
            String last = d.providers.requests().get(d.providers.requests().size() - 1);
            assertTrue(last, last.startsWith(p[3]));
        }

        // A slow stream is stopped: the thread keeps the words that came, marked stopped.
        d.providers.chunkDelayMs = 1000;
        // The last reply's stream has ended (its stop button is gone) before the next send.
        await(d, "停止", false);
        d.run("type 输入消息 one two three four five six");
        d.run("click 发送");
        await(d, "Echo: one ");
        d.run("click 停止");
        await(d, "停止", false);
        UiState state = d.activity().getModel().uiState.getValue();
        ChatMessage last = (ChatMessage) state.messages.get(state.messages.size() - 1);
        assertTrue(last.text, last.text.startsWith("Echo: ") && last.text.length() < "Echo: one two three four five six (6 words)".length());
        assertEquals("stopped", last.status);
        assertEquals(12, state.messages.size());
        d.stop();
    }

    @Test
    public void aFailedUpstreamShowsItsErrorAndTheThreadKeepsTheQuestion() throws Exception {
        Device d = Device.start();
        d.run("click 仅本地 API (零云端)");
        d.waitFor(500);
        addProvider(d, "OpenAI Chat (/v1/chat/completions)", "Chat", "{providers}/v1");
        d.providers.failNext(503, "upstream overloaded");
        d.run("type 输入消息 are you there");
        d.run("click 发送");
        DirectChatTest.await(d, "HTTP 503: upstream overloaded");
        assertNotNull(d.screen().findByText("HTTP 503: upstream overloaded"));
        assertNotNull(d.screen().findByText("are you there"));
        await(d, "停止", false);
        UiState state = d.activity().getModel().uiState.getValue();
        assertEquals("failed", ((ChatMessage) state.messages.get(state.messages.size() - 1)).status);

        // The next send goes through again, without the failed empty turn.
        d.run("type 输入消息 still there");
        d.run("click 发送");
        await(d, "Echo: still there (2 words)");
        assertNotNull(d.screen().findByText("Echo: still there (2 words)"));
        String sent = d.providers.requests().get(d.providers.requests().size() - 1);
        assertTrue(sent, sent.contains("are you there") && !sent.contains("\"content\":\"\""));
        d.stop();
    }
}
