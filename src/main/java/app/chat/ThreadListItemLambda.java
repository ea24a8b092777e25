/*
 * Composes one PendingQuestion row of a lazy list. It reads the question at index from the
 * captured list, looks up its stored response in state.questionResponses by id, and passes both to
 * QuestionComposables.questionCard together with three callbacks. Each callback is kept in a
 * composer slot and is rebuilt when the checks on scope or question report true or the slot holds
 * G.l_2.a.
 */
package app.chat;

import java.util.List;

import question.QuestionComposables;

public final class ThreadListItemLambda extends i3.k_2 implements h3.g_2 {

    public final List $items;

    public final UiState $state;

    public final OriaUiActions $scope;

    public ThreadListItemLambda(List list, UiState state, OriaUiActions hub) {
        super(4);
        this.$items = list;
        this.$state = state;
        this.$scope = hub;
    }

    @Override
    public final Object k(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        r.c_2 items = (r.c_2) scopeArg;
        int index = ((Number) indexArg).intValue();
        G.p_2 composer = (G.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int flags = changed;
        // Caller bits are kept as given; an empty mask 6 is filled with 4 or 2 from
        // composer.f(items), and an empty mask 0x30 with 32 or 16 from composer.d(index). The skip
        // test keeps bits 128, 16, 2 and 1, so changed 128 with both checks false gives 146 and
        // composer.B() decides, while changed 0 gives 18 and never skips.
        if ((changed & 6) == 0) {
            flags |= composer.f(items) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.d(index) ? 32 : 16;
        }
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((flags & 0x93) == 146 && composer.B()) {
            composer.P();
            return kotlin.Unit.INSTANCE;
        }
        PendingQuestion question = (PendingQuestion) this.$items.get(index);
        composer.U(1378471745);
        // A question with no stored response passes null as the response.
        String stringOrNull = (String) this.$state.questionResponses.get(question.getId());
        composer.U(-371173277);
        OriaUiActions scope = this.$scope;
        boolean changedScope = composer.f(scope) | composer.h(question);
        Object rememberedValue = composer.K();
        G.W_2 empty = G.l_2.a;
        if (changedScope || rememberedValue == empty) {
            // DeferredCallback variants 0 and 1 become questionCard's two h3.a_2 arguments, and
            // ToolResultForwarder becomes its h3.c_2 argument; all three share the same rebuild
            // condition.
            rememberedValue = new DeferredCallback(scope, question, 0);
            composer.e0(rememberedValue);
        }
        h3.a_2 onFirstMessage = (h3.a_2) rememberedValue;
        composer.p(false);
        composer.U(-371172159);
        boolean changedScope2 = composer.f(scope) | composer.h(question);
        Object rememberedValue2 = composer.K();
        if (changedScope2 || rememberedValue2 == empty) {
            rememberedValue2 = new DeferredCallback(scope, question, 1);
            composer.e0(rememberedValue2);
        }
        h3.a_2 onSubmit = (h3.a_2) rememberedValue2;
        composer.p(false);
        composer.U(-371171105);
        boolean changedScope3 = composer.f(scope) | composer.h(question);
        Object rememberedValue3 = composer.K();
        if (changedScope3 || rememberedValue3 == empty) {
            rememberedValue3 = new ToolResultForwarder(scope, question);
            composer.e0(rememberedValue3);
        }
        h3.c_2 onChange = (h3.c_2) rememberedValue3;
        composer.p(false);
        QuestionComposables.questionCard(question, stringOrNull, onFirstMessage, onSubmit, onChange, composer, 0);
        composer.p(false);
        return kotlin.Unit.INSTANCE;
    }
}
