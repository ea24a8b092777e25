package app.ui;

import app.chat.ChatViewModel;

/**
 * Callbacks of the media provider sheet over the view model: kind 0 saves a provider with its key
 * (the sheet reads the boxed result), 1 deletes one, 2 makes one its category's default, 3 runs the
 * quick test with the typed prompt; Clear clears the shown result.
 */
public final class MediaActions implements h3.c_2, h3.e_2, h3.f_2 {
    public final ChatViewModel model;
    public final int kind;

    public MediaActions(ChatViewModel model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final Object g(Object id) {
        this.model.editMediaProviders((String) id, null);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object e(Object first, Object second) {
        if (this.kind == 0) {
            return this.model.saveMediaProvider((K1.ModelInfo) first, (String) second);
        }
        this.model.editMediaProviders((String) second, (K1.OutputKind) first);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object d(Object category, Object providerId, Object prompt) {
        this.model.launchRequest(new app.chat.MediaTestJob(this.model, (K1.OutputKind) category, providerId == null ? "" : (String) providerId, (String) prompt));
        return kotlin.Unit.INSTANCE;
    }

    public static final class Clear implements h3.a_2 {
        public final ChatViewModel model;

        public Clear(ChatViewModel model) {
            this.model = model;
        }

        @Override
        public final Object a() {
            this.model.applyUpdate(new ChatViewModel.FieldUpdate("lastMediaResult", null));
            return kotlin.Unit.INSTANCE;
        }
    }
}
