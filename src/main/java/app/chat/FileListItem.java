/*
 * Renders the entry of fileItems at the given index as a clickable, full-width row; a click runs
 * onPreview for that StudioObject through a kind-0 ChatLoadAction. The second line of text joins a
 * kind label, a size text, an optional parse-state note and a read-only note. One test,
 * StudioObject.matchesRequest against the shared permissions scope, decides both the read-only
 * note and whether the retry button appears. The draft references in sizeLimitState decide whether
 * that button is enabled. Each action is kept in a composer slot and rebuilt only when a
 * composer.f call returns true or the slot holds G.l_2.a.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 文件列表中的一行：图标、名称、类型与大小说明；可编辑时显示操作按钮，
// 已打开 16 个草稿且其中不含本文件时按钮不可用。

public final class FileListItem extends Lambda implements Function4 {
    public final List fileItems;
    public final Function1 onPreview;
    public final StudioObjectScope permissions;
    public final Function1 onRetry;
    public final StudioUiState sizeLimitState;

    public FileListItem(List fileItems, Function1 onPreview, StudioObjectScope permissions, Function1 onRetry, StudioUiState sizeLimitState) {
        super(4);
        this.fileItems = fileItems;
        this.onPreview = onPreview;
        this.permissions = permissions;
        this.onRetry = onRetry;
        this.sizeLimitState = sizeLimitState;
    }

    @Override
    public final Object invoke(Object itemScope, Object position, Object composerObj, Object changedObj) {
        int dirty;
        r.c_2 items = (r.c_2) itemScope;
        int index = ((Number) position).intValue();
        G.p_2 composer = (G.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        // If changed has no bit within 6, bit 4 or 2 is added from composer.f(items); if it has no
        // bit within 48, bit 32 or 16 is added from composer.d(index).
        if ((changed & 6) != 0) {
            dirty = changed;
        } else {
            dirty = (composer.f(items) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Mask 147 keeps bits 1, 2, 16 and 128. The body is bypassed for composer.P() only when
        // these read exactly 146 and composer.B() is true. Example: changed 128 with both calls
        // false gives dirty 146, so B() decides; a set 4 or 32 bit always runs the body.
        if ((dirty & 147) != 146 || !composer.B()) {
            StudioObject s = (StudioObject) this.fileItems.get(index);
            composer.U(-477460010);
            S.n_2 modifier = S.n_2.a;
            FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
            composer.U(954429585);
            Function1 previewCallback = this.onPreview;
            boolean previewChanged = composer.f(previewCallback) | composer.f(s);
            Object previewAction = composer.K();
            G.W_2 emptySlot = G.l_2.a;
            // Either the stored ChatLoadAction is reused, or a new one is built and stored with
            // composer.e0 when a composer.f call returns true or composer.K() returns the G.l_2.a
            // object.
            if (previewChanged || previewAction == emptySlot) {
                previewAction = new ChatLoadAction(previewCallback, s, 0);
                composer.e0(previewAction);
            }
            Function0 onClick = (Function0) previewAction;
            composer.p(false);
            S.q_2 rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.e(fillMaxWidth, false, null, onClick, 7), 0.0F, 13, 1);
            S.h_2 centerVertically = S.b_2.m;
            q.P_2 rowPolicy = q.O_2.a(q.l_2.a, centerVertically, composer, 48);
            int rowHash = composer.P;
            G.n0_2 rowLocals = composer.m();
            S.q_2 rowMaterialized = S.a_2.d(composer, rowModifier);
            r0.j_2.B1.getClass();
            r0.n_2 constructor = r0.i_2.b;
            // The row and the nested column use the same constructor and the same policy, locals,
            // hash and modifier setters. The hash setter runs only when composer.O_3 is set or the
            // stored value differs from the current hash.
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, rowPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, rowLocals);
            r0.h_2 setHash = r0.i_2.f;
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), rowHash)) {
                b.m_2.u(rowHash, composer, rowHash, setHash);
            }
            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, rowMaterialized);
            j0.c_2.c(AppIcons.File, androidx.compose.foundation.layout.c_2.k(modifier, 24), 0L, composer, 54, 4);
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 12));
            S.q_2 columnModifier = q.Q_2.a();
            q.v_2 columnPolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer, 0);
            int columnHash = composer.P;
            G.n0_2 columnLocals = composer.m();
            S.q_2 columnMaterialized = S.a_2.d(composer, columnModifier);
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }
            G.d_2.T(composer, setMeasurePolicy, columnPolicy);
            G.d_2.T(composer, setLocals, columnLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.K(), columnHash)) {
                b.m_2.u(columnHash, composer, columnHash, setHash);
            }
            G.d_2.T(composer, setModifier, columnMaterialized);
            D.v3_2.b(s.name, null, 0L, j0.c_2.M(14), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120822);
            String kindLabel = s.kind;
            // Known kinds get a Chinese label, csv and pdf keep upper-case abbreviations, and any
            // other value, the empty string included, shows the generic file label. A null kind
            // would throw in this string switch.
            switch (kindLabel) {
                case "audio":
                    kindLabel = "音频";
                    break;
                case "text":
                    kindLabel = "文本";
                    break;
                case "document":
                    kindLabel = "文档";
                    break;
                case "image":
                    kindLabel = "图片";
                    break;
                case "presentation":
                    kindLabel = "演示文稿";
                    break;
                case "spreadsheet":
                    kindLabel = "表格";
                    break;
                case "csv":
                    kindLabel = "CSV";
                    break;
                case "pdf":
                    kindLabel = "PDF";
                    break;
                default:
                    kindLabel = "文件";
                    break;
            }
            long bytes = s.bytes;
            // Sizes of 1048576 bytes or more show one decimal in MB, and Locale.ROOT keeps the
            // separator a dot: 1572864 gives 1.5 MB. Smaller sizes round up to whole KB, so 1 and
            // 1024 both give 1 KB, 1025 gives 2 KB and 0 gives 0 KB.
            String sizeLabel = bytes >= 1048576L
                    ? String.format(Locale.ROOT, "%.1f MB",
                    Arrays.copyOf(new Object[]{Double.valueOf((double) bytes / 1048576)}, 1))
                    : (bytes + 1023) / 1024 + " KB";
            String parseState = s.parseState;
            // Only the exact values limited and unavailable add a note; any other parse state adds
            // nothing.
            String parseLabel = parseState.equals("limited") ? " · 部分内容"
                    : parseState.equals("unavailable") ? " · 预览不可用" : "";
            StudioObjectScope scope = this.permissions;
            // The read-only note appears exactly when the button below does not, since both depend
            // on the same matchesRequest call.
            String info = kindLabel + " · " + sizeLabel + parseLabel + (!s.matchesRequest(scope) ? " · 只读" : "");
            long infoSize = j0.c_2.M(11);
            long infoColor = ((D.Y_2) composer.k(D.a0_2.a)).s;
            D.v3_2.b(info, androidx.compose.foundation.layout.a_2.m(modifier, 0.0F, 5, 0.0F, 0.0F, 13), infoColor, infoSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
            composer.p(true);
            composer.U(-764491846);
            if (s.matchesRequest(scope)) {
                composer.U(-764490254);
                Function1 retryCallback = this.onRetry;
                boolean retryChanged = composer.f(retryCallback) | composer.f(s);
                Object retryAction = composer.K();
                if (retryChanged || retryAction == emptySlot) {
                    retryAction = new ChatLoadAction(retryCallback, s, 1);
                    composer.e0(retryAction);
                }
                Function0 onRetryClick = (Function0) retryAction;
                composer.p(false);
                StudioUiState limits = this.sizeLimitState;
                // The button is enabled while fewer than 16 drafts are referenced. At 16 or more
                // it stays enabled only for an item whose toRevisionKey is already among them.
                // Example: with 16 drafts, a file outside that set gets a disabled button.
                boolean enabled = limits.draftRefs.size() < 16;
                if (!enabled) {
                    StudioObjectRef objectRef = s.toRevisionKey();
                    enabled = limits.draftRefs.contains(objectRef);
                }
                D.O0.k(onRetryClick, null, enabled, null, null, null, null, null, null, O.f_2.b(-322531887, new ItemButtonContent(limits, 3, s), composer), composer, 805306368, 506);
            }
            composer.p(false);
            composer.p(true);
            composer.p(false);
        } else {
            composer.P();
        }
        return Unit.INSTANCE;
    }
}
