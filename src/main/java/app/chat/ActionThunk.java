/*
 * Packs one of two argument sets into a no-argument callback, so that a form-population routine
 * can run later with the captured values. The constructor used fixes variant, and invoke switches
 * on it. Variant 0 forwards eleven values to ProviderSupport.populateForm. Variant 1 forwards ten
 * states plus a list to SharedHelpers.populateFormState. Every invoke returns Unit.INSTANCE, and
 * because all fields are final, repeated calls pass the same values.
 */
package app.chat;

import helpers.SharedHelpers;
import h3.Function0;
import java.util.ArrayList;
import kotlin.Unit;
import runtime.MutableState;

public final class ActionThunk implements Function0 {

    /**
     * Set only by the constructors, to 0 or 1; invoke treats any value other than 0 as the list
     * variant.
     */
    public final int variant;

    public final G.c0_2 stepOne;

    /**
     * Its runtime type depends on variant: the eleventh value for variant 0, the ArrayList for
     * variant 1, so invoke casts it according to variant.
     */
    public final Object payload;

    public final G.c0_2 stepTwo;

    public final G.c0_2 stepThree;

    public final G.c0_2 stepFour;

    public final G.c0_2 stepFive;

    public final G.c0_2 stepSix;

    public final G.c0_2 stepSeven;

    public final G.c0_2 stepEight;

    public final G.c0_2 stepNine;

    public final G.c0_2 stepTen;

    /**
     * Variant 0 keeps its eleventh state in payload, and invoke casts it back to G.c0_2.
     */
    public ActionThunk(G.c0_2 expiryText, G.c0_2 feedId, G.c0_2 storeId, G.c0_2 state, G.c0_2 storeId1, G.c0_2 feedId1, G.c0_2 confirmUpdate, G.c0_2 state2, G.c0_2 addFeed, G.c0_2 storeId2, G.c0_2 storeId3) {
        this.variant = 0;
        this.stepOne = expiryText;
        this.stepTwo = feedId;
        this.stepThree = storeId;
        this.stepFour = state;
        this.stepFive = storeId1;
        this.stepSix = feedId1;
        this.stepSeven = confirmUpdate;
        this.stepEight = state2;
        this.stepNine = addFeed;
        this.stepTen = storeId2;
        this.payload = storeId3;
    }

    /**
     * Variant 1 puts the list in payload and fills stepOne through stepTen with the ten states in
     * parameter order.
     */
    public ActionThunk(ArrayList renderResult, MutableState nodeType, MutableState key, MutableState identityText, MutableState attributeChecks, MutableState heraSyncStatus, MutableState selectedProviderId, MutableState provider, MutableState exists, MutableState fallbackModelText, MutableState selectedModelDescription) {
        this.variant = 1;
        this.payload = renderResult;
        this.stepOne = nodeType;
        this.stepTwo = key;
        this.stepThree = identityText;
        this.stepFour = attributeChecks;
        this.stepFive = heraSyncStatus;
        this.stepSix = selectedProviderId;
        this.stepSeven = provider;
        this.stepEight = exists;
        this.stepNine = fallbackModelText;
        this.stepTen = selectedModelDescription;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The trailing null fills a final parameter that this thunk does not capture.
                ProviderSupport.populateForm(this.stepOne, this.stepTwo, this.stepThree, this.stepFour, this.stepFive, this.stepSix, this.stepSeven, this.stepEight, this.stepNine, this.stepTen, (G.c0_2) this.payload, null);
                return Unit.INSTANCE;
            default:
                ArrayList renderResult = (ArrayList) this.payload;
                G.c0_2 selectedProviderId = this.stepSeven;
                G.c0_2 exists = this.stepEight;
                G.c0_2 fallbackModelText = this.stepNine;
                G.c0_2 selectedModelDescription = this.stepTen;
                // The argument order differs from variant 0: here null comes before the list, and
                // the list is passed last.
                SharedHelpers.populateFormState(this.stepOne, this.stepTwo, this.stepThree, this.stepFour, this.stepFive, this.stepSix, selectedProviderId, exists, fallbackModelText, selectedModelDescription, null, renderResult);
                return Unit.INSTANCE;
        }
    }
}
