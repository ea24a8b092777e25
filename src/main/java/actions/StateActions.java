package actions;

import java.util.ArrayList;
import java.util.List;

import app.chat.DeviceConfiguredModel;
import kotlin.Unit;

/**
 * Click action of a fetched-model chip (kind 4): appends that model to the provider's model rows.
 */
public final class StateActions implements h3.a_2 {
    public final DeviceConfiguredModel model;
    public final int kind;
    public final G.c0_2 modelsState;

    public StateActions(DeviceConfiguredModel model, int kind, G.c0_2 modelsState) {
        this.model = model;
        this.kind = kind;
        this.modelsState = modelsState;
    }

    @Override
    public final Object a() {
        ArrayList models = new ArrayList((List) this.modelsState.getValue());
        models.add(this.model);
        this.modelsState.setValue(models);
        return Unit.INSTANCE;
    }
}
