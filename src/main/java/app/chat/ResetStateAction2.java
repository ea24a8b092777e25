/*
 * A coroutine body that clears the chat screen's state holders when the current session state is
 * no longer available. e builds a fresh instance through l, which shares the same eleven holders,
 * and runs o with Unit. o does nothing when isAvailable() is true.
 */
package app.chat;

public final class ResetStateAction2 extends a3.i_2 implements h3.e_2 {
   public final G.c0_2 sessionState;
   public final G.c0_2 draft;
   public final G.c0_2 attachments;
   public final G.c0_2 sending;
   public final G.c0_2 upload;
   public final G.c0_2 cancelled;
   public final G.c0_2 confirmCancel;
   public final G.c0_2 sessionMessages;
   public final G.c0_2 error;
   public final G.c0_2 loading;
   public final G.c0_2 conversationMenuMessage;

   public ResetStateAction2(G.c0_2 sessionState, G.c0_2 draft, G.c0_2 attachments, G.c0_2 sending, G.c0_2 upload, G.c0_2 cancelled, G.c0_2 confirmCancel, G.c0_2 sessionMessages, G.c0_2 error, G.c0_2 loading, G.c0_2 conversationMenuMessage, kotlin.coroutines.Continuation completion) {
      // The arity passed to the base is 2, matching e's scope and continuation arguments.
      super(2, completion);
      this.sessionState = sessionState;
      this.draft = draft;
      this.attachments = attachments;
      this.sending = sending;
      this.upload = upload;
      this.cancelled = cancelled;
      this.confirmCancel = confirmCancel;
      this.sessionMessages = sessionMessages;
      this.error = error;
      this.loading = loading;
      this.conversationMenuMessage = conversationMenuMessage;
   }

   @Override
   public final Object e(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      ResetStateAction2 action = (ResetStateAction2)this.l((kotlin.coroutines.Continuation)completion, coroutineScope);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      action.o(unit);
      return unit;
   }

   @Override
   public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
      return new ResetStateAction2(
         this.sessionState,
         this.draft,
         this.attachments,
         this.sending,
         this.upload,
         this.cancelled,
         this.confirmCancel,
         this.sessionMessages,
         this.error,
         this.loading,
         this.conversationMenuMessage,
         completion
      );
   }

   @Override
   public final Object o(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // The reset runs only when isAvailable() is false; an available session keeps its draft,
      // attachments and flags.
      if (!((UiState)this.sessionState.getValue()).isAvailable()) {
         // draft, attachments and sessionMessages go through T3.l_2 helpers called with false, not
         // through a plain setValue.
         T3.l_2.e(this.draft, false);
         T3.l_2.g(this.attachments, false);
         // One Boolean.FALSE is shared by every flag holder, error included, so error is cleared
         // to false rather than null; only conversationMenuMessage is set to null.
         Boolean no = Boolean.FALSE;
         this.sending.setValue(no);
         this.upload.setValue(no);
         this.cancelled.setValue(no);
         this.confirmCancel.setValue(no);
         T3.l_2.p(this.sessionMessages, false);
         this.error.setValue(no);
         this.loading.setValue(no);
         this.conversationMenuMessage.setValue(null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
