/*
 * Draws one attachment chip: an outer row that holds a clickable inner row with a file icon, a gap
 * and the attachment name, followed by a remove icon button when onRemove is given. Clicking the
 * inner row runs a DeferredCallAction over onOpen and viewModel with tag 0, and the remove button
 * runs one over onRemove and viewModel with tag 1. Both actions are kept in the composer slot.
 * Each is rebuilt only when its captured values change or the slot still holds G.l_2.a.
 */
package app.chat;

public final class SourceAttachmentContent implements h3.e_2 {
    public final StudioObject attachment;
    public final h3.c_2 onOpen;
    public final h3.c_2 onRemove;
    public final StudioObjectRef viewModel;

    public SourceAttachmentContent(final h3.c_2 onOpen, final StudioObjectRef viewModel, final h3.c_2 onRemove, final StudioObject attachment) {
        this.onOpen = onOpen;
        this.viewModel = viewModel;
        this.onRemove = onRemove;
        this.attachment = attachment;
    }

    @Override
    public final Object e(Object o, Object o1) {
        G.p_2 composer = (G.p_2) o;
        // Only the low two bits of the change value decide whether to skip. A value of 2 with
        // composer.B() true skips to composer.P(), while 0, 1 or 3 always draw.
        if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            S.h_2 centerVertically = S.b_2.m;
            S.n_2 modifier = S.n_2.a;
            q.d_2 start = q.l_2.a;
            q.P_2 outerPolicy = q.O_2.a(start, centerVertically, composer, 48);
            int outerKey = composer.P;
            G.n0_2 outerLocals = composer.m();
            S.q_2 outerModifier = S.a_2.d(composer, modifier);
            r0.j_2.B1.getClass();
            r0.n_2 constructor = r0.i_2.b;
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }

            r0.h_2 setMeasurePolicy = r0.i_2.e;
            G.d_2.T(composer, setMeasurePolicy, outerPolicy);
            r0.h_2 setLocals = r0.i_2.d;
            G.d_2.T(composer, setLocals, outerLocals);
            r0.h_2 setCompoundKey = r0.i_2.f;
            if (composer.O_3 || !i3.j_2.a(composer.K(), outerKey)) {
                b.m_2.u(outerKey, composer, outerKey, setCompoundKey);
            }

            r0.h_2 setModifier = r0.i_2.c;
            G.d_2.T(composer, setModifier, outerModifier);
            composer.U(-196271007);
            h3.c_2 onOpen = this.onOpen;
            // The open action is rebuilt when composer.f reports a change for onOpen or viewModel.
            // Otherwise the instance cached from an earlier pass is reused.
            boolean openChanged = composer.f(onOpen);
            StudioObjectRef viewModel = this.viewModel;
            boolean invalid = openChanged | composer.f(viewModel);
            Object openAction = composer.K();
            G.W_2 empty = G.l_2.a;
            if (invalid || openAction == empty) {
                openAction = new DeferredCallAction(onOpen, viewModel, 0);
                composer.e0(openAction);
            }

            h3.a_2 onClick = (h3.a_2) openAction;
            composer.p(false);
            S.q_2 clickable = androidx.compose.foundation.a_2.e(modifier, false, null, onClick, 7);
            float vertical = 10;
            // The four values 11, 10, 8 and 10 go to this call, with vertical shared by the second
            // and fourth.
            S.q_2 padded = androidx.compose.foundation.layout.a_2.l(clickable, 11, vertical, 8, vertical);
            q.P_2 innerPolicy = q.O_2.a(start, centerVertically, composer, 48);
            int innerKey = composer.P;
            G.n0_2 innerLocals = composer.m();
            S.q_2 innerModifier = S.a_2.d(composer, padded);
            composer.Y();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.h0();
            }

            G.d_2.T(composer, setMeasurePolicy, innerPolicy);
            G.d_2.T(composer, setLocals, innerLocals);
            if (composer.O_3 || !i3.j_2.a(composer.K(), innerKey)) {
                b.m_2.u(innerKey, composer, innerKey, setCompoundKey);
            }

            G.d_2.T(composer, setModifier, innerModifier);
            j0.c_2.c(Icon.File, androidx.compose.foundation.layout.c_2.k(modifier, 17), 0L, composer, 54, 4);
            q.e_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 7));
            StudioObject attachment = this.attachment;
            // This is the fallback label used when attachment is null; otherwise attachment.name
            // is shown as it is.
            String label = "附件";
            if (attachment != null) {
                label = attachment.name;
            }

            long fontSize = j0.c_2.M(12);
            D.v3_2.b(label, androidx.compose.foundation.layout.c_2.p(modifier, 0.0F, 170, 1), 0L, fontSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3120, 3120, 120820);
            composer.p(true);
            composer.U(-196258323);
            h3.c_2 onRemove = this.onRemove;
            // When onRemove is null, neither the remove button nor its cached action is created.
            // The group opened just before still closes at the shared composer.p(false) below.
            if (onRemove != null) {
                Icon close = Icon.Close;
                // This group opens and closes inside the if, so both branches leave the composer
                // calls balanced.
                composer.U(-196256733);
                boolean removeInvalid = composer.f(onRemove) | composer.f(viewModel);
                Object removeAction = composer.K();
                if (removeInvalid || removeAction == empty) {
                    removeAction = new DeferredCallAction(onRemove, viewModel, 1);
                    composer.e0(removeAction);
                }

                h3.a_2 onRemoveClick = (h3.a_2) removeAction;
                composer.p(false);
                k3.a_2.j(close, "移除附件", onRemoveClick, androidx.compose.foundation.layout.c_2.k(modifier, 35), composer, 3126, 0);
            }

            composer.p(false);
            // This call pairs with the outer row's composer.Y(). The inner row's Y() was already
            // paired with the composer.p(true) after the label.
            composer.p(true);
        }

        return kotlin.Unit.INSTANCE;
    }
}
