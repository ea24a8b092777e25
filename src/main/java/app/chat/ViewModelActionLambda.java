package app.chat;

import actions.ResetAction;
import oauth.AuthMode;
import kotlinx.coroutines.flow.MutableStateFlow;
import h3.Function0;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletableDeferred;
import util.Guarded;

import java.util.Iterator;
import java.util.Objects;

public final class ViewModelActionLambda implements h3.a_2 {
    public final int kind;
    public final ChatViewModel viewModel;

    public ViewModelActionLambda(ChatViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Object mode = this.viewModel.authMode.get();
                    return (AuthMode) mode;
                }
            case 1:
                {
                    Object mode = this.viewModel.authMode.get();
                    return (AuthMode) mode;
                }
            case 2:
                {
                    Object mode = this.viewModel.authMode.get();
                    return (AuthMode) mode;
                }
            case 3:
                return ((UiState) this.viewModel.uiState.getValue()).profiles;
            case 4:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.refreshCounter.incrementAndGet();
                    viewModel.refreshTrigger.fire();
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new ReloadTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new SaveTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new ApplyTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 8:
                this.viewModel.reload();
                return Unit.INSTANCE;
            case 9:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.cancelRequest();
                    viewModel.applyUpdate(new ResetAction(25));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new ReloadTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    ChatViewModel viewModel = this.viewModel;
                    if (!viewModel.isBusy() && (viewModel.getAuthMode() == AuthMode.OAUTH_ONLY
                            || viewModel.getAuthMode().allowsOAuth() && viewModel.hasSession())) {
                        if (!viewModel.hasSession()) {
                            viewModel.launch(new SignInTask(viewModel, null));
                        } else {
                            viewModel.resetView();
                            viewModel.selectedHostId = "";
                            viewModel.setHostFilter("");
                            viewModel.applyUpdate(new BusyAction(true));
                            CompletableDeferred job = ChatViewModel.createJob(viewModel, null, null, true, null, 11);
                            viewModel.launch(new ConnectTask(job, viewModel, null));
                        }
                    } else {
                        viewModel.cancelRequest();
                        viewModel.applyUpdate(new ResetAction(14));
                        viewModel.clearPending();
                        viewModel.launch(new NoticeTask(2, null));
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new SyncTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    this.viewModel.openSection("work", null);
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new CheckTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new DisconnectTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ResetAction action = new ResetAction(21);
                    this.viewModel.applyUpdate(action);
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new ClearTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 18:
                this.viewModel.openTerminal(null, null, "");
                return Unit.INSTANCE;
            case 19:
                {
                    CompletableDeferred scope = (CompletableDeferred) this.viewModel.activeJob;
                    if (scope != null) {
                        scope.complete(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    ChatViewModel viewModel = this.viewModel;
                    if (!viewModel.isBusy() && viewModel.hasSession()) {
                        MutableStateFlow uiState = viewModel.uiState;
                        Computer host = ((UiState) uiState.getValue()).activeHost();
                        if (host == null) {
                            String selectedId = viewModel.selectedHostId;
                            if (selectedId.length() <= 0) {
                                selectedId = null;
                            }
                            if (selectedId != null) {
                                // First host whose id matches the selection.
                                Iterator iterator = ((UiState) uiState.getValue()).computers.iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!Objects.equals(((Computer) candidate).id, selectedId));
                                host = (Computer) candidate;
                            } else {
                                host = null;
                            }
                        }
                        if (host != null && !viewModel.isHostReady(host)) {
                            viewModel.launch(new HostCheckTask(viewModel, null));
                        } else {
                            Guarded lock = viewModel.pendingLock;
                            boolean pending;
                            synchronized (lock) {
                                pending = lock.value != null;
                            }
                            if (pending) {
                                viewModel.launch(new PendingNoticeTask(2, null));
                            } else {
                                Job active = viewModel.activeTask;
                                if (active != null && active.isActive()) {
                                    viewModel.launchRequest(new ReplyBusyHandler(2, null));
                                } else {
                                    CompletableDeferred job = ChatViewModel.createJob(viewModel, null, null, false, null, 15);
                                    Job launched = viewModel.launch(new StartTask(job, viewModel, null));
                                    viewModel.activeTask = launched;
                                    launched.invokeOnCompletion((kotlin.jvm.functions.Function1) new JobReleaseCallback(viewModel, launched, 3));
                                }
                            }
                        }
                    } else {
                        viewModel.launch(new SignInRequiredTask(viewModel, null));
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new PairTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ChatViewModel viewModel = this.viewModel;
                    viewModel.launch(new OpenTask(viewModel, null));
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    CompletableDeferred scope = (CompletableDeferred) this.viewModel.activeJob;
                    if (scope != null) {
                        scope.complete(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    CompletableDeferred scope = (CompletableDeferred) this.viewModel.activeJob;
                    if (scope != null) {
                        scope.complete(Boolean.FALSE);
                    }
                    return Unit.INSTANCE;
                }
            // Terminal control sequences: Ctrl-C, Ctrl-D, Tab, Esc and cursor up.
            case 25:
                this.viewModel.sendInput("\u0003");
                return Unit.INSTANCE;
            case 26:
                this.viewModel.sendInput("\u0004");
                return Unit.INSTANCE;
            case 27:
                this.viewModel.sendInput("\t");
                return Unit.INSTANCE;
            case 28:
                this.viewModel.sendInput("\u001b");
                return Unit.INSTANCE;
            default:
                this.viewModel.sendInput("\u001b[A");
                return Unit.INSTANCE;
        }
    }
}
