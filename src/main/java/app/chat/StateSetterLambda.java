/*
 * A one-argument callback that, for most kinds, writes its argument into the ValueState captured
 * at construction and returns Unit. ChatScreenLambda creates kinds 7 to 12 as text-field change
 * handlers and keeps each in the composer, so it keeps writing to the same state. Kinds 1 and 24
 * expect a Boolean. Kind 18 returns a StateDisposable for a dispose scope instead of setting
 * anything. Every other kind, including any value outside 0 to 26, expects a String.
 */
package app.chat;

import app.auth.StateDisposable;
import kotlin.Unit;
import runtime.DisposeScope;
import runtime.ValueState;

public final class StateSetterLambda implements h3.c_2 {
    /**
     * Fixed at construction. It decides only the expected argument type and, for 18, the return
     * value; all String kinds run identical steps.
     */
    public final int kind;
    public final ValueState state;

    public StateSetterLambda(ValueState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object g(Object p0) {
        // Shared return value for every branch except 18.
        Unit done = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // A non-String argument fails at this cast before the state is touched.
                String it = (String)p0;
                i3.j_2.e(it, "it");
                // String branches store the argument as given; every String kind behaves the same
                // way.
                this.state.setValue(it);
                return done;
            }
            case 1: {
                ((Boolean)p0).booleanValue();
                // Boolean branch. The argument must be a non-null Boolean, because it is unboxed
                // before being stored.
                this.state.setValue((Boolean)p0);
                return done;
            }
            case 2: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 3: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 4: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 5: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 6: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 7: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 8: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 9: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 10: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 11: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 12: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 13: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 14: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 15: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 16: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 17: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 18: {
                DisposeScope DisposableEffect = (DisposeScope)p0;
                i3.j_2.e(DisposableEffect, "$this$DisposableEffect");
                // Hands the scope and the captured state to a new StateDisposable and returns that
                // object, so this kind's caller gets something other than Unit.
                return new StateDisposable(DisposableEffect, this.state);
            }
            case 19: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 20: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 21: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 22: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 23: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 24: {
                ((Boolean)p0).booleanValue();
                // Same Boolean handling as kind 1.
                this.state.setValue((Boolean)p0);
                return done;
            }
            case 25: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            case 26: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                this.state.setValue(it);
                return done;
            }
            default: {
                String it = (String)p0;
                i3.j_2.e(it, "it");
                // Any kind without its own case, such as 27 or -1, falls here and acts as a String
                // setter.
                this.state.setValue(it);
                return done;
            }
        }
    }
}
