package app.chat;

/**
 * Click on a model chip of a provider card (kind 0): the qualified model id becomes the document's default model,
 * handed to onChange.
 */
public final class ModelSelectAction implements h3.a_2 {
    public final h3.c_2 onChange;
    public final DeviceModelProviderDoc config;
    public final String modelId;
    public final int kind;

    public ModelSelectAction(h3.c_2 onChange, DeviceModelProviderDoc config, String modelId, int kind) {
        this.onChange = onChange;
        this.config = config;
        this.modelId = modelId;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        this.onChange.g(DeviceModelProviderDoc.copy(this.config, 0, this.modelId, null, null, 13));
        return kotlin.Unit.INSTANCE;
    }
}
