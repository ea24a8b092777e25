package K1;

import app.chat.DpopNonceException;

import java.util.List;

import oauth.CloudTargetBlockedException;

/**
 * Plays the same role for runWebhookPoll, with three saved locals.
 */
public final class ProviderContinuation2 extends a3.c_2 {
    public MediaService L$0;
    public ResolvedMediaProvider L$1;
    public List L$2;

    public int label;
    public Object result;
    public final MediaService owner;

    public ProviderContinuation2(MediaService owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks resumption, so runWebhookPoll picks up from the saved label.
        this.label |= Integer.MIN_VALUE;
        return MediaProtocolCallsKt.runWebhookPoll(owner, null, null, null, this);
    }
}
