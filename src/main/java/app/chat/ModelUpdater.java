/*
 * A Transform that writes a model choice into the chat UI state. update returns a copy of the
 * given UiState made by UiState.copy, with the constructor's source and extra passed in as the
 * selection and provider document.
 */
package app.chat;

import functions.Transform;
import kotlin.jvm.internal.Intrinsics;

public final class ModelUpdater implements Transform {
    public final int kind;
    public final ChatModelSelection source;
    public final DeviceModelProviderDoc extra;

    public ModelUpdater(ChatModelSelection source, DeviceModelProviderDoc extra, int kind) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public final Object update(Object arg1) {
        // kind selects a branch, but both branches make the same call, so every kind gives the
        // same result.
        switch(this.kind) {
            case 0: {
                // A null state throws at once. source goes in as the tenth value argument and
                // extra as the nineteenth; all the others are null or false.
                Intrinsics.checkNotNullParameter(((UiState)arg1), "$this$update");
                return UiState.copy(((UiState)arg1), null, null, null, false, false, false, null, null, null, this.source, null, null, null, null, null, null, null, null, this.extra, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -262657, -1);
            }
            default: {
                Intrinsics.checkNotNullParameter(((UiState)arg1), "$this$update");
                return UiState.copy(((UiState)arg1), null, null, null, false, false, false, null, null, null, this.source, null, null, null, null, null, null, null, null, this.extra, null, false, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, false, false, null, null, false, false, null, false, null, null, null, null, false, null, null, null, false, null, -262657, -1);
            }
        }
    }
}
