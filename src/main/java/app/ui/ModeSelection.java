package app.ui;

import app.chat.ChatViewModel;
import app.chat.KeyCompanion;
import app.state.ViewStateReducer;

/**
 * The picker's onSelect. At first run the chosen AuthMode goes to the view model's mode switch job
 * (KeyCompanion case 27, which stores it and marks the mode configured); reopened from the
 * settings, it goes to the dialog's mode switch (reducer case 15, which also hides the dialog
 * held in sheetState), and the mode that switch applied is shown.
 */
public final class ModeSelection implements h3.c_2 {
    public final Object model;
    public final G.c0_2 sheetState;

    public ModeSelection(Object model, G.c0_2 sheetState) {
        this.model = model;
        this.sheetState = sheetState;
    }

    @Override
    public final Object g(Object mode) {
        ChatViewModel viewModel = (ChatViewModel) this.model;
        if (!viewModel.uiState.getValue().isModeConfigured) {
            return new KeyCompanion(viewModel, 27).invoke(mode);
        }
        // Another mode drops the error the old one showed.
        if (mode != viewModel.uiState.getValue().authMode) {
            viewModel.applyUpdate(new ChatViewModel.FieldUpdate("error", null));
        }
        Object result = new ViewStateReducer(this.model, 15, this.sheetState).invoke(mode);
        viewModel.applyUpdate(new ChatViewModel.FieldUpdate("authMode", viewModel.currentAuthMode(), "isModeConfigured", Boolean.TRUE,
                "remoteControlOptIn", Boolean.valueOf(viewModel.authConfig.remoteControlOptIn)));
        return result;
    }
}
