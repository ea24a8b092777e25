/*
 * Callback that draws either a pending-question card or the studio screen with the stored actions
 * and changed value. It uses the composer passed as its first argument.
 */
package app.chat;

public final class ScreenContentLambda implements h3.e_2 {
    public final int kind;
    public final Object model;
    public final h3.a_2 primaryAction;
    public final h3.a_2 secondaryAction;
    public final h3.c_2 selectAction;
    public final Object detail;
    public final int changed;

    /**
     * This is the kind 0 form: model is a PendingQuestion and detail is a String, the types
     * PendingQuestionCard expects.
     */
    public ScreenContentLambda(PendingQuestion model, String detail, h3.a_2 primaryAction, h3.a_2 secondaryAction, h3.c_2 selectAction, int changed) {
        this.kind = 0;
        this.model = model;
        this.detail = detail;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selectAction = selectAction;
        this.changed = changed;
    }

    /**
     * This is the kind 1 form: detail holds an h3.e_2 callback instead of a String. Kind is fixed
     * by the same constructor that types model and detail, so the casts in e always match.
     */
    public ScreenContentLambda(StudioUiState model, h3.a_2 primaryAction, h3.a_2 secondaryAction, h3.c_2 selectAction, h3.e_2 detail, int changed) {
        this.kind = 1;
        this.model = model;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.selectAction = selectAction;
        this.detail = detail;
        this.changed = changed;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // On both paths changed | 1 goes through G.d_2.X.
        switch (this.kind) {
            case 0:
                app.question.QuestionCards.PendingQuestionCard((PendingQuestion) this.model, (String) this.detail, this.primaryAction, this.secondaryAction, this.selectAction, (G.p_2) obj, G.d_2.X(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                app.session.SyncUtils.StudioScreen((StudioUiState) this.model, this.primaryAction, this.secondaryAction, this.selectAction, (h3.e_2) this.detail, (G.p_2) obj, G.d_2.X(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
