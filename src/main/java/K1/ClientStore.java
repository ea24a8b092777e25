package K1;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Conversations kept on the device for API-only use, one JSON file per conversation in directory.
 */
public final class ClientStore {
    public final File directory;

    public ClientStore(File directory) {
        this.directory = directory;
    }

    /**
     * Every readable conversation, most recently updated first. A file that cannot be read or
     * parsed, or that has no id, is skipped, so one bad file does not hide the others.
     */
    public final List entries() {
        ArrayList<LocalConversation> conversations = new ArrayList<>();
        File[] files = this.directory.listFiles(new JsonFileFilter());
        if (files == null) {
            return conversations;
        }
        for (File file : files) {
            try {
                JsonElement element = Json.Default.parseToJsonElement(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (element instanceof JsonObject) {
                    LocalConversation conversation = ConversationParser.parse((JsonObject) element);
                    if (conversation != null) {
                        conversations.add(conversation);
                    }
                }
            } catch (Exception ignored) {
                // An unreadable file is left out
            }
        }
        Collections.sort(conversations, (a, b) -> Double.compare(b.updatedAtEpochSec, a.updatedAtEpochSec));
        return conversations;
    }
}
