/*
 * Turns a UiState into a copy whose model selection has been refreshed. Each call drops options
 * marked ephemeral from the captured selection and passes the rest, with the dispatcher, to
 * sorter.filterUnique. It then builds a new selection from that list and the label through
 * ChatModelSelection.copy, and the dispatcher also goes into the UiState copy. Both switch
 * branches run the same steps, so kind does not change the result.
 */
package app.chat;

import h3.Function1;

import java.util.ArrayList;

public final class QueryTransform implements Function1 {
    public final int kind;
    public final ChatModelSelection session;
    public final ChatViewModel sorter;
    public final DeviceModelProviderDoc dispatcher;
    public final String label;

    public QueryTransform(ChatModelSelection chatModelSelection, ChatViewModel chatViewModel, DeviceModelProviderDoc deviceModelProviderDoc, String string, int n) {
        this.kind = n;
        this.session = chatModelSelection;
        this.sorter = chatViewModel;
        this.dispatcher = deviceModelProviderDoc;
        this.label = string;
    }

    @Override
    public final Object g(Object object) {
        int kind = this.kind;
        // The cast comes before the switch, so a non-UiState argument fails for every kind.
        UiState uiState = (UiState) object;
        switch (kind) {
            case 0: {
                ChatModelSelection session = this.session;
                Iterable models = session.models;
                // Keeps the original order: options a (ephemeral), b and c leave kept holding b
                // and c. An all-ephemeral list leaves it empty.
                ArrayList kept = new ArrayList<>();
                for (Object model : models) {
                    if (!((ChatModelOption) model).ephemeral) {
                        kept.add(model);
                    }
                }
                DeviceModelProviderDoc dispatcher = this.dispatcher;
                // The new selection goes in the tenth slot after uiState and the dispatcher in the
                // nineteenth. The other slots hold null, false and the two trailing ints as
                // written.
                return UiState.copy(uiState, null, null, null, false, false, false, null, null, null,
                        ChatModelSelection.copy(session, this.sorter.filterUnique(kept, dispatcher), this.label, 60), null, null, null, null, null, null, null, null, dispatcher, null,
                        false, null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, false, false, null, null,
                        false, false, null, false, null, null, null, null, false, null, null, null, false, null,
                        -262657, -1);
            }
            default: {
                ChatModelSelection session = this.session;
                Iterable models = session.models;
                ArrayList kept = new ArrayList<>();
                for (Object model : models) {
                    if (!((ChatModelOption) model).ephemeral) {
                        kept.add(model);
                    }
                }
                DeviceModelProviderDoc dispatcher = this.dispatcher;
                return UiState.copy(uiState, null, null, null, false, false, false, null, null, null,
                        ChatModelSelection.copy(session, this.sorter.filterUnique(kept, dispatcher), this.label, 60), null, null, null, null, null, null, null, null, dispatcher, null,
                        false, null, null, null, null, null, null, null, null, null, null, null, false, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, false, false, null, null,
                        false, false, null, false, null, null, null, null, false, null, null, null, false, null,
                        -262657, -1);
            }
        }
    }
}
