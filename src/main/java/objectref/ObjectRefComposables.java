package objectref;

import app.chat.StudioObjectRef;
import app.ui.BoundAction;
import app.ui.Layouts;
import java.util.List;

/** Studio object references of a message: the list with open actions, and their status line. */
public final class ObjectRefComposables {
    /** One row per reference (id and revision), active ones marked; open hands the reference on. */
    public static final void objectRefList(List refs, List activeIds, h3.c_2 onOpen, S.q_2 modifier, G.p_2 composer, int changed, int defaults) {
        composer.W(-1580296520);
        S.q_2 listModifier = (defaults & 8) != 0 ? S.n_2.a : modifier;
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(refs) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(activeIds) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.h(onOpen) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        if ((dirty & 1171) == 1170 && composer.B()) {
            composer.P();
        } else {
            Layouts.column(composer, androidx.compose.foundation.layout.a_2.k(listModifier, 0.0F, 4, 1), 2.0F);
            for (StudioObjectRef ref : (List<StudioObjectRef>) refs) {
                composer.U(-1580289071);
                boolean changedRef = composer.h(onOpen) | composer.f(ref);
                Object remembered = composer.K();
                if (changedRef || remembered == G.l_2.a) {
                    remembered = new BoundAction(onOpen, ref);
                    composer.e0(remembered);
                }
                composer.p(false);
                Layouts.row(composer, androidx.compose.foundation.layout.c_2.a);
                boolean active = activeIds.contains(ref.id);
                D.v3_2.b((active ? "● " : "") + ref.id + " · r" + ref.revision, q.Q_2.a(), active ? ((D.Y_2) composer.k(D.a0_2.a)).a : ((D.Y_2) composer.k(D.a0_2.a)).s, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
                Layouts.button("打开", (h3.a_2) remembered, true, composer);
                composer.p(true);
            }
            composer.p(true);
        }
        composer.t();
    }

    /** How many objects the message references, and the terminal's state. */
    public static final void objectRefStatus(List refs, String terminal, G.p_2 composer, int changed) {
        composer.W(1283516930);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.h(refs) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.f(terminal) ? 32 : 16;
        }
        if ((dirty & 19) == 18 && composer.B()) {
            composer.P();
        } else {
            Layouts.text(refs.size() + " 个对象" + (terminal == null || terminal.length() == 0 ? "" : " · " + terminal), true, composer);
        }
        composer.t();
    }
}
