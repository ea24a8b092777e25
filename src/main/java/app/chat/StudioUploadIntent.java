/*
 * A validated pairing of a studio selection with object capabilities: the constructor builds an
 * upload fence and rejects selections that fail its checks. The checks run in order: mode revision
 * present, source thread present, account id rejected by q3.o_2.E0, source driver matching the
 * mode, and the source revision matching capabilities. Equality, hashing and toString cover only
 * selection and capabilities, because the fence is derived from selection.
 */
package app.chat;

public final class StudioUploadIntent {

    public final StudioSelection selection;

    public final StudioObjectCapabilities capabilities;

    public final StudioUploadFence fence;

    public StudioUploadIntent(final StudioSelection selection, final StudioObjectCapabilities capabilities) {
        this.selection = selection;
        this.capabilities = capabilities;
        final Long c = selection.modeRevision;
        if (c != null) {
            final long n = c;
            final String source = selection.sourceThreadId;
            if (source != null) {
                // The fence takes the thread id, the unboxed mode revision, the source thread, the
                // mode and the computer id.
                this.fence = new StudioUploadFence(selection.threadId, n, source, selection.mode, selection.computerId);
                if (!q3.o_2.E0(selection.accountId)) {
                    final String kind = selection.mode;
                    String s;
                    // Mode "code" expects driver "sdk", and any other mode expects "server_work".
                    // For example, mode "chat" with driver "sdk" is rejected at the driver check.
                    if (kind.equals("code")) {
                        s = "sdk";
                    }
                    else {
                        s = "server_work";
                    }
                    if (selection.sourceDriver.equals(s)) {
                        final Long g = selection.sourceModeRevision;
                        // A null source revision skips this comparison; otherwise a capabilities
                        // revision that fails the != test rejects the upload.
                        if (g != null && g != capabilities.sourceModeRevision) {
                            throw new IllegalArgumentException("\u4e0a\u4f20 Source \u7248\u672c\u5df2\u53d8\u5316");
                        }
                        return;
                    }
                    else {
                        throw new IllegalArgumentException("\u4e0a\u4f20\u6765\u6e90\u5c1a\u672a\u786e\u8ba4");
                    }
                }
                else {
                    throw new IllegalArgumentException("\u4e0a\u4f20\u8d26\u53f7\u7f3a\u5931");
                }
            }
            else {
                throw new IllegalStateException("\u4e0a\u4f20 Source \u7f3a\u5931");
            }
        }
        // Reached only when modeRevision is null, since every path inside the block either returns
        // or throws.
        throw new IllegalStateException("\u4e0a\u4f20\u7248\u672c\u7f3a\u5931");
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StudioUploadIntent)) {
            return false;
        }
        final StudioUploadIntent studioUploadIntent;
        return i3.j_2.a(this.selection, (studioUploadIntent = (StudioUploadIntent)o).selection) && i3.j_2.a(this.capabilities, studioUploadIntent.capabilities);
    }

    @Override
    public final int hashCode() {
        return this.selection.hashCode() * 31 + this.capabilities.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StudioUploadIntent(selection=");
        sb.append(this.selection);
        sb.append(", capabilities=");
        sb.append(this.capabilities);
        sb.append(')');
        return sb.toString();
    }
}
