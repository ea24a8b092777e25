package app.session;

import app.chat.AuthJsonKt;
import app.chat.ComposableWrapper;
import app.chat.ComposeScreen;
import app.chat.ForwardingLambda;
import app.chat.OriaUiActions;
import app.chat.ScreenContentLambda;
import app.chat.ScreenLambda;
import app.chat.ScreenRenderer;
import app.chat.ServerHealthReport;
import app.chat.ShellActionCallback;
import app.chat.StudioObject;
import app.chat.StudioObjectScope;
import app.chat.StudioUiState;
import app.ui.BoundAction;
import app.ui.Layouts;
import app.ui.TextSlot;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import kotlinx.serialization.json.JsonObject;

/** Studio screens, their rows and small helpers of the sync and sheet views. */
public final class SyncUtils {
    /** A set holding only the given key, as the response key checks compare against. */
    public static final Set singletonSet(String key) {
        return Collections.singleton(key);
    }

    /** Key of a sheet cell: its column name, else its id. */
    public static final String columnKey(JsonObject cell) {
        return AuthJsonKt.getStringOrDefault("column", AuthJsonKt.getStringOrDefault("id", "", cell), cell);
    }

    /** Selects the row at index, or clears the selection when that row is already selected. */
    public static final void updateSelection(int index, G.g0_2 selection) {
        selection.h(selection.g() == index ? -1 : index);
    }

    /** Items as text lines under a test tag, so each list can be found by its tag. */
    public static final void ItemList(List items, String tag, G.p_2 composer, int changed) {
        composer.W(-2015463018);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(items) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(tag) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.c_2.a, tag), 4.0F);
            for (Object item : items) {
                composer.U(-2015455380);
                Layouts.text(String.valueOf(item), false, composer);
                composer.p(false);
            }
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda(items, tag, changed, 0);
        }
    }

    /** One key of a JSON object and its value. */
    public static final void JsonValueRow(JsonObject json, String key, G.p_2 composer, int changed) {
        composer.W(1439823907);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(json) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(key) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b(key, androidx.compose.foundation.layout.c_2.o(S.n_2.a, 120), ((D.Y_2) composer.k(D.a0_2.a)).s, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            Object value = json.get(key);
            D.v3_2.b(value == null ? "" : AuthJsonKt.getStringOrDefault(key, String.valueOf(value), json), q.Q_2.a(), 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 7, json, key);
        }
    }

    /** The previewed file's name, kind and size, one row per metadata key, then the caller's message slot. */
    public static final void PreviewBody(ServerHealthReport preview, h3.e_2 message, G.p_2 composer, int changed) {
        composer.W(-1904409215);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(preview) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(message) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else if (preview == null) {
            composer.U(-1904402290);
            Layouts.text("暂无预览", true, composer);
            message.e(composer, 0);
            composer.p(false);
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 6.0F);
            StudioObject file = preview.file;
            Layouts.title(file.name, composer);
            Layouts.text(file.kind + (file.mime == null ? "" : " · " + file.mime) + " · " + file.bytes + " B", true, composer);
            composer.U(-1904396613);
            if (preview.metadata != null) {
                for (String key : preview.metadata.keySet()) {
                    JsonValueRow(preview.metadata, key, composer, 0);
                }
            }
            composer.p(false);
            message.e(composer, 0);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 6, preview, message);
        }
    }

    /** Studio toolbar over the app's UI actions: files, add file, refresh, and stop while a turn runs. */
    public static final void StudioActions(StudioUiState studio, OriaUiActions actions, G.p_2 composer, int changed) {
        composer.W(-558447540);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(studio) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(actions) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 8, 4));
            Layouts.button("文件", actions.files, !studio.listLoading, composer);
            Layouts.button("添加文件", actions.addFile, true, composer);
            Layouts.button("刷新", actions.refresh, !studio.listLoading, composer);
            composer.U(-558432011);
            if (studio.activeTurn != null) {
                Layouts.button(studio.cancelBusy ? "正在停止…" : "停止", actions.stopTurn, !studio.cancelBusy, composer);
            }
            composer.p(false);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 4, studio, actions);
        }
    }

    /** The studio objects, each with its size, and the loading and empty states of the list. */
    public static final void StudioItemList(List objects, StudioUiState studio, G.p_2 composer, int changed) {
        composer.W(1129497785);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(objects) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(studio) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 4.0F);
            composer.U(1129505300);
            if (studio.listLoading) {
                D.d2_2.a(androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, 2, 0L, 0, composer, 390, 24);
            } else if (objects.isEmpty()) {
                Layouts.text("还没有文件", true, composer);
            }
            composer.p(false);
            for (StudioObject object : (List<StudioObject>) objects) {
                composer.U(1129513420);
                StudioObjectItem(object, new TextSlot(object.bytes + " B", 1), composer, 0);
                composer.p(false);
            }
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 5, objects, studio);
        }
    }

    /** One studio object: its name, kind and parse state, then the caller's trailing slot. */
    public static final void StudioObjectItem(StudioObject object, h3.e_2 trailing, G.p_2 composer, int changed) {
        composer.W(-240302286);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(object) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(trailing) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.row(composer, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.c_2.a, 4, 4));
            j0.c_2.c(app.chat.AppIcons.File, androidx.compose.foundation.layout.c_2.k(S.n_2.a, 18), 0L, composer, 54, 4);
            Layouts.column(composer, q.Q_2.a(), 0.0F);
            D.v3_2.b(object.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830);
            Layouts.text(object.kind + (object.parseState == null ? "" : " · " + object.parseState) + (object.readOnly ? " · 只读" : ""), true, composer);
            composer.p(true);
            trailing.e(composer, 0);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableWrapper(changed, 3, object, trailing);
        }
    }

    /**
     * Studio screen of a thread: the status line, the object list, the caller's detail slot, and
     * refresh, close and open actions (open hands the first object's id to onSelect).
     */
    public static final void StudioScreen(StudioUiState studio, h3.a_2 onRefresh, h3.a_2 onClose, h3.c_2 onSelect, h3.e_2 detail, G.p_2 composer, int changed) {
        composer.W(-1366315617);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(studio) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), 8.0F);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b("工作室", q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer.k(D.C3_2.a)).l, composer, 0, 0, 65532);
            Layouts.button("刷新", onRefresh, !studio.listLoading, composer);
            Layouts.button("关闭", onClose, true, composer);
            composer.p(true);
            composer.U(-1366300011);
            if (studio.statusMessage != null) {
                Layouts.text(studio.statusMessage, true, composer);
            }
            if (studio.documentError != null) {
                D.v3_2.b(studio.documentError, null, ((D.Y_2) composer.k(D.a0_2.a)).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            }
            if (!studio.objects.isEmpty()) {
                StudioObject first = (StudioObject) studio.objects.get(0);
                boolean changedSelect = composer.h(onSelect) | composer.f(first.id);
                Object remembered = composer.K();
                if (changedSelect || remembered == G.l_2.a) {
                    remembered = new BoundAction(onSelect, first.id);
                    composer.e0(remembered);
                }
                Layouts.button("打开 " + first.name, (h3.a_2) remembered, true, composer);
            }
            composer.p(false);
            StudioItemList(studio.objects, studio, composer, 0);
            detail.e(composer, 0);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenContentLambda(studio, onRefresh, onClose, onSelect, detail, changed);
        }
    }

    /**
     * Studio screen of an object scope: the objects, the follow-ups of the active turn, and the
     * regenerate, restore, edit-work and edit-context actions (the edits get the thread id).
     */
    public static final void StudioScreen(StudioUiState studio, StudioObjectScope objectScope, h3.a_2 onRegenerate, h3.a_2 onItemRestore, h3.c_2 onEditWork, h3.c_2 onEditContinueContext, G.p_2 composer, int changed) {
        composer.W(1598066035);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(studio) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(objectScope) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            composer.U(1598073340);
            boolean changedEdit = composer.h(onEditWork) | composer.h(onEditContinueContext) | composer.f(studio.threadId);
            Object rememberedWork = composer.K();
            if (changedEdit || rememberedWork == G.l_2.a) {
                rememberedWork = new BoundAction(onEditWork, studio.threadId);
                composer.e0(rememberedWork);
            }
            Object rememberedContext = composer.K();
            if (changedEdit || rememberedContext == G.l_2.a) {
                rememberedContext = new BoundAction(onEditContinueContext, studio.threadId);
                composer.e0(rememberedContext);
            }
            composer.p(false);
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, 12), 8.0F);
            StudioItemList(studio.objects, studio, composer, 0);
            composer.U(1598089127);
            if (!studio.followups.isEmpty()) {
                Layouts.text("后续任务：" + studio.followups.size() + (studio.followupsReadOnly ? "（只读）" : ""), true, composer);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            Layouts.button("重新生成", onRegenerate, studio.activeTurn == null, composer);
            Layouts.button("恢复", onItemRestore, studio.activeTurn == null, composer);
            Layouts.button("编辑任务", (h3.a_2) rememberedWork, !studio.followupsReadOnly, composer);
            Layouts.button("编辑上下文", (h3.a_2) rememberedContext, !studio.followupsReadOnly, composer);
            composer.p(true);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenRenderer(studio, objectScope, onRegenerate, onItemRestore, onEditWork, onEditContinueContext, changed);
        }
    }

    /** Selectable plain text. */
    public static final void TextContent(String text, G.p_2 composer, int changed) {
        composer.W(-1727016226);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(text) ? 4 : 2;
        }
        if ((dirty & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            A.t0.c(null, O.f_2.b(-1727010450, new TextSlot(text, 0), composer), composer, 48, 1);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ShellActionCallback(text, changed, 1);
        }
    }

    /** Pager header: the label with position index+1 of total, and previous and next actions. */
    public static final void showScreen(String label, int index, int total, kotlin.jvm.functions.Function1 onAction, androidx.compose.runtime.Composer composerArg, int changed) {
        G.p_2 composer = (G.p_2) composerArg;
        composer.W(-470224530);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.f(label) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.d(total) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            composer.U(-470216001);
            boolean changedAction = composer.h(onAction) | composer.d(index);
            Object previous = composer.K();
            if (changedAction || previous == G.l_2.a) {
                previous = new BoundAction(onAction, Integer.valueOf(index - 1));
                composer.e0(previous);
            }
            Object next = composer.K();
            if (changedAction || next == G.l_2.a) {
                next = new BoundAction(onAction, Integer.valueOf(index + 1));
                composer.e0(next);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            Layouts.button("上一页", (h3.a_2) previous, index > 0, composer);
            D.v3_2.b(label + " " + (index + 1) + "/" + total, q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            Layouts.button("下一页", (h3.a_2) next, index + 1 < total, composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeScreen(label, index, total, onAction, changed);
        }
    }

    /**
     * Sync section: the pending items, each sent through onSync, and the synced items, each
     * removable through onRemove.
     */
    public static final void syncSection(List pending, List synced, h3.c_2 onSync, h3.c_2 onRemove, G.p_2 composer, int changed, int defaults) {
        composer.W(2107307958);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(pending) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(synced) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.c_2.a, 4.0F);
            syncRows(pending, onSync, "同步", composer);
            syncRows(synced, onRemove, "移除", composer);
            composer.p(true);
        }
        G.s0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ForwardingLambda(pending, synced, onSync, onRemove, changed, defaults, 1);
        }
    }

    private static void syncRows(List items, h3.c_2 action, String label, G.p_2 composer) {
        for (Object item : items) {
            composer.U(item.hashCode());
            boolean changedItem = composer.h(action) | composer.f(item);
            Object remembered = composer.K();
            if (changedItem || remembered == G.l_2.a) {
                remembered = new BoundAction(action, item);
                composer.e0(remembered);
            }
            composer.p(false);
            Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
            D.v3_2.b(String.valueOf(item), q.Q_2.a(), 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120828);
            Layouts.button(label, (h3.a_2) remembered, true, composer);
            composer.p(true);
        }
    }
}
