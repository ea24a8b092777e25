package app.ui;

import app.state.ViewStateReducer;

/**
 * The picker's onSelect: hands the chosen AuthMode to the view model's mode switch (reducer case
 * 15), which also hides the settings sheet held in sheetState.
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
        return new ViewStateReducer(this.model, 15, this.sheetState).invoke(mode);
    }
}
