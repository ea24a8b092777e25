/*
 * Serves as a multi-purpose callback whose kind, fixed by the constructor, picks one of thirteen
 * branches in g. Kinds 1, 2, 4, 5 and 6 turn a UiState into an updated copy. Kinds 0, 3, 7, 8 and
 * 10 act on a delay, a progress value, a computer, some text or a seek fraction, and kind 9 fills
 * a list scope. Kind 11 and the default branch clear a job reference once that job completes.
 * owner, context and payload are untyped, and each branch casts them to its own types, so a kind
 * paired with objects of the wrong types fails with ClassCastException. onProgress feeds its byte
 * count into g, where only kind 3 expects a progress value.
 */
package app.chat;

import android.media.MediaPlayer;

import app.common.ChatLambdaBinding;
import app.common.CompletionListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class StateUpdateTask implements h3.c_2, UploadProgress {
    public final int kind;
    public final Object context;
    public final Object payload;
    public final Object owner;

    /**
     * Builds a kind 2 task: context is the computer request context, payload the list of owner
     * requests and owner the view model.
     */
    public StateUpdateTask(OwnerRequestContext computerInfo, List list, ChatViewModel chatViewModel) {
        kind = 2;
        context = computerInfo;
        this.payload = list;
        this.owner = chatViewModel;
    }

    /**
     * General constructor: the caller must pair the kind with objects whose types match the casts
     * in that kind's branch of g.
     */
    public StateUpdateTask(Object owner, Object context, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
    }

    /**
     * Builds a kind 5 task, where owner receives the first string and context the second.
     */
    public StateUpdateTask(String owner, Conversation payload, String context) {
        kind = 5;
        this.owner = owner;
        this.payload = payload;
        this.context = context;
    }

    // Upload progress in bytes, as the upload body reports it.
    @Override
    public final void onProgress(long sentBytes) {
        g(Long.valueOf(sentBytes));
    }

    @Override
    public final Object g(Object obj) {
        // finished is set only in the default branch, where 1 means the callback should run.
        int finished = 0;
        switch (this.kind) {
            case 0:
                {
                    long delay = (Long) obj;
                    ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                    // Kind 0 passes a ScheduledSendLambda, built from the delay, the view model,
                    // the ActionScope context and the Conversation payload, to t3.x_2.w with the
                    // view model's scope and returns that call's result.
                    return t3.x_2.w(chatViewModel.scope, null, null,
                            new ScheduledSendLambda(delay, chatViewModel, (ActionScope) context, (Conversation) this.payload, null), 3);
                }
            case 1:
                {
                    UiState modifyState = (UiState) obj;
                    i3.j_2.e(modifyState, "$this$update");
                    // An empty newChatModelId falls back to the provider's defaultModelId, or to
                    // "" when that is null, and a non-empty id is kept. For example, an empty id
                    // and a default of "m1" lead to ChatViewModel.chooseModel(models, "m1"), whose
                    // result goes into the copy together with the model list and the provider doc.
                    String model = modifyState.newChatModelId;
                    int length = model.length();
                    DeviceModelProviderDoc resolver = (DeviceModelProviderDoc) this.payload;
                    if (length == 0) {
                        model = resolver.defaultModelId;
                        if (model == null) {
                            model = "";
                        }
                    }
                    ArrayList models = (ArrayList) context;
                    ((ChatViewModel) this.owner).getClass();
                    return UiState.copy(modifyState, null, null, null, false, false, false, null, null, null, null, null, models,
                            ChatViewModel.chooseModel(models, model), null, null, null, null, null, resolver, null, false, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, false, false, null, null, false, false, null, false,
                            null, null, null, null, false, null, null, null, false, null, -268289, -1);
                }
            case 2:
                {
                    UiState updateState = (UiState) obj;
                    i3.j_2.e(updateState, "$this$update");
                    OwnerRequestContext computerInfo = (OwnerRequestContext) context;
                    String computerId = computerInfo.computerId;
                    ArrayList arrayList = new ArrayList<>();
                    List turns = (List) this.payload;
                    // Each request's delivery_state maps to a local status. "answered" stays
                    // "answered", "answering" becomes "sending" and "unknown" stays "unknown". For
                    // any other state, no saved decision yields no status. With a saved decision,
                    // the status is "sending" only when the request hash is archived and
                    // ownerResponses already shows "sending" for its id; otherwise it is
                    // "unknown".
                    for (OwnerHumanRequest turn : (List<OwnerHumanRequest>) turns) {
                        String deliveryState = JsonFields.INSTANCE.getString("delivery_state", turn.raw);
                        ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                        MidturnRequest message = turn.parse();
                        // The key joins the view model's clientId with a hash of the computer
                        // context and the parsed request, so each client keeps a separate saved
                        // decision for each request.
                        String decisionKey = "owner-decision." + chatViewModel.clientId + "." + JsonFields.INSTANCE.computeRequestHash(computerInfo, message);
                        kotlinx.serialization.json.JsonObject decision = chatViewModel.settings.getSecureValue(decisionKey);
                        String localUi = "answered";
                        if (!i3.j_2.a(deliveryState, "answered")) {
                            localUi = "unknown";
                            if (V2.l_2.q0((Iterable) V2.C_2.o1(new String[]{"unknown", "answering"}), deliveryState)) {
                                if (i3.j_2.a(deliveryState, "answering")) {
                                    localUi = "sending";
                                }
                            } else if (decision == null) {
                                localUi = null;
                            } else if (chatViewModel.archivedIds.contains(JsonFields.INSTANCE.computeRequestHash(computerInfo, turn.parse()))) {
                                String messageId = turn.parse().id;
                                if (i3.j_2.a(updateState.ownerResponses.get(messageId), "sending")) {
                                    localUi = "sending";
                                }
                            }
                        }
                        kotlin.Pair entry;
                        if (localUi != null) {
                            MidturnRequest answered = turn.parse();
                            entry = new kotlin.Pair(answered.id, localUi);
                        } else {
                            entry = null;
                        }
                        // Requests whose status resolved to null add no pair, so only requests
                        // with a known status reach the collected list.
                        if (entry != null) {
                            arrayList.add(entry);
                        }
                    }
                    // The copy takes the unfiltered request list, the computer id and the
                    // collected pairs after V2.A_2.b0.
                    return UiState.copy(updateState, null, null, null, false, false, false, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                            null, null, null, null, false, null, null, null, null, null, null, turns, computerId, V2.A_2.b0(arrayList),
                            null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                            null, null, false, null, null, null, false, null, -1, -1921);
                }
            case 3:
                {
                    long progress = (Long) obj;
                    StudioUpload upload = (StudioUpload) context;
                    ChatViewModel chatViewModel = (ChatViewModel) this.owner;
                    // Progress becomes a ReconnectPolicy action only while isStillCurrent accepts
                    // the upload, so callbacks from an upload that is no longer current are
                    // dropped.
                    if (chatViewModel.isStillCurrent(upload)) {
                        chatViewModel.postAction(new ReconnectPolicy(1, progress, (StudioTransfer) this.payload));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    UiState modifyState2 = (UiState) obj;
                    StudioUiState studio = modifyState2.studio;
                    Iterable transfers = studio.uploads;
                    ArrayList filteredList = new ArrayList<>();
                    for (Object item : transfers) {
                        // Every upload whose id equals the failed transfer's id is dropped, and
                        // the rest keep their order.
                        if (!((StudioTransfer) item).id.equals(((StudioTransfer) this.payload).id)) {
                            filteredList.add(item);
                        }
                    }
                    Exception error = (Exception) context;
                    // The studio copy takes the filtered uploads and the text
                    // ChatViewModel.errorMessageFor builds from the exception.
                    return UiState.copy(modifyState2, null, null, null, false, false, false, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                            null, null, null, null, false, null, null,
                            StudioUiState.copy(studio, null, null, filteredList, false, false, null, null, false, ChatViewModel.errorMessageFor((ChatViewModel) this.owner, error),
                            false, null, null, null, null, false, null, 0L, false, false, null, 2096631), null, null,
                            null, null, null, null, null, null, null, null, false, false, null, null, false, false,
                            null, false, null, null, null, null, false, null, null, null, false, null, -1, -9);
                }
            case 5:
                {
                    UiState modifyState3 = (UiState) obj;
                    Map followups = modifyState3.threadFollowupBehaviors;
                    String id = ((Conversation) this.payload).id;
                    // The current behaviours map and a pair of the conversation id with the
                    // context string go to V2.A_2.Z. The result is stored together with the owner
                    // string.
                    Map map = V2.A_2.Z(followups, new kotlin.Pair(id, (String) context));
                    return UiState.copy(modifyState3, null, null, null, false, false, false, null, null, null, null, null, null, null,
                            null, null, null, (String) this.owner, map, null, null, false, null, null, null, null, null,
                            null, null, null, null, null, null, false, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, false, false, null, null, false, false, null, false, null,
                            null, null, null, false, null, null, null, false, null, -196609, -1);
                }
            case 6:
                {
                    UiState modifyState4 = (UiState) obj;
                    StudioUiState studio = modifyState4.studio;
                    ServerHealthReport report = (ServerHealthReport) this.owner;
                    StudioObject status = report.file;
                    ActionScope sessionKey = (ActionScope) context;
                    Conversation selected = (Conversation) this.payload;
                    // A task record built from the scope's epoch and the selected conversation is
                    // attached to the report's file through StudioObject.withObservedScope. A new
                    // ServerHealthReport, holding that file and the report's original metadata,
                    // then replaces the report in the studio state.
                    StudioObject updated = StudioObject.withObservedScope(status, JsonArrays.createTaskRecord(sessionKey.epoch, selected));
                    kotlinx.serialization.json.JsonObject details = report.metadata;
                    return UiState.copy(modifyState4, null, null, null, false, false, false, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                            null, null, null, null, false, null, null,
                            StudioUiState.copy(studio, null, null, null, false, false, null, new ServerHealthReport(updated, details), false, null, false, null,
                            null, null, null, false, null, 0L, false, false, null, 2097023), null, null, null, null,
                            null, null, null, null, null, null, false, false, null, null, false, false, null, false,
                            null, null, null, null, false, null, null, null, false, null, -1, -9);
                }
            case 7:
                {
                    Computer computer = (Computer) obj;
                    i3.j_2.e(computer, "computer");
                    // Case 7: a computer that asks for its login is stored (its login opens). Otherwise
                    // the picker's flag is set to false and the computer is selected in "code" mode by id.
                    if (computer.authRequired) {
                        ((G.c0_2) context).setValue(computer);
                    } else {
                        ((G.c0_2) this.payload).setValue(Boolean.FALSE);
                        String deviceId = computer.id;
                        ((ChatViewModel) this.owner).selectComputer("code", deviceId);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    String text = (String) obj;
                    i3.j_2.e(text, "it");
                    ((MessageListState) this.owner).getClass();
                    Q.w_2 draftAnswers = (Q.w_2) context;
                    i3.j_2.e(draftAnswers, "values");
                    FlatRequestField field = (FlatRequestField) this.payload;
                    i3.j_2.e(field, "field");
                    boolean required = field.required;
                    String name = field.name;
                    // An optional numeric field left blank is removed instead of stored as an empty value
                    if (!required && V2.C_2.o1(new String[]{"number", "integer"}).contains(field.type) && q3.o_2.E0(text)) {
                        draftAnswers.remove(name);
                    } else {
                        kotlinx.serialization.json.Json json = JsonHelper.json;
                        // Required fields and fields of non-numeric types always take this path,
                        // whatever the text. The text is stored under the field name after
                        // conversion by G3.h_2.c.
                        draftAnswers.put(name, G3.h_2.c(text));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    r.f_2 lazyColumn = (r.f_2) obj;
                    i3.j_2.e(lazyColumn, "$this$LazyColumn");
                    HistoryUi dialogState = (HistoryUi) this.owner;
                    boolean hasMore = dialogState.hasMore;
                    OriaUiActions callback = (OriaUiActions) this.payload;
                    // The calls run in a fixed order: a header only when hasMore is set, then the
                    // messages, the history entries and the questions, each with its size, a key
                    // binding and a type accessor. A footer comes last, only when toolStates is
                    // non-empty.
                    if (hasMore) {
                        DialogContentRenderer header = new DialogContentRenderer(callback, 2, dialogState);
                        r.f_2.a(lazyColumn, new O.a_2(646677958, header, true));
                    }
                    UiState state = (UiState) context;
                    List messages = state.messages;
                    ChatLambda messageKeys = new ChatLambda(9);
                    int messageCount = messages.size();
                    ChatLambdaBinding messageKey = new ChatLambdaBinding(messageKeys, 14, messages);
                    ListItemAccessor messageType = new ListItemAccessor(1, messages);
                    ThreadSidebarLambda messageContent = new ThreadSidebarLambda(messages, state, callback, dialogState, 0);
                    lazyColumn.b(messageCount, messageKey, messageType, new O.a_2(-632812321, messageContent, true));
                    ChatLambda entryKeys = new ChatLambda(10);
                    List entries = dialogState.entries;
                    int entryCount = entries.size();
                    ChatLambdaBinding entryKey = new ChatLambdaBinding(entryKeys, 15, entries);
                    ListItemAccessor entryType = new ListItemAccessor(2, entries);
                    ComputerListItem entryContent = new ComputerListItem(entries, callback);
                    lazyColumn.b(entryCount, entryKey, entryType, new O.a_2(-632812321, entryContent, true));
                    ChatLambda questionKeys = new ChatLambda(11);
                    List questions = state.questions;
                    int questionCount = questions.size();
                    ChatLambdaBinding questionKey = new ChatLambdaBinding(questionKeys, 13, questions);
                    ListItemAccessor questionType = new ListItemAccessor(0, questions);
                    ThreadListItemLambda questionContent = new ThreadListItemLambda(questions, state, callback);
                    lazyColumn.b(questionCount, questionKey, questionType, new O.a_2(-632812321, questionContent, true));
                    if (!state.toolStates.isEmpty()) {
                        FormButtonLambda footer = new FormButtonLambda(2, state);
                        r.f_2.a(lazyColumn, new O.a_2(1381424125, footer, true));
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    G.S0_2 player = (G.c0_2) this.payload;
                    float fraction = (Float) obj;
                    G.g0_2 duration = (G.g0_2) this.owner;
                    // The fraction is scaled by duration.g() and passed with 0 and g() to
                    // w1.C_2.y. For example, fraction 0.25 with g() of 200000 gives 50000 before
                    // that call. The resulting position is stored through h and then used to seek.
                    int position = w1.C_2.y((int) (fraction * duration.g()), 0, duration.g());
                    ((G.g0_2) context).h(position);
                    // Any Throwable from reading the player or seeking is caught, and the result
                    // of createFailure is discarded, so a seek error never leaves this branch.
                    try {
                        MediaPlayer mediaPlayer = (MediaPlayer) player.getValue();
                        if (mediaPlayer != null) {
                            mediaPlayer.seekTo(position);
                        }
                    } catch (Throwable th) {
                        kotlin.ResultKt.createFailure(th);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    Throwable error = (Throwable) obj;
                    PendingJobHolder holder = (PendingJobHolder) this.owner;
                    // holder.job is cleared only while it still points at the job this task was
                    // made for, so a newer job stored in the meantime stays. The listener fires
                    // only when the job ended without an error.
                    if ((kotlinx.coroutines.Job) holder.job == (kotlinx.coroutines.Job) context) {
                        holder.job = null;
                    }
                    if (error == null) {
                        ((CompletionListener) this.payload).onComplete();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    JobGuard guard = (JobGuard) this.owner;
                    Runnable callback = (Runnable) context;
                    kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.payload;
                    Throwable error = (Throwable) obj;
                    // The compare and clear run under the guard's lock, and callback.run happens
                    // after the lock is released. The callback runs only when this job was still
                    // current and ended without an error. If another job has replaced currentJob,
                    // finished stays 0 and nothing runs.
                    synchronized (guard) {
                        if (guard.currentJob == job) {
                            guard.currentJob = null;
                            if (error == null) {
                                finished = 1;
                            }
                        }
                    }
                    if (finished != 0) {
                        callback.run();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
