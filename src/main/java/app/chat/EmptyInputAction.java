/*
 * A suspend lambda over an ActionScope that always fails. e creates a fresh instance through l and
 * runs o. o rethrows a failure already held in the result, or else throws IllegalStateException
 * asking the user to enter a message or add an attachment.
 */
package app.chat;

public final class EmptyInputAction extends a3.i_2 implements h3.e_2 {

   public EmptyInputAction(int arity, kotlin.coroutines.Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object e(Object scope, Object completion) {
      ActionScope sendScope = (ActionScope)scope;
      ((EmptyInputAction)this.l((kotlin.coroutines.Continuation)completion, sendScope)).o(kotlin.Unit.INSTANCE);
      throw null;
   }

   @Override
   public final kotlin.coroutines.Continuation l(kotlin.coroutines.Continuation completion, Object value) {
      return new EmptyInputAction(2, completion);
   }

   @Override
   public final Object o(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      throw new IllegalStateException("请输入消息或添加附件");
   }
}
