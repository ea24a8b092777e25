/*
 * Supplies two composable bodies in one h3.e_2 object, chosen by classId; each takes a G.p_2
 * composer and an integer changed mask and returns Unit. The default body builds a node through
 * the composer and shows a fixed read-only label at size 12. It then passes a new AttachmentPanel
 * with classId 0 for the same attachment to A.t0.c, so that nested body renders the attachment's
 * fileId after an "ID：" prefix. Both bodies use the same guard on the changed mask.
 */
package app.chat;

public final class AttachmentPanel implements h3.e_2 {
   public final int classId;
   public final SourceImageAttachment attachment;

   public AttachmentPanel(SourceImageAttachment attachment, int classId) {
      this.classId = classId;
      this.attachment = attachment;
   }

   @Override
   public final Object e(Object composerArg, Object changedArg) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      SourceImageAttachment attachment = this.attachment;
      switch (this.classId) {
         case 0: {
            G.p_2 composer = (G.p_2)composerArg;
            // The guard looks at the low two bits of changedArg. With changedArg 6, 6 & 3 is 2, so
            // composer.P() runs instead of the content, but only if composer.B() also returns
            // true; with low bits 1 or 3 the content is always emitted.
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               D.v3_2.b(A.m_2.q("ID：", attachment.fileId), null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null,
                  j0.c_2.M(18), 0, false, 0, 0, null, null, composer, 3072, 6, 130038);
            }

            return unit;
         }
         default: {
            G.p_2 composer = (G.p_2)composerArg;
            if ((((Number)changedArg).intValue() & 3) == 2 && composer.B()) {
               composer.P();
            } else {
               S.q_2 modifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.a, 12);
               q.d_2 arrangement = q.l_2.a;
               q.v_2 measurePolicy = q.u_2.a(new q.i_2(4), S.b_2.p, composer, 6);
               // keyHash is read before the node is started and is checked again further down,
               // where it is passed to b.m_2.u when composer.O_3 is set or composer.K() differs
               // from it.
               int keyHash = composer.P;
               G.n0_2 locals = composer.m();
               S.q_2 materialized = S.a_2.d(composer, modifier);
               r0.j_2.B1.getClass();
               r0.n_2 factory = r0.i_2.b;
               composer.Y();
               // composer.O_3 chooses between composer.l(factory) and composer.h0(); the same flag
               // also forces the keyHash update below.
               if (composer.O_3) {
                  composer.l(factory);
               } else {
                  composer.h0();
               }

               G.d_2.T(composer, r0.i_2.e, measurePolicy);
               G.d_2.T(composer, r0.i_2.d, locals);
               r0.h_2 setKeyHash = r0.i_2.f;
               if (composer.O_3 || !i3.j_2.a(composer.K(), keyHash)) {
                  b.m_2.u(keyHash, composer, keyHash, setKeyHash);
               }

               G.d_2.T(composer, r0.i_2.c, materialized);
               long fontSize = j0.c_2.M(12);
               D.v3_2.b("图片附件（原始会话，只读）", null, ((D.Y_2)composer.k(D.a0_2.a)).s, fontSize, null, null, null, 0L, null, null,
                  0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
               // classId 0 sends the nested lambda to the ID text branch; composer.p(true) follows
               // the nested content and pairs with the composer.Y() call above.
               A.t0.c(null, O.f_2.b(-1684702230, new AttachmentPanel(attachment, 0), composer), composer, 48, 1);
               composer.p(true);
            }

            return unit;
         }
      }
   }
}
