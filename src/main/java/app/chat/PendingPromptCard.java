/*
 * Draws the body of a card for one pending question. It shows a header built from the question's
 * status and kind, then the prompt, then one answer area chosen from the status, sendState, the
 * request method and the raw JSON. Unknown statuses show a status description and any
 * human_response. A non-null sendState shows submit progress with action buttons. Otherwise the
 * code picks an MCP form, a read-only notice, tool-approval buttons, a native input form, decision
 * buttons, or option buttons with free text. The answer areas either hand onAnswer to a form or
 * wrap it in callbacks that are cached per composition.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import app.common.CallbackLambda;
import app.input.NativeInputForms;
import app.mcp.McpQuestionForms;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;

public final class PendingPromptCard implements h3.f_2 {
    public final PendingQuestion message;
    /**
     * The second source for remote_answerable and source, and the holder of human_response, which
     * is shown for unknown statuses.
     */
    public final JsonObject payload;
    /**
     * null means no reply is in flight. "sending" and "answered" each pick their own message, and
     * any other non-null value gets the third message. "retryable" also adds the second button.
     */
    public final String sendState;
    public final h3.a_2 primaryAction;
    public final h3.a_2 secondaryAction;
    public final h3.c_2 onAnswer;
    /**
     * Read as the request's arguments. Its "arguments" key decides whether tool approval can be
     * shown, "tool" gives the title line, and the approval keys are looked up in it.
     */
    public final JsonObject arguments;
    /**
     * Compared only against fixed method strings, to choose the native input form, the device-only
     * notice or the approval decisions.
     */
    public final String method;

    public PendingPromptCard(PendingQuestion message, JsonObject payload, String sendState,
            h3.a_2 primaryAction, h3.a_2 secondaryAction, h3.c_2 onAnswer,
            JsonObject arguments, String method) {
        this.message = message;
        this.payload = payload;
        this.sendState = sendState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.onAnswer = onAnswer;
        this.arguments = arguments;
        this.method = method;
    }

    @Override
    public final Object d(Object scope, Object o1, Object o2) {
        q.w_2 scope1 = (q.w_2) scope;
        G.p_2 composer = (G.p_2) o1;
        int intValue = ((Number) o2).intValue();
        i3.j_2.e(scope1, "$this$Card");
        // The mask keeps bits 4 and 0, so the test holds when bit 4 is set and bit 0 is clear. For
        // example, 16 and 18 pass and 17 does not. Even then, only composer.P() runs when
        // composer.B() also returns true, and nothing is drawn.
        if ((intValue & 0x11) == 16 && composer.B()) {
            composer.P();
        } else {
            S.n_2 companion = S.n_2.a;
            // Starts from the same fill element that is later given to the text field, with 12
            // passed as padding.
            S.q_2 padded = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12);
            q.v_2 measurePolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
            int hash = composer.P;
            G.n0_2 localMap = composer.m();
            S.q_2 materialized = S.a_2.d(composer, padded);
            r0.j_2.B1.getClass();
            r0.n_2 constructor = r0.i_2.b;
            // Creates the node with constructor when composer.O_3 is set and otherwise reuses it.
            // Then measure policy, locals and modifier are written. The hash setter runs only on
            // insert or when the stored value differs from hash. The node is closed by the p(true)
            // at the end.
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, measurePolicy);
            r0.h_2 setCompositionLocalMap = r0.i_2.d;
            G.d_2.T(composer, setCompositionLocalMap, localMap);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), hash)) {
                b.m_2.u(hash, composer, hash, setHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, materialized);
            PendingQuestion question = this.message;
            JsonObject rawJson = question.raw;
            // Only the exact status "pending" gets the first label. Any other value, including a
            // missing status read as the default, gets the second.
            String status = AuthJsonKt.getStringOrDefault("status", "", rawJson).equals("pending")
                    ? "\u9700\u8981\u4f60\u5904\u7406"
                    : "\u8be2\u95ee\u8bb0\u5f55";
            // Lower-casing with Locale.ROOT lets "Approval" match "approval" on any device locale.
            // question, input and elicitation share one label, policy and tool_policy share
            // another, and approval has its own. Unmatched or missing kinds fall to the default
            // label.
            String kindLower = AuthJsonKt.getStringOrDefault("kind", "", rawJson).toLowerCase(Locale.ROOT);
            i3.j_2.d(kindLower, "toLowerCase(...)");
            String kindLabel;
            switch (kindLower) {
                case "question":
                    kindLabel = "\u8865\u5145\u4fe1\u606f";
                    break;
                case "policy":
                    kindLabel = "\u5de5\u5177\u6388\u6743";
                    break;
                case "tool_policy":
                    kindLabel = "\u5de5\u5177\u6388\u6743";
                    break;
                case "input":
                    kindLabel = "\u8865\u5145\u4fe1\u606f";
                    break;
                case "approval":
                    kindLabel = "\u6743\u9650\u786e\u8ba4";
                    break;
                case "elicitation":
                    kindLabel = "\u8865\u5145\u4fe1\u606f";
                    break;
                default:
                    kindLabel = "\u5f85\u786e\u8ba4\u4e8b\u9879";
                    break;
            }
            // The header joins the status label and the kind label with a separator string. It is
            // styled from the value the composer returns for headerStyle.
            String header = A.m_2.r(status, " \u00b7 ", kindLabel);
            G.T0_2 headerStyle = D.C3_2.a;
            D.v3_2.b(header, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((D.B3_2) composer.k(headerStyle)).m, composer, 0, 0, 65534);
            // The prompt falls back to title, and then to an empty string, when a key is absent.
            // The prompt line gets the vertical padding of 8.
            String promptText = AuthJsonKt.getStringOrDefault("prompt", AuthJsonKt.getStringOrDefault("title", "", rawJson),
                    rawJson);
            float promptPadding = 8;
            D.v3_2.b(promptText, androidx.compose.foundation.layout.a_2.k(companion, 0.0F, promptPadding, 1), 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
            // Statuses outside pending, decided and delivery_uncertain, including a missing one,
            // take the read-only branch that follows.
            boolean isStandardStatus = V2.C_2.o1(new String[]{"pending", "decided", "delivery_uncertain"})
                    .contains(AuthJsonKt.getStringOrDefault("status", "", rawJson));
            JsonObject payload = this.payload;
            if (!isStandardStatus) {
                composer.U(-1354054740);
                D.v3_2.b(JsonFields.INSTANCE.describeStatus(AuthJsonKt.getStringOrDefault("status", "", rawJson)), null, 0L, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                // A JSON null is treated like a missing key, so only a real value gets its own
                // label block.
                JsonElement humanResponse = (JsonElement) payload.get("human_response");
                if (humanResponse == null || humanResponse instanceof JsonNull) {
                    humanResponse = null;
                }
                if (humanResponse != null) {
                    A.t0.c(null, O.f_2.b(-878079498, new JsonTextLabel(humanResponse, 1), composer), composer, 48, 1);
                }
                composer.p(false);
            } else {
                // A non-null sendState takes priority over every request-specific form. The user
                // sees submit progress and retry controls instead of the answer UI.
                String state = sendState;
                if (state != null) {
                    composer.U(-1353762100);
                    D.v3_2.b(state.equals("sending") ? "\u6b63\u5728\u63d0\u4ea4\u56de\u590d\u2026"
                            : state.equals("answered") ? "\u539f\u8bf7\u6c42\u5df2\u63a5\u53d7\u56de\u590d\u3002"
                            : "\u56de\u590d\u7ed3\u679c\u5f85\u786e\u8ba4\u3002", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    O.a_2 itemA = ComposableItems.composableItemA;
                    D.O0.k(this.primaryAction, null, false, null, null, null, null, null, null, itemA, composer,
                            805306368, 510);
                    // Only "retryable" adds the second button. Its message is still the third one,
                    // shared with unknown states.
                    if (state.equals("retryable")) {
                        O.a_2 itemB = ComposableItems.composableItemB;
                        D.O0.k(this.secondaryAction, null, false, null, null, null, null, null, null, itemB,
                                composer, 805306368, 510);
                    }
                    composer.p(false);
                } else {
                    MidturnRequest.Companion.getClass();
                    // MCP detection comes before the remote_answerable check, so an MCP question
                    // shows its form even when remote_answerable is false.
                    boolean isMcp = McpRequestMapper.isMcpQuestion(question);
                    h3.c_2 answer = onAnswer;
                    if (isMcp) {
                        composer.U(-874942888);
                        McpQuestionForms.questionForm(McpRequestMapper.parseQuestion(question), answer, composer, 0);
                        composer.p(false);
                    } else if (rawJson.get("remote_answerable") != null
                            && !i3.j_2.a(JsonFields.INSTANCE.getBoolean("remote_answerable", rawJson), Boolean.TRUE) || payload.get("remote_answerable")
                            != null && !i3.j_2.a(JsonFields.INSTANCE.getBoolean("remote_answerable", payload), Boolean.TRUE)) {
                        composer.U(-874933546);
                        G.p_2 alias;
                        composer = alias = composer;
                        D.v3_2.b("\u6b64\u9879\u9700\u8981\u5728\u539f\u6267\u884c\u8bbe\u5907\u5904\u7406\uff1b\u5176\u4ed6\u8bbe\u5907\u53ea\u80fd\u67e5\u770b\u72b6\u6001\u3002",
                                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, alias, 6,
                                0, 131070);
                        composer.p(false);
                    } else {
                        // Tool approvals are checked before the method-based branches, so they win
                        // even if method would match one of them.
                        boolean isToolApproval = JsonFields.INSTANCE.isMobileToolApproval(question);
                        G.W_2 empty = G.l_2.a;
                        JsonObject args = arguments;
                        if (isToolApproval) {
                            composer.U(-1353031802);
                            // Without an "arguments" key there is nothing to review, so only a
                            // notice appears and no approve or deny buttons are offered.
                            if (!args.containsKey("arguments")) {
                                composer.U(-874929008);
                                G.p_2 alias;
                                composer = alias = composer;
                                D.v3_2.b("\u539f\u5de5\u5177\u53c2\u6570\u7f3a\u5931\uff0c\u8bf7\u5728\u539f\u6267\u884c\u8bbe\u5907\u6838\u5bf9\u3002",
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        alias, 6, 0, 131070);
                                composer.p(false);
                            } else {
                                composer.U(-1352927611);
                                String toolName = JsonFields.INSTANCE.getString("tool", args);
                                composer.U(-874925587);
                                // The tool name line is skipped when "tool" is absent, but the
                                // debug block of args is still drawn.
                                if (toolName != null) {
                                    D.v3_2.b(toolName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                                            null, ((D.B3_2) composer.k(headerStyle)).m, composer, 0, 0, 65534);
                                }
                                composer.p(false);
                                A.t0.c(null, O.f_2.b(243112315, new DebugInfoContent(args, 0), composer), composer, 48, 1);
                                // A nested column spaced by the same 8 used for the prompt padding
                                // holds the two buttons. It is built like the outer node and
                                // closed by the p(true) that follows the second button.
                                q.P_2 columnPolicy = q.O_2.a(new q.i_2(promptPadding), S.b_2.l, composer, 6);
                                int hash2 = composer.P;
                                G.n0_2 localMap2 = composer.m();
                                S.q_2 modifier2 = S.a_2.d(composer, companion);
                                composer.Y();
                                if (composer.O_3) {
                                    composer.l(constructor);
                                } else {
                                    composer.h0();
                                }
                                G.d_2.T(composer, setMeasurePolicy, columnPolicy);
                                G.d_2.T(composer, setCompositionLocalMap, localMap2);
                                if (composer.O_3 || !i3.j_2.a(composer.K(), hash2)) {
                                    b.m_2.u(hash2, composer, hash2, setHash);
                                }
                                G.d_2.T(composer, setModifier, modifier2);
                                composer.U(10910082);
                                // The callback is rebuilt only when answer changed or the slot
                                // still holds the empty marker, so recompositions reuse one
                                // instance. ApprovalAction variants 0 and 1 back the two buttons.
                                boolean changedA = composer.f(answer);
                                Object slot = composer.K();
                                if (changedA || slot == empty) {
                                    slot = new ApprovalAction(0, (kotlin.jvm.functions.Function1) answer);
                                    composer.e0(slot);
                                }
                                h3.a_2 callbackA = (h3.a_2) slot;
                                composer.p(false);
                                D.O0.b(callbackA, null, false, null, null, null, null, null, null, ComposableItems.composableItemC,
                                        composer, 805306368, 510);
                                composer.U(10913667);
                                boolean changedB = composer.f(answer);
                                Object slotB = composer.K();
                                if (changedB || slotB == empty) {
                                    slotB = new ApprovalAction(1, (kotlin.jvm.functions.Function1) answer);
                                    composer.e0(slotB);
                                }
                                h3.a_2 callbackB = (h3.a_2) slotB;
                                composer.p(false);
                                D.O0.i(callbackB, null, false, null, null, null, null, null, null, ComposableItems.composableItemD,
                                        composer, 805306368, 510);
                                composer.p(true);
                                composer.p(false);
                            }
                            composer.p(false);
                        } else {
                            // These two methods get the generic input form, fed with the question,
                            // args and answer.
                            Set set = V2.C_2.o1(new String[]{"item/tool/requestUserInput", "mobile/nativeInput"});
                            String method = this.method;
                            if (set.contains(method)) {
                                composer.U(-874905409);
                                NativeInputForms.inputForm(question, args, answer, composer, 0);
                                composer.p(false);
                            } else if (V2.C_2.o1(new String[]{"mcpServer/elicitation/request",
                                    "item/permissions/requestApproval"}).contains(method)) {
                                composer.U(-1352118108);
                                A.t0.c(null, O.f_2.b(-152790367, new DebugInfoContent(args, 1), composer), composer, 48, 1);
                                G.p_2 alias;
                                composer = alias = composer;
                                D.v3_2.b("\u6b64\u7c7b\u8bf7\u6c42\u9700\u8981\u5728\u539f\u6267\u884c\u8bbe\u5907\u5904\u7406\u3002",
                                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                        alias, 6, 0, 131070);
                                composer.p(false);
                            } else if (AuthJsonKt.getStringOrDefault("kind", "", rawJson).equals("approval")) {
                                composer.U(-1351889886);
                                composer.U(-874891346);
                                for (String key : (List<String>) V2.m_2.g0(new String[]{"command", "commandLine", "cwd",
                                        "changes", "arguments"})) {
                                    JsonElement arg = (JsonElement) args.get(key);
                                    composer.U(-874890541);
                                    if (arg != null) {
                                        A.t0.c(null, O.f_2.b(-500245625, new ComposeAction(key, 5, arg), composer), composer, 48, 1);
                                    }
                                    composer.p(false);
                                }
                                composer.p(false);
                                // Decisions are offered only when payload's source is
                                // "sdk_callback" and the method is a command-execution or
                                // file-change approval. For example, that source with
                                // item/fileChange/requestApproval yields
                                // getAvailableDecisions(args), while any other source gives the
                                // empty list and the notice.
                                List decisions = i3.j_2.a(JsonFields.INSTANCE.getString("source", payload), "sdk_callback")
                                        && V2.C_2.o1(new String[]{"item/commandExecution/requestApproval",
                                        "item/fileChange/requestApproval"}).contains(method) ? JsonFields.INSTANCE.getAvailableDecisions(args) : kotlin.collections.EmptyList.INSTANCE;
                                composer.U(-874879871);
                                if (decisions.isEmpty()) {
                                    G.p_2 alias;
                                    composer = alias = composer;
                                    D.v3_2.b("\u6b64\u5ba1\u6279\u9700\u8981\u5728\u539f\u6267\u884c\u8bbe\u5907\u5904\u7406\u3002",
                                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                            null, alias, 6, 0, 131070);
                                }
                                composer.p(false);
                                // One button per decision. The rebuild check covers both answer
                                // and the decision string, so each button's cached callback stays
                                // tied to its own key.
                                for (String key : (List<String>) decisions) {
                                    composer.U(10949471);
                                    boolean changed = composer.f(answer) | composer.f(key);
                                    Object slot = composer.K();
                                    if (changed || slot == empty) {
                                        slot = new CallbackLambda(answer, 9, key);
                                        composer.e0(slot);
                                    }
                                    h3.a_2 callback = (h3.a_2) slot;
                                    composer.p(false);
                                    D.O0.i(callback, null, false, null, null, null, null, null, null,
                                            O.f_2.b(734303536, new ProtocolButtonContent(key, 1), composer), composer, 805306368, 510);
                                }
                                composer.p(false);
                            } else {
                                composer.U(-1351134881);
                                // The fallback for any other request: option buttons plus a
                                // free-text reply.
                                String id = question.getId();
                                long revision = question.getRevision();
                                composer.U(-874868335);
                                // The text holder is keyed on id and revision. A new question, or
                                // a new revision of the same one, re-creates it with an empty
                                // string and drops any typed text.
                                boolean changed = composer.f(id) | composer.e(revision);
                                Object slot = composer.K();
                                if (changed || slot == empty) {
                                    slot = G.d_2.L("", G.W_2.g);
                                    composer.e0(slot);
                                }
                                G.c0_2 stateHolder = (G.c0_2) slot;
                                composer.p(false);
                                composer.U(-874865169);
                                // Entries of options that are not objects are dropped silently.
                                // For example, [{"label":"A"},"B"] keeps only the first entry, so
                                // it gets one button.
                                Iterable rawOptions = JsonHelper.getArray("options", rawJson);
                                ArrayList optionList = new ArrayList<>();
                                for (JsonElement item : (Iterable<JsonElement>) rawOptions) {
                                    JsonObject jsonObj;
                                    if (item instanceof JsonObject) {
                                        jsonObj = (JsonObject) item;
                                    } else {
                                        jsonObj = null;
                                    }
                                    if (jsonObj != null) {
                                        optionList.add(jsonObj);
                                    }
                                }
                                for (JsonObject option : (ArrayList<JsonObject>) optionList) {
                                    composer.U(10961802);
                                    // The option object joins answer in the rebuild check, so a
                                    // changed option gets a fresh callback.
                                    boolean changed2 = composer.f(answer) | composer.h(option);
                                    Object slot2 = composer.K();
                                    if (changed2 || slot2 == empty) {
                                        slot2 = new CallbackLambda(answer, 10, option);
                                        composer.e0(slot2);
                                    }
                                    h3.a_2 callback = (h3.a_2) slot2;
                                    composer.p(false);
                                    D.O0.i(callback, null, false, null, null, null, null, null, null,
                                            O.f_2.b(-1639442005, new FormButtonLambda(4, option), composer), composer, 805306368, 510);
                                }
                                composer.p(false);
                                // The field shows the holder's current value. Edits go through
                                // StateSetterLambda, which is cached on the holder itself.
                                String textValue = (String) stateHolder.getValue();
                                FillElement fill = androidx.compose.foundation.layout.c_2.a;
                                composer.U(-874860001);
                                boolean changedState = composer.f(stateHolder);
                                Object slot2 = composer.K();
                                if (changedState || slot2 == empty) {
                                    slot2 = new StateSetterLambda(stateHolder, 17);
                                    composer.e0(slot2);
                                }
                                h3.c_2 onValueChange = (h3.c_2) slot2;
                                composer.p(false);
                                D.U1.a(textValue, onValueChange, fill, false, false, null, ComposableItems.composableItemE, null, null, null, null, null, null,
                                        false, null, null, null, false, 0, 0, null, null, null, composer, 1573248, 0, 0,
                                        8388536);
                                composer.U(-874856710);
                                boolean changedAnswer = composer.f(answer);
                                G.S0_2 stateRef = stateHolder;
                                // The submit callback is keyed on both answer and the holder, and
                                // captures the holder itself rather than its current string.
                                boolean changedRef = changedAnswer | composer.f(stateRef);
                                Object slot3 = composer.K();
                                if (changedRef || slot3 == empty) {
                                    slot3 = new CallbackLambda(answer, 11, stateRef);
                                    composer.e0(slot3);
                                }
                                h3.a_2 onChange = (h3.a_2) slot3;
                                composer.p(false);
                                // Submit is enabled only once the typed answer is not blank.
                                D.O0.k(onChange, null, !q3.o_2.E0((String) stateRef.getValue()), null, null, null, null, null,
                                        null, ComposableItems.composableItemF, composer, 805306368, 506);
                                composer.p(false);
                            }
                        }
                    }
                }
            }
            // Closes the outer node that was started before the header. On the skip path this is
            // never reached, because no node is opened there.
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
