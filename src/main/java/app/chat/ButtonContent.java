/*
 * Supplies two button bodies, chosen by the int passed to the constructor. Variant 0 shows a
 * single label, and every other value shows the profile name above a username@host:port line. Both
 * bodies skip their work through P() when the flags masked with 17 equal 16 and B() returns true.
 */
package app.chat;

import common.Outlines;

// Content of the save/connect button and of the profile button.
public final class ButtonContent implements h3.f_2 {
    public final SshProfile $target;
    /**
     * Despite its name, this value only selects the branch in d: 0 picks the label body and
     * anything else picks the profile body.
     */
    public final int $$dirty;

    public ButtonContent(SshProfile sshProfile, int i2) {
        this.$$dirty = i2;
        this.$target = sshProfile;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        switch (this.$$dirty) {
            case 0:
                q.Q_2 $this$TextButton = (q.Q_2) obj;
                G.p_2 composer = (G.p_2) obj2;
                int iIntValue = ((Number) obj3).intValue();
                i3.j_2.e($this$TextButton, "$this$TextButton");
                if ((iIntValue & 17) != 16 || !composer.B()) {
                    // A null $target gives the save label and a non-null one gives the connect
                    // label.
                    D.v3_2.b(this.$target == null ? "保存" : "连接", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.P();
                }
                return kotlin.Unit.INSTANCE;
            default:
                q.Q_2 $this$OutlinedButton = (q.Q_2) obj;
                G.p_2 composer2 = (G.p_2) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                i3.j_2.e($this$OutlinedButton, "$this$OutlinedButton");
                if ((iIntValue2 & 17) != 16 || !composer2.B()) {
                    S.n_2 modifier = S.n_2.a;
                    q.v_2 measurePolicy = q.u_2.a(q.l_2.c, S.b_2.p, composer2, 0);
                    int compoundKeyHash = composer2.P;
                    G.n0_2 localMap = composer2.m();
                    S.q_2 materializedModifier = S.a_2.d(composer2, modifier);
                    r0.j_2.B1.getClass();
                    r0.n_2 nodeFactory = r0.i_2.b;
                    // A layout node is opened here and closed by p(true) after both texts. When
                    // O_3 is set the node is created from nodeFactory, otherwise h0() reuses the
                    // current one, and the T calls that follow push the measure policy, the local
                    // map and the modifier into it.
                    composer2.Y();
                    if (composer2.O_3) {
                        composer2.l(nodeFactory);
                    } else {
                        composer2.h0();
                    }
                    G.d_2.T(composer2, r0.i_2.e, measurePolicy);
                    G.d_2.T(composer2, r0.i_2.d, localMap);
                    r0.h_2 setKeyHash = r0.i_2.f;
                    // The key hash is written only on insertion or when the slot from K() differs
                    // from compoundKeyHash, so later passes with the same hash skip the update.
                    if (composer2.O_3 || !i3.j_2.a(composer2.K(), Integer.valueOf(compoundKeyHash))) {
                        Outlines.updateCompositeKeyHash(compoundKeyHash, composer2, compoundKeyHash, setKeyHash);
                    }
                    G.d_2.T(composer2, r0.i_2.c, materializedModifier);
                    // This branch dereferences $target, so any non-zero variant must be built with
                    // a non-null profile.
                    SshProfile sshProfile = this.$target;
                    D.v3_2.b(sshProfile.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    // The second line is username@host:port; for example, user dev, host box and
                    // port 22 render as dev@box:22. It is styled with the o field of the value
                    // read through composer2.k.
                    D.v3_2.b(sshProfile.username + "@" + sshProfile.host + ":" + sshProfile.port, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer2.k(D.C3_2.a)).o, composer2, 0, 0, 65534);
                    composer2.p(true);
                } else {
                    composer2.P();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
