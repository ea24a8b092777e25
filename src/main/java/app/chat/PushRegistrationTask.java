/*
 * Coroutine body that decides whether the chat view model should register for cloud push, and
 * reports the outcome through a ViewStateReducer. It acts only when the model is not API-only and
 * remote control is available. It then checks the auth mode and loads push credentials, and
 * depending on the result it cancels push work, shows a status message, or requests a messaging
 * token. Token success and failure arrive later on main-thread listeners, so the body returns
 * before the token is known.
 */
package app.chat;

import android.app.Application;

import app.state.ViewStateReducer;
import com.google.firebase.messaging.FirebaseMessaging;
import continuations.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Unit;
import oauth.AuthModeHolder;
import tasklisteners.TaskListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import java.util.concurrent.Executor;

public final class PushRegistrationTask extends SuspendLambda implements Function1<Object, Object> {

    public final ChatViewModel viewModel;

    /**
     * Arity 1 means the lambda takes only a continuation.
     */
    public PushRegistrationTask(ChatViewModel chatViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        ChatViewModel chatViewModel = this.viewModel;
        // Builds a fresh instance bound to the given continuation and runs its body at once; it
        // returns Unit whatever invokeSuspend returns.
        PushRegistrationTask pushRegistrationTask = new PushRegistrationTask(chatViewModel, continuation);
        Unit unit = Unit.INSTANCE;
        pushRegistrationTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.viewModel;
        if (!chatViewModel.isApiOnly() && chatViewModel.isRemoteControlAvailable()) {
            ActionScope sessionKey = chatViewModel.currentKey();
            PushManager pushManager = PushManager.INSTANCE;
            Application application = chatViewModel.getApplication();
            // One reducer shows the status text for every branch below and also wraps the
            // token-success handling.
            ViewStateReducer viewStateReducer = new ViewStateReducer(chatViewModel, 4, sessionKey);
            // Continues only when both remote-control opt-in and restricted mode hold. Otherwise
            // it shows a message and returns without touching push work.
            if (!AuthModeHolder.isRemoteControlOptIn() || !AuthModeHolder.isRestricted()) {
                viewStateReducer.invoke("\u4ec5\u672c\u5730 API \u6a21\u5f0f\uff1a\u5df2\u7981\u7528\u4e91\u7aef\u63a8\u9001");
                return Unit.INSTANCE;
            }
            ResolvedPushAuth loadCredentials = NotificationHelper.loadCredentials(application);
            // With no credentials, push work is cancelled and no message is shown.
            if (loadCredentials == null) {
                PushManager.cancelPushWork(application);
            } else if (!loadCredentials.cloudSyncPermitted) {
                PushManager.cancelPushWork(application);
                viewStateReducer.invoke("\u5f53\u524d\u8d26\u53f7\u672a\u5f00\u542f\u4e91\u540c\u6b65\uff0c\u5df2\u6682\u505c\u4e91\u7aef\u63a8\u9001");
            } else if (PushManager.enablePush(application)) {
                // Fetch the messaging token on the messaging executor and report the outcome on the main thread.
                FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
                // On success the token goes through a reducer that wraps the application and the
                // status reducer; on failure it goes straight to the status reducer.
                ViewStateReducer tokenReducer = new ViewStateReducer(application, 17, viewStateReducer);
                TaskListener successListener = new TaskListener(1, tokenReducer);
                Task task = firebaseMessaging.getToken();
                Executor mainThread = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(mainThread, successListener);
                task.addOnFailureListener(mainThread, new TaskListener(2, viewStateReducer));
            } else {
                // Reached when enablePush returns false: push work is left as it is and only a
                // message is shown.
                viewStateReducer.invoke("\u540e\u53f0\u63a8\u9001\u5c1a\u672a\u914d\u7f6e\uff1b\u524d\u53f0\u540c\u6b65\u548c\u7cfb\u7edf\u672c\u5730\u901a\u77e5\u53ef\u7528");
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
