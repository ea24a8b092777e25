/*
 * Turns a content URI picked by the user into a StudioUpload from the URI's metadata alone. The
 * steps are: check the scheme and the name, query display name and size, clean the name, then look
 * up the MIME type. The returned upload carries a UriOpener over the same resolver and URI for
 * later use. Every refusal throws IllegalArgumentException with a user-facing message. The block
 * runs through invoke and create with its scope unused.
 */
package app.chat;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import kotlinx.coroutines.CoroutineScope;
import coroutines.PublishContinuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import app.chat.ChatViewModel.UriOpener;
import text.StringSearch;
import util.CommonUtils;

public final class ReadUriAttachment extends PublishContinuation implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final ChatViewModel viewModel;

    public ReadUriAttachment(ChatViewModel chatViewModel, Continuation list,
                      Uri uri) {
        super(2, list);
        this.uri = uri;
        this.viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((ReadUriAttachment) create((Continuation) obj2, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation list, Object obj) {
        return new ReadUriAttachment(this.viewModel, list,
                this.uri);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Uri uri2 = this.uri;
        // A null scheme also fails this check, so only content URIs get through. File and web URIs
        // are refused.
        if (!Intrinsics.areEqual(uri2.getScheme(), "content")) {
            throw new IllegalArgumentException("请从系统文件选择器添加文件");
        } else if (StringSearch.contains(uri2.toString(), "admin-access.txt", true) || StringSearch.contains(Uri.decode(uri2.toString()), "admin-access.txt", true)) {
            throw new IllegalArgumentException("不能上传此文件");
        } else {
            ContentResolver contentResolver = this.viewModel.getContext().getContentResolver();
            String lastPathSegment = uri2.getLastPathSegment();
            if (lastPathSegment == null) {
                // The last path segment, or "" when the URI has none, is the name used unless the
                // provider supplies a display name.
                lastPathSegment = "";
            }
            String[] strArr = {"_display_name", "_size"};
            String string = lastPathSegment;
            Long size = null;
            // A null cursor leaves the fallback name and an unknown size.
            Cursor query = contentResolver.query(this.uri, strArr, null, null, null);
            if (query != null) {
                Throwable th = null;
                try {
                    // Only the first row is read. A missing column (index -1) or a null value
                    // keeps the fallback.
                    if (query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("_display_name");
                        if (columnIndex >= 0 && !query.isNull(columnIndex)) {
                            string = query.getString(columnIndex);
                        }
                        int columnIndex2 = query.getColumnIndex("_size");
                        size = (columnIndex2 < 0 || query.isNull(columnIndex2)) ? null : Long.valueOf(query.getLong(columnIndex2));
                        // A negative size means the provider does not know it
                        if (size != null && size.longValue() < 0) {
                            size = null;
                        }
                    }
                } catch (Throwable error) {
                    // The failure is recorded so that closeFinally in finally gets it. The cursor
                    // is closed whether reading succeeds or throws.
                    th = error;
                    throw error;
                } finally {
                    CommonUtils.closeFinally(query, th);
                }
            }
            // The name is sanitized whether it came from the provider or from the path.
            String name = JsonArrays.sanitizeFileName(string);
            // An unknown size, including a negative one already turned into null, is accepted.
            // Only a reported size of exactly 0 is refused.
            if (size == null || size.longValue() > 0) {
                String type = contentResolver.getType(uri2);
                if (type == null) {
                    // When the provider reports no MIME type, the generic binary type is used.
                    type = "application/octet-stream";
                }
                return new StudioUpload(name, type, size, new UriOpener(contentResolver, uri2));
            }
            throw new IllegalArgumentException("文件不能为空");
        }
    }
}
