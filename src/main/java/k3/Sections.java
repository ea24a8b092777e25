package k3;

import app.chat.ChatViewModel;
import app.chat.Computer;
import app.chat.Conversation;
import app.chat.DownloadTask;
import app.chat.OwnerHumanRequest;
import app.chat.OwnerRequestsJob;
import app.chat.OriaUiActions;
import app.chat.SectionRenderer;
import app.chat.ResponseStatusContent;
import app.chat.UiState;
import app.state.ViewStateReducer;
import app.ui.BoundAction;
import app.ui.Layouts;
import java.util.List;

/** The three sections of the side panel: conversations, computers and tool states. */
public final class Sections {
    /** Conversations; choosing one hands its id to the hub's selectThread. */
    public static final void sectionA(UiState state, OriaUiActions hub, G.p_2 composer, int changed) {
        composer.W(-1927416233);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(hub) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 2.0F);
            Layouts.text("对话", true, composer);
            for (Conversation conversation : (List<Conversation>) state.conversations) {
                composer.U(-1927407006);
                boolean changedRow = composer.f(hub) | composer.f(conversation.id);
                Object remembered = composer.K();
                if (changedRow || remembered == G.l_2.a) {
                    remembered = new BoundAction(hub.selectThread, conversation.id);
                    composer.e0(remembered);
                }
                composer.p(false);
                Layouts.button(conversation.title == null || conversation.title.length() == 0 ? "新对话" : conversation.title, (h3.a_2) remembered, true, composer);
            }
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionRenderer(state, hub, changed, 0);
        }
    }

    /** Computers of the account with their platform and online state, the login of one that asks for it, and its owner requests. */
    public static final void sectionB(UiState state, OriaUiActions hub, G.p_2 composer, int changed) {
        composer.W(-1927416232);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            ChatViewModel model = ((app.syvara.mobile.MainActivity) ((android.view.View) composer.k(s0.O_2.f)).getContext()).getModel();
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 2.0F);
            Layouts.text("电脑", true, composer);
            for (Computer computer : (List<Computer>) state.computers) {
                composer.U(computer.id.hashCode());
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                j0.c_2.c(app.chat.AppIcons.Computer, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), ((D.Y_2) composer.k(D.a0_2.a)).s, composer, 54, 0);
                D.v3_2.b(computer.name, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828);
                Layouts.text((computer.platform == null ? "" : computer.platform + " · ") + (computer.online ? "在线" : "离线"), true, composer);
                composer.p(true);
                G.c0_2 values = Layouts.rememberValues(composer);
                boolean changedComputer = composer.f(computer) | composer.h(model);
                Object remembered = composer.K();
                if (changedComputer || remembered == G.l_2.a) {
                    // The login of a computer that asks for one (DownloadTask kind 0; the panel shows no screenshot or live
                    // view, so the two states its LoginCallback clears are the click's own), and its owner requests read again
                    // (OwnerRequestsJob).
                    remembered = new h3.a_2[]{() -> {
                        java.util.Map form = (java.util.Map) values.getValue();
                        new DownloadTask(model, computer, G.d_2.L(null, G.W_2.g), G.d_2.L(Boolean.TRUE, G.W_2.g), 0)
                                .invoke(form.getOrDefault("username", ""), form.getOrDefault("password", ""));
                        return kotlin.Unit.INSTANCE;
                    }, () -> {
                        model.launchRequest(new OwnerRequestsJob(model, computer.id));
                        return kotlin.Unit.INSTANCE;
                    }};
                    composer.e0(remembered);
                }
                h3.a_2[] actions = (h3.a_2[]) remembered;
                composer.U(-1927390000);
                if (computer.authRequired) {
                    Layouts.field("username", "电脑用户名", values, false, null, composer);
                    Layouts.field("password", "电脑密码", values, true, null, composer);
                    Layouts.button("登录 " + computer.name, actions[0], true, composer);
                }
                composer.p(false);
                Layouts.button("所有者请求", actions[1], computer.online, composer);
                composer.U(-1927385000);
                if (computer.id.equals(state.ownerComputerId)) {
                    // Each request of the computer: its status, the sent answer, or its form (answered by ViewStateReducer kind 16).
                    for (OwnerHumanRequest request : (List<OwnerHumanRequest>) state.ownerRequests) {
                        composer.U(request.getRequestId().hashCode());
                        Object rememberedAnswer = composer.K();
                        if (changedComputer || rememberedAnswer == G.l_2.a) {
                            rememberedAnswer = new ViewStateReducer(model, 16, request);
                            composer.e0(rememberedAnswer);
                        }
                        new ResponseStatusContent(request, (String) state.ownerResponses.get(request.parse().id), null, actions[1], (h3.c_2) rememberedAnswer).e(composer, 0);
                        composer.p(false);
                    }
                }
                composer.p(false);
                composer.p(false);
            }
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionRenderer(state, hub, changed, 1);
        }
    }

    /** Tool states of the thread, one line each. */
    public static final void sectionC(UiState state, OriaUiActions hub, G.p_2 composer, int changed) {
        composer.W(-1927416231);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(state) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 2.0F);
            Layouts.text("工具", true, composer);
            List toolStates = state.toolStates;
            composer.U(-1927388811);
            if (toolStates.isEmpty()) {
                Layouts.text("暂无工具活动", true, composer);
            }
            composer.p(false);
            for (Object toolState : toolStates) {
                composer.U(-1927385001);
                Layouts.text(String.valueOf(toolState), false, composer);
                composer.p(false);
            }
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SectionRenderer(state, hub, changed, 2);
        }
    }
}
