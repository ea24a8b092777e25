/*
 * Holds the suspended state of ChatViewModel.fetchSnapshot, with the saved fields keeping values
 * across a suspension. o stores the result, sets the sign bit of flags, then re-enters
 * fetchSnapshot with null arguments and this continuation.
 */
package app.chat;

public final class YieldContinuation extends a3.c_2 {
   public ChatViewModel savedViewModel;
   public Conversation savedRequest;
   public ActionScope savedScope;
   public kotlinx.serialization.json.JsonObject savedJson;
   public long savedLong;
   public Object result;
   public int flags;
   public final ChatViewModel viewModel;

   public YieldContinuation(ChatViewModel viewModel, kotlin.coroutines.Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object o(Object result) {
      this.result = result;
      this.flags |= Integer.MIN_VALUE;
      return this.viewModel.fetchSnapshot(null, null, this);
   }
}
