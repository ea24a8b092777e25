package tasklisteners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/**
 * Hands a Play services task's outcome to a callback: kind 1 passes the result on success, kind 2
 * passes a status text on failure.
 */
public final class TaskListener implements OnSuccessListener, OnFailureListener {
    public final int kind;
    public final Function1 callback;

    public TaskListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        if (this.kind == 1) {
            this.callback.invoke(result);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        if (this.kind == 2) {
            String reason = e.getMessage();
            this.callback.invoke(reason == null || reason.length() == 0 ? "\u63a8\u9001\u4ee4\u724c\u83b7\u53d6\u5931\u8d25" : "\u63a8\u9001\u4ee4\u724c\u83b7\u53d6\u5931\u8d25\uff1a" + reason);
        }
    }
}
