package app.chat;

/**
 * Label of a file row's draft button: whether the file's current revision is already among the
 * studio drafts decides between adding and the added state (kind 3).
 */
public final class ItemButtonContent implements h3.f_2 {
    public final StudioUiState studio;
    public final int kind;
    public final StudioObject object;

    public ItemButtonContent(StudioUiState studio, int kind, StudioObject object) {
        this.studio = studio;
        this.kind = kind;
        this.object = object;
    }

    @Override
    public final Object d(Object scope, Object arg1, Object arg2) {
        G.p_2 composer = (G.p_2) arg1;
        if ((((Number) arg2).intValue() & 17) == 16 && composer.B()) {
            composer.P();
        } else {
            boolean drafted = this.studio.draftRefs.contains(this.object.toRevisionKey());
            D.v3_2.b(drafted ? "已加入草稿" : this.studio.draftRefs.size() < 16 ? "加入草稿" : "草稿已满", null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
        }
        return kotlin.Unit.INSTANCE;
    }
}
