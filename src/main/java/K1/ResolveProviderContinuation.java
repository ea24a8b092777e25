package K1;

import app.chat.DpopNonceException;

import java.util.List;
import java.util.Map;

import oauth.CloudTargetBlockedException;

/**
 * Holds the state of a suspended generateMedia call. The L$ fields keep its saved locals,
 * label its resume point and result the resumed value.
 */
public final class ResolveProviderContinuation extends a3.c_2 {
    public MediaService L$0;
    public ResolvedMediaProvider L$1;
    public MediaGenerationRequest L$2;
    public Map L$3;
    public List L$4;
    public int label;
    public Object result;
    public final MediaService owner;

    public ResolveProviderContinuation(MediaService owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this object as resuming, so generateMedia
        // continues from the saved state.
        this.label |= Integer.MIN_VALUE;
        return GenerateMediaCoroutineKt.generateMedia(owner, null, null, this);
    }
}
