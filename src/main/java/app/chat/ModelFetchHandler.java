/*
 * Carries one of two callbacks, chosen by which constructor ran and recorded in $r8$classId. The
 * form taking a turn and an exception (id 0) maps a UiState to a new one whose studio part carries
 * a stop-request status. The form taking three G.c0_2 holders and a flag (id 1) handles the
 * outcome of a model-list request: it clears a flag holder, publishes the parsed models and writes
 * a status text.
 */
package app.chat;

import java.util.ArrayList;
import java.util.Map;

public final class ModelFetchHandler implements h3.c_2 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final boolean f$2;
    public final Object f$3;

    public ModelFetchHandler(G.c0_2 c0_2Var, G.c0_2 c0_2Var2, boolean z3, G.c0_2 c0_2Var3) {
        this.$r8$classId = 1;
        this.f$0 = c0_2Var;
        this.f$1 = c0_2Var2;
        this.f$2 = z3;
        this.f$3 = c0_2Var3;
    }

    public ModelFetchHandler(boolean z3, StudioActiveTurn studioActiveTurn, ChatViewModel chatViewModel, Exception exc) {
        this.$r8$classId = 0;
        this.f$2 = z3;
        this.f$0 = studioActiveTurn;
        this.f$1 = chatViewModel;
        this.f$3 = exc;
    }

    @Override
    public final Object g(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                UiState state = (UiState) obj;
                StudioUiState studio = state.studio;
                boolean uncertain = this.f$2;
                // When uncertain is set, the passed turn replaces studio.activeTurn, turnStatus
                // becomes "uncertain" and the message is fixed. Otherwise the current turn is
                // kept, turnStatus is empty and the message comes from describeError on the stored
                // exception.
                StudioActiveTurn activeTurn = uncertain ? (StudioActiveTurn) this.f$0 : studio.activeTurn;
                String turnStatus = uncertain ? "uncertain" : "";
                String statusMessage;
                if (uncertain) {
                    statusMessage = "\u505c\u6b62\u8bf7\u6c42\u5f85\u786e\u8ba4\uff0c\u6b63\u5728\u6838\u5bf9\u8fd0\u884c\u72b6\u6001";
                } else {
                    Exception cause = (Exception) this.f$3;
                    statusMessage = ChatViewModel.describeError((ChatViewModel) this.f$1, cause);
                }
                // The new state comes from UiState.copy, which is handed a studio copy built with
                // the chosen message, turn and status.
                return UiState.copy(state, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, StudioUiState.copy(studio, null, null, null, false, false, null, null, false, statusMessage, false, null, null, activeTurn, turnStatus, false, null, 0L, false, false, null, 2072063), null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -9);
            default:
                U2.n_2 result = (U2.n_2) obj;
                ((G.c0_2) this.f$0).setValue(Boolean.FALSE);
                Object value = result.a;
                // A null throwable from U2.n_2.a means success, and value is then read as the
                // response JsonObject.
                Throwable th = U2.n_2.a(value);
                String message = "";
                G.c0_2 status = (G.c0_2) this.f$3;
                if (th == null) {
                    kotlinx.serialization.json.JsonObject parsed = (kotlinx.serialization.json.JsonObject) value;
                    Iterable entries = JsonHelper.getArray("models", parsed);
                    ArrayList models = new ArrayList<>();
                    for (kotlinx.serialization.json.JsonElement element : (Iterable<kotlinx.serialization.json.JsonElement>) entries) {
                        kotlinx.serialization.json.JsonObject entry;
                        // Elements of the models array that are not objects are skipped.
                        if (element instanceof kotlinx.serialization.json.JsonObject) {
                            entry = (kotlinx.serialization.json.JsonObject) element;
                        } else {
                            entry = null;
                        }
                        DeviceConfiguredModel model;
                        // The upstream_model lookup falls back to the id lookup, which in turn
                        // falls back to empty text, so an entry with both fields uses
                        // upstream_model.
                        String id;
                        // Entries without a usable model id are skipped
                        if (entry != null && (id = q3.o_2.X0(AuthJsonKt.getStringOrDefault("upstream_model", AuthJsonKt.getStringOrDefault("id", "", entry), entry))
                                .toString()).length() != 0) {
                            String displayName = AuthJsonKt.getStringOrDefault("display_name", id, entry);
                            // The label is display_name, or the id when E0 rejects display_name.
                            // context_limit defaults to 128000, and the output limit is read
                            // through ProviderSupport.
                            String label = q3.o_2.E0(displayName) ? id : displayName;
                            long contextLimit = AuthJsonKt.getLongOrDefault(entry, "context_limit", 128000L);
                            Long outputLimit = ProviderSupport.readMaxOutputTokens(entry);
                            model = new DeviceConfiguredModel(id, label, contextLimit, outputLimit, 16);
                        } else {
                            model = null;
                        }
                        if (model != null) {
                            models.add(model);
                        }
                    }
                    ((G.c0_2) this.f$1).setValue(models);
                    String response = AuthJsonKt.getStringOrDefault("message", "", parsed);
                    // A server message that E0 accepts is used as it is. Otherwise f$2 chooses
                    // between a count text built from models.size() and a fixed success text.
                    if (q3.o_2.E0(response)) {
                        response = this.f$2 ? A.m_2.e(models.size(), "\u5df2\u53d1\u73b0 ", " \u4e2a\u6a21\u578b") : "\u8fde\u63a5\u6210\u529f";
                    }
                    status.setValue(response);
                } else {
                    String message2 = th.getMessage();
                    // A null error message is treated as empty text.
                    if (message2 != null) {
                        message = q3.o_2.X0(message2).toString();
                    }
                    // Known messages are mapped through ProviderSupport.errorMessages. An unknown
                    // non-empty message is shown as it is, and an empty one gets a fixed hint. The
                    // result is then prefixed with a fixed failure text.
                    String mapped = (String) ((Map) ProviderSupport.errorMessages).get(message);
                    if (mapped == null) {
                        mapped = message.length() == 0 ? "\u8bf7\u68c0\u67e5\u5730\u5740\u4e0e API Key" : message;
                    }
                    status.setValue("\u8fde\u63a5\u5931\u8d25\uff1a" + mapped);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
