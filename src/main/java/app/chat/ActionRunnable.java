/*
 * A no-argument callback that passes ten shared state holders, plus a target and a value, to one
 * of two form-populating helpers. The constructor used fixes which helper runs. Kind 0 sends a
 * DeviceModelProvider target and a G.c0_2 value to ProviderSupport.populateForm. Kind 1 sends a
 * ModelInfo target and an ArrayList value to SharedHelpers.populateFormState. Either way a()
 * returns Unit.
 */
package app.chat;

import K1.ModelInfo;
import helpers.SharedHelpers;
import java.util.ArrayList;

public final class ActionRunnable implements h3.a_2 {

    /**
     * Set to 0 by the provider constructor and 1 by the model constructor; a() treats any value
     * other than 0 as kind 1.
     */
    public final int kind;

    public final Object target;

    public final G.c0_2 firstState;

    public final G.c0_2 secondState;

    public final G.c0_2 thirdState;

    public final G.c0_2 fourthState;

    public final G.c0_2 fifthState;

    public final G.c0_2 sixthState;

    public final G.c0_2 seventhState;

    public final G.c0_2 eighthState;

    public final G.c0_2 ninthState;

    public final G.c0_2 tenthState;

    /**
     * Typed as Object so both kinds can share the field; a() casts it back to G.c0_2 for kind 0
     * and to ArrayList for kind 1.
     */
    public final Object value;

    /**
     * Kind 0: target is the provider, and value is one more state holder, passed after tenthState
     * as the eleventh state argument.
     */
    public ActionRunnable(G.c0_2 firstState, G.c0_2 secondState, G.c0_2 thirdState, G.c0_2 fourthState, G.c0_2 fifthState, G.c0_2 sixthState, G.c0_2 seventhState, G.c0_2 eighthState, G.c0_2 ninthState, G.c0_2 tenthState, G.c0_2 value, DeviceModelProvider target) {
        this.kind = 0;
        this.target = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.value = value;
    }

    /**
     * Kind 1: target is the model, and value is a list passed through to populateFormState.
     */
    public ActionRunnable(G.c0_2 firstState, G.c0_2 secondState, G.c0_2 thirdState, G.c0_2 fourthState, G.c0_2 fifthState, G.c0_2 sixthState, G.c0_2 seventhState, G.c0_2 eighthState, G.c0_2 ninthState, G.c0_2 tenthState, ModelInfo target, ArrayList value) {
        this.kind = 1;
        this.target = target;
        this.value = value;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
    }

    @Override
    public final Object a() {
        // The casts below match only because each constructor sets kind together with the runtime
        // types of target and value, and all three fields are final.
        switch (this.kind) {
            case 0:
                ProviderSupport.populateForm(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, (G.c0_2) this.value, (DeviceModelProvider) this.target);
                // Both branches return Unit, so whatever the helper produces is not handed back to
                // the caller.
                return kotlin.Unit.INSTANCE;
            default:
                SharedHelpers.populateFormState(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.eighthState, this.ninthState, this.tenthState, (ModelInfo) this.target, (ArrayList) this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
