/*
 * A completion callback that removes the entry's id from the view model's expandedSet and returns
 * Unit. Both classId branches do the same, and the Throwable cause, which may be null, does not
 * change the result.
 */
package app.chat;

public final class RemoveEntryCallback implements h3.c_2 {
   public final int classId;
   public final ChatViewModel viewModel;
   public final PendingQuestion entry;

   public RemoveEntryCallback(ChatViewModel viewModel, PendingQuestion entry, int classId) {
      this.classId = classId;
      this.viewModel = viewModel;
      this.entry = entry;
   }

   @Override
   public final Object g(Object cause) {
      int id = this.classId;
      Throwable error = (Throwable)cause;
      switch (id) {
         case 0:
            this.viewModel.expandedSet.remove(this.entry.getId());
            return kotlin.Unit.INSTANCE;
         default:
            this.viewModel.expandedSet.remove(this.entry.getId());
            return kotlin.Unit.INSTANCE;
      }
   }
}
