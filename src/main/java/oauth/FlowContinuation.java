/*
 * Holds the fields used to resume OAuthClient.executeTokenRequest. o records the resumed result
 * and calls that method again, passing null arguments and this object; owner is the client given
 * at construction.
 */
package oauth;

public final class FlowContinuation extends a3.c_2 {
    public String state;
    public String nonce;
    public String deviceId;
    public okhttp3.Request.Builder mode;
    public okhttp3.HttpUrl pkce;
    public byte[] payload;
    public OAuthClient session;
    public int resultCode;
    public Object result;
    public int label;
    public final OAuthClient owner;

    public FlowContinuation(OAuthClient client, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = client;
    }

    @Override
    public final Object o(Object result) {
        this.result = result;
        // Integer.MIN_VALUE sets only the sign bit, leaving the low bits of label unchanged when
        // executeTokenRequest is re-entered.
        this.label |= Integer.MIN_VALUE;
        return OAuthClient.executeTokenRequest(owner, null, null, null, null, null, this);
    }
}
