/*
 * Turns a single `kind` code into one of many small callbacks bound to a `ChatViewModel`. Some
 * kinds are state reducers: they take the current `UiState` and return a new one, built with
 * `UiState.copy` or a fresh constructor call. The others are action handlers: they take a model
 * id, a question, a mode or similar, start coroutines or writes through the view model, and return
 * `Unit`. Reducers read shared view-model state such as the pending, retry and approval queues,
 * the terminal `dispatcher`, the `deletedById` and `tasksById` maps and `expandedSet`. Some
 * handlers pass a new `KeyCompanion` of another kind to `applyUpdate`, so kinds 10 and 28 rely on
 * the reducers of kinds 13 and 11.
 */
package app.chat;

import android.content.SharedPreferences;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonObject;
import oauth.AuthMode;
import oauth.AuthModeConfig;
import oauth.IntegrityGuard;
import oauth.OAuthClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements the raw `Function1`, so the caller must pass an argument of the type the chosen kind
 * casts to. A mismatch fails with `ClassCastException` at the cast.
 */
public final class KeyCompanion implements Function1 {
    /**
     * Chooses the branch of `invoke`. Values 0 to 28 have their own case, and any other value
     * falls to the default branch, which expects a `StudioObjectRef`.
     */
    public final int kind;
    /**
     * The view model every branch reads from or acts on. It is fixed for the life of the instance.
     */
    public final ChatViewModel viewModel;

    /**
     * The argument order is (view model, kind), while the fields are assigned kind first. Callers
     * such as `new KeyCompanion(chatViewModel, 13)` follow the constructor order.
     */
    public KeyCompanion(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.viewModel = chatViewModel;
    }

    /**
     * Both reducers and action handlers return from this one method. Reducers return the new
     * `UiState`, and handlers return `Unit.INSTANCE`.
     */
    @Override
    public final Object invoke(Object obj) {
        // Cached once so every case uses the same reference. Cases 19 and 21 read `this.viewModel`
        // again, which is the same object.
        ChatViewModel chatViewModel = this.viewModel;
        Unit unit = Unit.INSTANCE;
        // Kinds 0 to 9, 11 to 17 and 28 work on `UiState`. Kinds 10, 18 to 27 and the default
        // branch take other inputs and act through the view model.
        switch (this.kind) {
            case 0:
                UiState uiState = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState, "$this$update");
                // A null reason is replaced by a fixed Chinese message, so this slot of the copied
                // state is never null on this path.
                String remoteControlBlockReason = chatViewModel.remoteControlBlockReason();
                if (remoteControlBlockReason == null) {
                    remoteControlBlockReason = "当前账号套餐未开启远程电脑控制权限";
                }
                // The reason goes into the seventh argument of `copy`, the same slot that kinds 1,
                // 4, 5, 6, 15 and 16 fill. Kind 0 passes the same trailing masks as kinds 1, 5 and
                // 6.
                return UiState.copy(uiState, null, null, null, false, false, false, remoteControlBlockReason, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1);
            case 1:
                UiState uiState2 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState2, "$this$update");
                // Same slot and masks as kind 0, but the value comes from `remoteControlMessage()`
                // without a null fallback.
                return UiState.copy(uiState2, null, null, null, false, false, false, chatViewModel.remoteControlMessage(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1);
            case 2:
                UiState uiState3 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState3, "$this$update");
                // Each of the three lookups below is wrapped so that a throw becomes a
                // `Result.Failure`. The state is then still rebuilt, using the current state's
                // value for that field.
                Object approvalResult;
                try {
                    approvalResult = chatViewModel.approvalQueue.hasPending();
                } catch (Throwable th) {
                    approvalResult = ResultKt.createFailure(th);
                }
                // The ternary picks the old field on failure and the computed value otherwise.
                // Both sides are cast to `Boolean` and unboxed.
                boolean booleanValue = (Boolean) (approvalResult instanceof Result.Failure ? uiState3.notificationsEnabled : approvalResult);
                Object qualityResult;
                try {
                    // `getClass()` is the only call that can throw here. It throws
                    // `NullPointerException` when `store` is null, in which case the old
                    // `thinkingQuality` is kept; otherwise the value is the fixed "xhigh".
                    chatViewModel.store.getClass();
                    qualityResult = "xhigh";
                } catch (Throwable th) {
                    qualityResult = ResultKt.createFailure(th);
                }
                String thinkingQuality = (String) (qualityResult instanceof Result.Failure ? uiState3.thinkingQuality : qualityResult);
                Object behaviorResult;
                try {
                    // Same pattern as above: a null `store` keeps the old `followupBehavior`, and
                    // otherwise it becomes the fixed "steer".
                    chatViewModel.store.getClass();
                    behaviorResult = "steer";
                } catch (Throwable th) {
                    behaviorResult = ResultKt.createFailure(th);
                }
                String followupBehavior = (String) (behaviorResult instanceof Result.Failure ? uiState3.followupBehavior : behaviorResult);
                // Unlike the other reducers, this one builds a whole new `UiState`. Fields not
                // passed here come from the constructor, not from the previous state.
                DeviceModelProviderDoc deviceModelProviderDoc = new DeviceModelProviderDoc();
                AuthMode authMode = AuthMode.API_ONLY;
                AtomicReference atomicReference = IntegrityGuard.currentStatus;
                // Integrity status is read fresh from `IntegrityGuard` each time this reducer
                // runs, not carried over from the previous state.
                boolean isCompromised = IntegrityGuard.isCompromised();
                String describeIntegrityFailure = IntegrityGuard.describeIntegrityFailure();
                kotlin.collections.EmptyList emptyIterable = kotlin.collections.EmptyList.INSTANCE;
                V2.v_2 emptyCollection = V2.v_2.a;
                // The two empty collections fill the list-typed slots, with "unconfigured" between
                // them. The trailing numbers are passed through as given.
                return new UiState("", "", "本机直连", true, thinkingQuality, followupBehavior, deviceModelProviderDoc, booleanValue, "仅本地 API 模式：已禁用云端推送", authMode, true, false, isCompromised, describeIntegrityFailure, emptyIterable, emptyCollection, "unconfigured", emptyIterable, -344192, -2078334980);
            case 3:
                UiState uiState4 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState4, "$this$update");
                // Replaces the studio sub-state with `new StudioUiState(null, 2097151)` and writes
                // fresh snapshots of both the pending and retry queues in one update.
                return UiState.copy(uiState4, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, new StudioUiState(null, 2097151), chatViewModel.pendingQueue.snapshot(), chatViewModel.retryQueue.snapshot(), null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -57);
            case 4:
                UiState uiState5 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState5, "$this$update");
                return UiState.copy(uiState5, null, null, null, false, false, false, chatViewModel.getSubscriptionStatus(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -97, -1);
            case 5:
                UiState uiState6 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState6, "$this$update");
                return UiState.copy(uiState6, null, null, null, false, false, false, chatViewModel.getSubscriptionStatus(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1);
            case 6:
                UiState uiState7 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState7, "$this$update");
                return UiState.copy(uiState7, null, null, null, false, false, false, chatViewModel.remoteControlMessage(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -65, -1);
            case 7:
                UiState uiState8 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState8, "$this$update");
                // Refreshes only the retry-queue snapshot. Kind 12 does the same for the pending
                // queue, and kind 3 does both.
                return UiState.copy(uiState8, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, chatViewModel.retryQueue.snapshot(), null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -33);
            case 8:
                // Removes every ephemeral model option and every local conversation from the
                // state, and repairs the selections that pointed at them.
                UiState uiState9 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState9, "$this$update");
                // First filter: options from `newChatModels` whose `ephemeral` flag is false,
                // keeping their order.
                Iterable iterable = uiState9.newChatModels;
                ArrayList arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (!((ChatModelOption) next).ephemeral) {
                        arrayList.add(next);
                    }
                }
                ChatModelSelection chatModelSelection = uiState9.chatModels;
                ChatModelSelection copy$default;
                // A null `chatModels` stays null. Otherwise its model list gets the same ephemeral
                // filter.
                if (chatModelSelection != null) {
                    ArrayList keptModels = new ArrayList();
                    Iterator modelIterator = chatModelSelection.models.iterator();
                    while (modelIterator.hasNext()) {
                        Object model = modelIterator.next();
                        if (!((ChatModelOption) model).ephemeral) {
                            keptModels.add(model);
                        }
                    }
                    // The current selection survives only if it is still listed and enabled
                    String selectedId = chatModelSelection.modelId;
                    // For example, with kept models [a (available), b (not available)] and
                    // selected id "b", no match is found. The id then comes from
                    // `chooseModel(keptModels, "")`.
                    boolean selectionKept = false;
                    for (Object model : keptModels) {
                        ChatModelOption option = (ChatModelOption) model;
                        if (Intrinsics.areEqual(option.id, selectedId) && option.available) {
                            selectionKept = true;
                            break;
                        }
                    }
                    if (!selectionKept) {
                        selectedId = ChatViewModel.chooseModel(keptModels, "");
                    }
                    // Writes the filtered list and the possibly new id back through
                    // `ChatModelSelection.copy`, passing 60 as its last argument.
                    copy$default = ChatModelSelection.copy(chatModelSelection, keptModels, selectedId, 60);
                } else {
                    copy$default = null;
                }
                Conversation selected = uiState9.selected;
                boolean isLocal;
                // The selected conversation counts as local when its `sourceDriver` is
                // "local_direct". Failing that, it counts as local when its id is non-null and
                // passes the `q3.v_2.o0` check against "local-". With no selection it is not
                // local.
                if (Intrinsics.areEqual(selected != null ? selected.sourceDriver : null, "local_direct")) {
                    isLocal = true;
                } else if (selected != null) {
                    String id = selected.id;
                    isLocal = id != null && q3.v_2.o0(id, false, "local-");
                } else {
                    isLocal = false;
                }
                // The new-chat default model is chosen from the filtered `newChatModels`,
                // independently of the selection repaired above.
                String chooseModel = ChatViewModel.chooseModel(arrayList, "");
                DeviceModelProviderDoc deviceModelProviderDoc2 = new DeviceModelProviderDoc();
                kotlin.collections.EmptyList emptyIterable2 = kotlin.collections.EmptyList.INSTANCE;
                V2.v_2 emptyCollection2 = V2.v_2.a;
                List<Conversation> list = uiState9.conversations;
                ArrayList keptConversations = new ArrayList();
                for (Object item : list) {
                    Conversation conversation = (Conversation) item;
                    if (!Intrinsics.areEqual(conversation.sourceDriver, "local_direct") && !q3.v_2.o0(conversation.id, false, "local-")) {
                        keptConversations.add(item);
                    }
                }
                // When the selection was local, it is cleared, the messages are emptied and
                // `composerKey` gets a new random UUID. Otherwise all three are kept. Several
                // other slots are reset to empty lists and "unconfigured".
                return UiState.copy(uiState9, null, null, null, false, false, false, null, keptConversations, null, copy$default, null, arrayList, chooseModel, null, null, null, null, null, deviceModelProviderDoc2, null, false, null, isLocal ? null : selected, isLocal ? emptyIterable2 : uiState9.messages, null, null, null, null, null, null, null, null, false, null, isLocal ? AuthJsonKt.randomUuid() : uiState9.composerKey, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, emptyIterable2, emptyCollection2, "unconfigured", false, null, emptyIterable2, null, false, null, -12851841, -2139095045);
            case 9:
                UiState uiState10 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState10, "$this$update");
                // Rebuilds three derived fields from view-model maps: the visible questions, each
                // question's response state, and the task labels.
                Collection<JsonObject> values = chatViewModel.deletedById.values();
                Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
                ArrayList listedRecords = new ArrayList();
                for (Object record : values) {
                    JsonObject jsonElement = (JsonObject) record;
                    Intrinsics.checkNotNullParameter(jsonElement, "raw");
                    if (!V2.C_2.o1(new String[]{"pending", "decided", "delivery_uncertain"}).contains(AuthJsonKt.getStringOrDefault("status", "", jsonElement))) {
                        PendingQuestion question = new PendingQuestion(jsonElement);
                        MidturnRequest.Companion.getClass();
                        if (!McpRequestMapper.isMcpQuestion(question) || !V2.C_2.o1(new String[]{"resolved", "answered", "expired", "cancelled", "superseded", "closed", "origin_unavailable"}).contains(AuthJsonKt.getStringOrDefault("status", "", jsonElement))) {
                            continue;
                        }
                    }
                    listedRecords.add(record);
                }
                // Presizes the list from the size of the filtered records, with 10 as the fallback
                // size for a non-collection iterable.
                ArrayList questions = new ArrayList(CollectionsKt.collectionSizeOrDefault(listedRecords, 10));
                Iterator it2 = listedRecords.iterator();
                while (it2.hasNext()) {
                    questions.add(new PendingQuestion((JsonObject) it2.next()));
                }
                Map<String, JsonObject> map = chatViewModel.deletedById;
                // Works from the whole `deletedById` map, not just the listed records, so a record
                // can get a response state without appearing in `questions`.
                ArrayList responseStates = new ArrayList();
                for (Map.Entry<String, JsonObject> entry : map.entrySet()) {
                    String questionId = entry.getKey();
                    JsonObject jsonElement2 = entry.getValue();
                    // The per-question decision is read from the secure store under a key derived
                    // from the question id.
                    String questionDecisionKey = chatViewModel.questionDecisionKey(questionId);
                    JsonObject secureValue = chatViewModel.store.getSecureValue(questionDecisionKey);
                    String stringOrDefault = AuthJsonKt.getStringOrDefault("status", "", jsonElement2);
                    // "unknown" is the result for "decided" and "delivery_uncertain" records, and
                    // for any record whose stored decision matches none of the cases below.
                    String responseState = "unknown";
                    Pair jsonPair2 = null;
                    if (!V2.C_2.o1(new String[]{"decided", "delivery_uncertain"}).contains(stringOrDefault)) {
                        // The order of checks matters. An acknowledged decision gives "answered"
                        // before anything else. A stored but unacknowledged decision gives
                        // "sending" or "retryable". A record with no stored decision gives null
                        // and is left out of the map.
                        if (secureValue != null ? Intrinsics.areEqual(JsonFields.getBoolean("acknowledged", secureValue), Boolean.TRUE) : false) {
                            responseState = "answered";
                        } else if (secureValue != null) {
                            // "sending" needs both a reply in flight, which case 19 marks by
                            // adding the id to `expandedSet`, and the live state already mapping
                            // the id to "sending". The live state is read from `uiState`, not from
                            // the `uiState10` argument.
                            if (chatViewModel.expandedSet.contains(questionId) && Intrinsics.areEqual(((UiState) chatViewModel.uiState.getValue()).questionResponses.get(questionId), "sending")) {
                                responseState = "sending";
                            } else {
                                Conversation selected2 = uiState10.selected;
                                // "retryable" is given only when a conversation is selected and
                                // `canRespondToRecord` accepts the record, the stored decision,
                                // that conversation and the account id.
                                if (selected2 != null && JsonFields.canRespondToRecord(jsonElement2, secureValue, selected2, chatViewModel.accountId)) {
                                    responseState = "retryable";
                                }
                            }
                        } else {
                            responseState = null;
                        }
                    }
                    if (responseState != null) {
                        jsonPair2 = new Pair(questionId, responseState);
                    }
                    if (jsonPair2 != null) {
                        responseStates.add(jsonPair2);
                    }
                }
                // Built from (question id, state) pairs. Ids whose state came out null, which are
                // records without a stored decision, get no entry.
                Map questionResponses = MapsKt.toMap(responseStates);
                Collection<JsonObject> values2 = chatViewModel.tasksById.values();
                Intrinsics.checkNotNullExpressionValue(values2, "<get-values>(...)");
                ArrayList taskLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(values2, 10));
                for (JsonObject jsonElement3 : values2) {
                    // Each task is labelled from its "status" field, read with "" as the default
                    // and mapped through `taskStatusLabel`.
                    String stringOrDefault2 = ChatViewModel.taskStatusLabel(AuthJsonKt.getStringOrDefault("status", "", jsonElement3));
                    Object match;
                    // Linear search for the first computer whose id equals the task's
                    // "computer_id". It ends with `match` null when none matches.
                    Iterator it3 = uiState10.computers.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            match = null;
                            break;
                        }
                        match = it3.next();
                        if (((Computer) match).id.equals(AuthJsonKt.getStringOrDefault("computer_id", "", jsonElement3))) {
                            break;
                        }
                    }
                    Computer computer = (Computer) match;
                    // The name is the matched computer's name. Without a match, it is a fixed
                    // label when "computer_id" is empty and the raw id otherwise.
                    String name = computer != null ? computer.name : AuthJsonKt.getStringOrDefault("computer_id", "", jsonElement3).length() == 0 ? "手机" : AuthJsonKt.getStringOrDefault("computer_id", "", jsonElement3);
                    // For example, a status label "S" and computer name "N" give the text "任务 · S
                    // · N".
                    StringBuilder sb = new StringBuilder("任务 · ");
                    sb.append(stringOrDefault2);
                    sb.append(" · ");
                    sb.append(name);
                    taskLabels.add(sb.toString());
                }
                // Only the questions, task labels and response-map slots are filled in this copy.
                return UiState.copy(uiState10, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, questions, taskLabels, null, null, null, null, null, null, false, null, null, null, null, null, questionResponses, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -50331649, -65);
            case 10:
                // Feeds one chunk of terminal output through the escape-sequence parser of
                // `dispatcher`. The parser state lives in `insertMode`, so a sequence split across
                // two calls resumes where it stopped.
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "text");
                TerminalScreen terminalScreen = chatViewModel.dispatcher;
                ArrayList responses;
                // The lock covers the whole chunk, so cursor, buffer and mode changes from other
                // callers cannot interleave with this chunk.
                synchronized (terminalScreen) {
                    responses = new ArrayList();
                    int i2 = 0;
                    // Parser state: 0 text, 1 after ESC, 2 CSI, 3 OSC, 4 ESC inside OSC, 5 charset designator
                    while (true) {
                        if (i2 >= text.length()) {
                            break;
                        }
                        char charAt = text.charAt(i2);
                        int parserState = terminalScreen.insertMode;
                        if (parserState != 0) {
                            if (parserState == 1) {
                                // After ESC, the parser returns to text mode first. The branches
                                // below then move it to another state or act on the screen.
                                terminalScreen.insertMode = 0;
                                if (charAt != '(' && charAt != ')') {
                                    // ESC 7 saves the cursor position.
                                    if (charAt == '7') {
                                        terminalScreen.savedRow = terminalScreen.cursorRow;
                                        terminalScreen.savedCol = terminalScreen.cursorCol;
                                    } else if (charAt != '8') {
                                        // ESC D is a line feed without moving the column. ESC E
                                        // resets the column to 0 and then feeds a line.
                                        if (charAt != 'D') {
                                            if (charAt != 'E') {
                                                if (charAt != 'M') {
                                                    // ESC [ starts a control sequence and ESC ] starts
                                                    // an operating-system command. Both clear the escape
                                                    // buffer first so no leftover parameters remain.
                                                    if (charAt != '[') {
                                                        if (charAt != ']') {
                                                            // ESC c calls `reset()`. Any other character after
                                                            // ESC is dropped and leaves the parser in text mode.
                                                            if (charAt == 'c') {
                                                                terminalScreen.reset();
                                                            }
                                                        } else {
                                                            terminalScreen.insertMode = 3;
                                                            kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                                                        }
                                                    } else {
                                                        terminalScreen.insertMode = 2;
                                                        kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                                                    }
                                                } else {
                                                    // ESC M at the scroll-region top calls
                                                    // `insertLine()` instead of moving up. Elsewhere the
                                                    // row becomes `cursorRow - 1` passed to `w1.C_2.y`
                                                    // with 0 and `height - 1`.
                                                    if (terminalScreen.cursorRow == terminalScreen.scrollTop) {
                                                        terminalScreen.insertLine();
                                                    } else {
                                                        terminalScreen.cursorRow = w1.C_2.y(terminalScreen.cursorRow - 1, 0, terminalScreen.height - 1);
                                                    }
                                                }
                                            } else {
                                                terminalScreen.cursorCol = 0;
                                                terminalScreen.lineFeed();
                                            }
                                        } else {
                                            terminalScreen.lineFeed();
                                        }
                                    } else {
                                        // ESC 8 restores the saved row and column, each passed to
                                        // `w1.C_2.y` with the screen bounds, and clears
                                        // `pendingWrap`.
                                        terminalScreen.cursorRow = w1.C_2.y(terminalScreen.savedRow, 0, terminalScreen.height - 1);
                                        terminalScreen.cursorCol = w1.C_2.y(terminalScreen.savedCol, 0, terminalScreen.width - 1);
                                        terminalScreen.pendingWrap = false;
                                    }
                                } else {
                                    terminalScreen.insertMode = 5;
                                }
                            } else if (parserState == 2) {
                                // In a control sequence, a character from 64 to 126 ('@' to '~')
                                // is the final byte. It is handed to `applyControlSequence`, whose
                                // reply strings are appended to `responses`, and then the sequence
                                // ends.
                                if (64 <= charAt && charAt < 127) {
                                    V2.r_2.n0(responses, terminalScreen.applyControlSequence(charAt));
                                    terminalScreen.insertMode = 0;
                                    kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                                } else if (terminalScreen.escapeBuffer.length() < 128) {
                                    terminalScreen.escapeBuffer.append(charAt);
                                } else {
                                    terminalScreen.insertMode = 0;
                                    kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                                }
                            } else if (parserState != 3) {
                                if (parserState == 4) {
                                    // After ESC inside an OSC, a backslash ends the command and
                                    // any other character returns to the OSC body. The buffer is
                                    // cleared in both cases.
                                    terminalScreen.insertMode = charAt == '\\' ? 0 : 3;
                                    kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                                } else if (parserState == 5) {
                                    terminalScreen.insertMode = 0;
                                }
                            } else if (charAt == 7) {
                                terminalScreen.insertMode = 0;
                                kotlin.text.StringsKt.clear(terminalScreen.escapeBuffer);
                            } else if (charAt == 27) {
                                terminalScreen.insertMode = 4;
                            }
                        } else if (charAt != '\r') {
                            if (charAt != 27) {
                                if (charAt != '\t') {
                                    // LF, VT (11) and FF (12) are all handled as a line feed.
                                    if (charAt != '\n' && charAt != 11 && charAt != '\f') {
                                        if (charAt != '\b') {
                                            // Characters below 32 that have no branch above, and
                                            // DEL, are dropped without output.
                                            if (Intrinsics.compare(charAt, 32) >= 0 && charAt != '\u007f') {
                                                // A high surrogate is held in `lastChar` until the
                                                // next printable character. A low surrogate right
                                                // after it is written with it as one two-char
                                                // string.
                                                Character ch = terminalScreen.lastChar;
                                                if (ch != null) {
                                                    terminalScreen.lastChar = null;
                                                    if (Character.isLowSurrogate(charAt)) {
                                                        terminalScreen.putChar(String.valueOf(new char[]{ch.charValue(), charAt}));
                                                    } else {
                                                        // A held high surrogate not followed by a low one is
                                                        // written as U+FFFD. The new character is then held
                                                        // if it is also a high surrogate, or written if it
                                                        // is not a surrogate.
                                                        terminalScreen.putChar("\ufffd");
                                                        if (Character.isHighSurrogate(charAt)) {
                                                            terminalScreen.lastChar = Character.valueOf(charAt);
                                                        } else if (!Character.isLowSurrogate(charAt)) {
                                                            terminalScreen.putChar(String.valueOf(charAt));
                                                        }
                                                    }
                                                } else if (Character.isHighSurrogate(charAt)) {
                                                    terminalScreen.lastChar = Character.valueOf(charAt);
                                                } else if (!Character.isLowSurrogate(charAt)) {
                                                    terminalScreen.putChar(String.valueOf(charAt));
                                                }
                                            }
                                        } else {
                                            // Backspace moves left one column, passed to
                                            // `w1.C_2.y` with the bounds, and clears
                                            // `pendingWrap`.
                                            terminalScreen.cursorCol = w1.C_2.y(terminalScreen.cursorCol - 1, 0, terminalScreen.width - 1);
                                            terminalScreen.pendingWrap = false;
                                        }
                                    } else {
                                        terminalScreen.lineFeed();
                                    }
                                } else {
                                    // A tab moves to the next multiple of 8, passed to `w1.C_2.y`
                                    // with 0 and `width - 1`. For example, column 5 gives 8 and
                                    // column 8 gives 16.
                                    terminalScreen.cursorCol = w1.C_2.y(((terminalScreen.cursorCol / 8) + 1) * 8, 0, terminalScreen.width - 1);
                                    terminalScreen.pendingWrap = false;
                                }
                            } else {
                                terminalScreen.insertMode = 1;
                            }
                        } else {
                            terminalScreen.cursorCol = 0;
                            terminalScreen.pendingWrap = false;
                        }
                        i2++;
                    }
                }
                // Runs after the lock is released. Kind 13 copies `getScreenText()` into the state
                // once per chunk, not once per character.
                chatViewModel.applyUpdate(new KeyCompanion(chatViewModel, 13));
                Iterator it4 = responses.iterator();
                while (it4.hasNext()) {
                    // Each reply string is wrapped in its own `ClearSessionKey` and passed with
                    // the view model's `scope` to `t3.x_2.w`, in the order the parser produced
                    // them.
                    t3.x_2.w(chatViewModel.scope, null, null, new ClearSessionKey(chatViewModel, null, (String) it4.next()), 3);
                }
                return unit;
            case 11:
                UiState uiState11 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState11, "$this$update");
                // Writes the current `approvalQueue.hasPending()` value into its slot. Kind 28
                // triggers this reducer.
                return UiState.copy(uiState11, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, chatViewModel.approvalQueue.hasPending(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -2);
            case 12:
                UiState uiState12 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState12, "$this$update");
                return UiState.copy(uiState12, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, chatViewModel.pendingQueue.snapshot(), null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -1, -17);
            case 13:
                UiState uiState13 = (UiState) obj;
                Intrinsics.checkNotNullParameter(uiState13, "$this$update");
                // Publishes the terminal's current text. Kind 10 applies this after each chunk,
                // and kind 17 is the same reducer.
                return UiState.copy(uiState13, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, chatViewModel.dispatcher.getScreenText(), null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -268435457, -1);
            case 14:
                // The incoming state is only null-checked. The result is built from scratch,
                // unlike the copy-based reducers.
                Intrinsics.checkNotNullParameter((UiState) obj, "$this$update");
                boolean hasPending = chatViewModel.approvalQueue.hasPending();
                // There is no try/catch here, unlike kind 2, so a null `store` makes this reducer
                // throw `NullPointerException`.
                chatViewModel.store.getClass();
                DeviceModelProviderDoc deviceModelProviderDoc3 = new DeviceModelProviderDoc();
                AuthMode resolveAuthMode = chatViewModel.resolveAuthMode();
                AuthModeConfig authModeConfig = chatViewModel.credentials;
                // Remote-control opt-in is false when no credentials are loaded.
                boolean z = authModeConfig != null ? authModeConfig.remoteControlOptIn : false;
                AtomicReference atomicReference2 = IntegrityGuard.currentStatus;
                boolean isCompromised2 = IntegrityGuard.isCompromised();
                String describeIntegrityFailure2 = IntegrityGuard.describeIntegrityFailure();
                kotlin.collections.EmptyList emptyIterable3 = kotlin.collections.EmptyList.INSTANCE;
                V2.v_2 emptyCollection3 = V2.v_2.a;
                // Uses the fixed "xhigh" and "steer" values and the auth mode resolved from the
                // view model. The integrity fields are read fresh, as in kind 2.
                return new UiState(null, null, null, false, "xhigh", "steer", deviceModelProviderDoc3, hasPending, null, resolveAuthMode, false, z, isCompromised2, describeIntegrityFailure2, emptyIterable3, emptyCollection3, "unconfigured", emptyIterable3, -344065, -870375426);
            case 15:
                // Same slot and masks as kinds 4 and 16. Kind 5 fills the same slot with different
                // trailing masks.
                return UiState.copy((UiState) obj, null, null, null, false, false, false, chatViewModel.getSubscriptionStatus(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -97, -1);
            case 16:
                return UiState.copy((UiState) obj, null, null, null, false, false, false, chatViewModel.getSubscriptionStatus(), null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -97, -1);
            case 17:
                return UiState.copy((UiState) obj, null, null, null, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, chatViewModel.dispatcher.getScreenText(), null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -268435457, -1);
            case 18:
                PendingQuestion pendingQuestion = (PendingQuestion) obj;
                Intrinsics.checkNotNullParameter(pendingQuestion, "it");
                chatViewModel.getClass();
                // Starts `QuestionActionCoroutine` for the question through `launchRequest`.
                chatViewModel.launchRequest(new QuestionActionCoroutine(chatViewModel, pendingQuestion, null));
                return unit;
            case 19:
                PendingQuestion pendingQuestion2 = (PendingQuestion) obj;
                Intrinsics.checkNotNullParameter(pendingQuestion2, "it");
                ChatViewModel chatViewModel2 = this.viewModel;
                chatViewModel2.getClass();
                // Guards run in order. Without remote control it launches `ThreadSuspendLambda`,
                // and with a selected target that is not allowed it launches `RequestCoroutine`.
                // Only when both checks pass is a reply attempted.
                if (!chatViewModel2.isRemoteControlAvailable()) {
                    chatViewModel2.launchRequest(new ThreadSuspendLambda(chatViewModel2, null));
                } else if (!chatViewModel2.isTargetAllowed(((UiState) chatViewModel2.uiState.getValue()).selected)) {
                    chatViewModel2.launchRequest(new RequestCoroutine(chatViewModel2, null));
                } else {
                    // `expandedSet.add` returns false when the id is already present, so a second
                    // tap while a send is in flight launches `SubmitReplyLambda` instead of a
                    // second `SendReplyContinuation`.
                    if (chatViewModel2.expandedSet.add(pendingQuestion2.getId())) {
                        kotlinx.coroutines.Job launchRequest = chatViewModel2.launchRequest(new SendReplyContinuation(chatViewModel2, pendingQuestion2, null));
                        // The callback is registered with `invokeOnCompletion`, so it runs when
                        // the send job finishes, fails or is cancelled. The same set membership
                        // drives the "sending" state in kind 9.
                        launchRequest.invokeOnCompletion((kotlin.jvm.functions.Function1) new RemoveEntryCallback(chatViewModel2, pendingQuestion2, 1));
                    } else {
                        chatViewModel2.launchRequest(new SubmitReplyLambda(2, null));
                    }
                }
                return unit;
            case 20:
                String model = (String) obj;
                Intrinsics.checkNotNullParameter(model, "it");
                chatViewModel.getClass();
                // Starts `ModelSwitchContinuation` for the chosen model id through
                // `launchRequest`.
                chatViewModel.launchRequest(new ModelSwitchContinuation(chatViewModel, model));
                return unit;
            case 21:
                String effortLevel = (String) obj;
                Intrinsics.checkNotNullParameter(effortLevel, "it");
                ChatViewModel chatViewModel3 = this.viewModel;
                chatViewModel3.getClass();
                // An effort level outside `effortLevels` throws `IllegalArgumentException` before
                // anything is stored or applied.
                if (!AuthJsonKt.effortLevels.contains(effortLevel)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String accountKey = chatViewModel3.accountKey;
                // Saved only when an account key is known and non-empty. For example, with key
                // "k1" the preference key is "thinking_quality.k1". `apply()` writes to disk
                // asynchronously.
                if (accountKey != null && accountKey.length() != 0 && AuthJsonKt.effortLevels.contains(effortLevel)) {
                    ((SharedPreferences) chatViewModel3.store.prefs).edit().putString("thinking_quality.".concat(accountKey), effortLevel).apply();
                }
                // The state update runs even when nothing was persisted because no account key is
                // set.
                chatViewModel3.applyUpdate(new ShowErrorEvent(effortLevel, 14));
                return unit;
            case 22:
                String retryMessageId = (String) obj;
                Intrinsics.checkNotNullParameter(retryMessageId, "it");
                chatViewModel.getClass();
                // Starts `RegenerateTask` for the given message id.
                chatViewModel.launchRequest(new RegenerateTask(chatViewModel, retryMessageId));
                return unit;
            case 23:
                String behavior = (String) obj;
                Intrinsics.checkNotNullParameter(behavior, "it");
                chatViewModel.getClass();
                // Starts `ApplyBehaviorCoroutine` for the chosen behavior.
                chatViewModel.launchRequest(new ApplyBehaviorCoroutine(chatViewModel, behavior));
                return unit;
            case 24:
                StudioFollowupItem studioFollowupItem = (StudioFollowupItem) obj;
                Intrinsics.checkNotNullParameter(studioFollowupItem, "it");
                chatViewModel.getClass();
                // Wraps `BuildRequestCoroutine` in `RetryCoroutine`. Kind 26 uses the same wrapper
                // around `SubmitTurn`.
                chatViewModel.launchRequest(new RetryCoroutine(chatViewModel, new BuildRequestCoroutine(chatViewModel, studioFollowupItem), null));
                return unit;
            case 25:
                String threadId = (String) obj;
                Intrinsics.checkNotNullParameter(threadId, "it");
                // Selection goes straight to `selectItem` without launching a coroutine here.
                chatViewModel.selectItem(threadId);
                return unit;
            case 26:
                StudioFollowupItem studioFollowupItem2 = (StudioFollowupItem) obj;
                Intrinsics.checkNotNullParameter(studioFollowupItem2, "it");
                chatViewModel.getClass();
                chatViewModel.launchRequest(new RetryCoroutine(chatViewModel, new SubmitTurn(chatViewModel, studioFollowupItem2, null), null));
                return unit;
            case 27:
                AuthMode authMode2 = (AuthMode) obj;
                Intrinsics.checkNotNullParameter(authMode2, "mode");
                chatViewModel.getClass();
                // Each mode switch takes a new generation number before tearing down the old
                // conversation job and connection.
                long generation = chatViewModel.getCounter().incrementAndGet();
                kotlinx.coroutines.Job job = chatViewModel.conversationJob;
                if (job != null) {
                    // The old job is cancelled and the client reset before the new coroutine
                    // starts, so the two connections never run at once from this path.
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                chatViewModel.conversationJob = null;
                OAuthClient oAuthClient = chatViewModel.connection;
                if (oAuthClient != null) {
                    oAuthClient.reset();
                }
                chatViewModel.connection = null;
                kotlinx.coroutines.Job launchRequest2 = chatViewModel.launchRequest(new SwitchModeCoroutine(chatViewModel, generation, authMode2, null));
                // The new job is kept only if no later switch changed the counter meanwhile. For
                // example, if this call took generation 5 and the counter reads 6 here, the newer
                // switch owns `conversationJob` and this job is not stored.
                if (chatViewModel.getCounter().get() == generation) {
                    chatViewModel.conversationJob = launchRequest2;
                }
                return unit;
            case 28:
                ((Boolean) obj).getClass();
                chatViewModel.getClass();
                // Re-reads the approval queue through the kind 11 reducer.
                chatViewModel.applyUpdate(new KeyCompanion(chatViewModel, 11));
                return unit;
            default:
                StudioObjectRef studioObjectRef = (StudioObjectRef) obj;
                Intrinsics.checkNotNullParameter(studioObjectRef, "it");
                // Applies `UiEvent(2)` to the state before starting `StudioObjectCoroutine` for
                // the object reference.
                chatViewModel.applyUpdate(new UiEvent(2));
                chatViewModel.launchRequest(new StudioObjectCoroutine(chatViewModel, studioObjectRef, null));
                return unit;
        }
    }
}
