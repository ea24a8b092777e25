package app.upload;

import app.chat.ChatViewModel;

/**
 * The "still current" check an upload body asks before and while it sends (kind 1): true while
 * the studio selection the upload was picked for is still the view model's current lease.
 */
public final class UploadProgressListener implements h3.a_2 {
    public final int kind;
    public final ChatViewModel viewModel;
    public final Object lease;

    public UploadProgressListener(ChatViewModel viewModel, int kind, Object lease) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.lease = lease;
    }

    @Override
    public final Object a() {
        return Boolean.valueOf(this.viewModel.isLeaseCurrent(this.lease));
    }
}
