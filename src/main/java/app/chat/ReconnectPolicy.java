/*
 * Implements g as three unrelated callbacks, picked by the kind fixed at construction. With kind
 * 0, a JSON event goes into a ChatViewModel's eventSink, but only while the view model's cancel
 * counter still equals the captured value; a failed send leads to cancelPendingJob and then
 * scheduleRefresh. With kind 1, a UiState is rebuilt so that the matching entries in its studio
 * uploads are replaced. Any other kind draws one of nineteen Icon shapes, laid out on a 24-unit
 * grid, through IconStrokes helpers and b0.d_2 calls.
 */
package app.chat;

import icons.IconStrokes;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One class serves three unrelated callbacks, chosen by kind. Kind 0 holds a ChatViewModel and the
 * cancel counter value it was created under. Kind 1 holds a StudioTransfer and a long to write
 * into the matching upload. Any other kind holds an Icon and passes value through to every
 * draw call.
 */
public final class ReconnectPolicy implements h3.c_2, StudioCallback {
    /**
     * Only 0 and 1 have their own branch in g; every other int, negative values included, falls to
     * the icon-drawing branch.
     */
    public final int kind;
    /**
     * Its runtime type must fit kind: ChatViewModel for 0, StudioTransfer for 1, Icon otherwise. g
     * casts it without checking, so a mismatch throws ClassCastException on the first call.
     */
    public final Object target;
    /**
     * For kind 0 it is compared with cancelCounter. For kind 1 it is the second argument to
     * StudioTransfer.copy. For icons it is the second argument of every drawing call.
     */
    public final long value;

    /**
     * Parameters come as kind, value, target, which is not the order the fields are declared in;
     * all fields are final, so a policy cannot be repointed once built.
     */
    public ReconnectPolicy(int kind, long value, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * p must also fit kind: a JsonObject for 0, a UiState for 1, a b0.d_2 scope otherwise. Kind 0
     * and the icon branch return kotlin.Unit.INSTANCE, while kind 1 returns the rebuilt UiState.
     */
    @Override
    public final Object g(Object p) {
        switch (this.kind) {
            case 0: {
                kotlinx.serialization.json.JsonObject event = (kotlinx.serialization.json.JsonObject) p;
                i3.j_2.e(event, "event");
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                // expected is the counter value captured when this callback was built. If it was
                // built with 5 and cancelCounter has since moved to 6, the condition below is
                // false, so the event is dropped with nothing sent or refreshed.
                long expected = this.value;
                if (chatViewModel.cancelCounter.get() == expected && !chatViewModel.isApiOnly()) {
                    // The frame pairs the sequence value read now, not at construction, with the
                    // captured counter value and the event.
                    IncomingFrame frame = new IncomingFrame(chatViewModel.sequence.get(), expected, event);
                    kotlinx.coroutines.channels.Channel channel = chatViewModel.eventSink;
                    Object sent = kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(channel, frame);
                    Object outcome;
                    // Any result other than kotlinx.coroutines.channels.ChannelResult.Failed counts as delivered. trySendBlocking makes
                    // Only a v3.k_2 result falls through to the second attempt through t3.x_2.A.
                    if (!(sent instanceof kotlinx.coroutines.channels.ChannelResult.Failed)) {
                        // Any non-failed result is normalised to Unit, so the check below can only
                        // match the original Failed object.
                        outcome = kotlin.Unit.INSTANCE;
                    } else {
                        outcome = sent;
                    }
                    // Only if the second attempt also ends in kotlinx.coroutines.channels.ChannelResult.Failed does this call apiClient3.cancelPendingJob()
                    // and then schedule a refresh under the same captured counter value.
                    if (outcome instanceof kotlinx.coroutines.channels.ChannelResult.Failed) {
                        // Cancelling happens before scheduling, and the refresh gets the captured
                        // expected value rather than a fresh read of cancelCounter.
                        chatViewModel.apiClient3.cancelPendingJob();
                        chatViewModel.scheduleRefresh(expected);
                    }
                }
                // Unit is returned on every path, whether stale, api-only, delivered or failed, so
                // a caller cannot tell from the result whether the event got through.
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // The kind-1 branch only reads uiState; the changed uploads reach the caller
                // through the returned copy.
                UiState uiState = (UiState) p;
                StudioUiState studioUiState = uiState.studio;
                Iterable iterable = studioUiState.uploads;
                // A new list is filled rather than editing studioUiState.uploads in place, and
                // entries keep their order; an empty uploads gives an empty list.
                ArrayList arrayList = new ArrayList<>(V2.n_2.l0(iterable, 10));
                for (StudioTransfer download : (Iterable<StudioTransfer>) iterable) {
                    // Matching calls equals on each entry's id against the target's id, so every
                    // matching entry is replaced, not just the first. With no match, the list
                    // holds the same entries as before.
                    if (download.id.equals(((StudioTransfer) this.target).id)) {
                        download = StudioTransfer.copy(download, this.value, false, 27);
                    }
                    arrayList.add(download);
                }

                // Only the studio argument carries new data: a StudioUiState.copy whose third
                // argument is arrayList. All other arguments are fixed nulls, falses, zero and
                // trailing integers passed as written.
                return UiState.copy(uiState, null, null, null, false, false, false, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, false, null, null, null, null, null, null, null,
                    null, null, null, null, false, null, null,
                    StudioUiState.copy(studioUiState, null, null, arrayList, false, false, null, null, false, null, false, null, null, null,
                    null, false, null, 0L, false, false, null, 2097143), null, null, null, null, null, null,
                    null, null, null, null, false, false, null, null, false, false, null, false, null, null,
                    null, null, false, null, null, null, false, null, -1, -9);
            }

            default: {
                b0.d_2 scope = (b0.d_2) p;
                i3.j_2.e(scope, "$this$Canvas");
                // Icons are drawn on a 24-unit grid scaled to the canvas.
                float scale = Y.f_2.d(scope.d()) / 24.0f;
                // For example, if Y.f_2.d returns 48, scale is 48 / 24 = 2.0 and strokeWidth is
                // 3.4.
                float strokeWidth = scale * 1.7f;

                // Shapes are picked by Icon ordinal, so reordering that enum changes which
                // icon is drawn. Ordinals above 18 throw.
                switch (((Icon) this.target).ordinal()) {
                    case 0: {
                        // b0.d_2 calls get coordinates already multiplied by scale, while
                        // IconStrokes gets raw grid coordinates plus scale. Here the box starts at
                        // grid (3,4), is 18 by 16 so it reaches (21,20), and has corner 2.
                        long topLeft = w1.C_2.i(3 * scale, 4 * scale);
                        long size = T3.d_2.b(18 * scale, 16 * scale);
                        float corner = 2 * scale;
                        long radius = k3.a_2.b(corner, corner);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.Q(scope, this.value, topLeft, size, radius, stroke, 224);
                        // drawLine takes scale before strokeWidth, while drawPolyline takes
                        // strokeWidth before scale. Both are floats, so swapping them compiles.
                        // This line at x=9 runs from y=4 to y=20, the box's top and bottom edges.
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 9.0f, 4.0f, 9.0f, 20.0f);
                        break;
                    }
                    case 1: {
                        // The second point list starts and ends at (9,13). The line (16,3)-(20,7)
                        // lies parallel to its (18,1)-(22,5) edge.
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(5.0f, 13.0f), new kotlin.Pair(5.0f, 20.0f),
                            new kotlin.Pair(19.0f, 20.0f), new kotlin.Pair(19.0f, 14.0f)}), false);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(9.0f, 13.0f), new kotlin.Pair(10.0f, 9.0f),
                            new kotlin.Pair(18.0f, 1.0f), new kotlin.Pair(22.0f, 5.0f), new kotlin.Pair(14.0f, 13.0f),
                            new kotlin.Pair(9.0f, 13.0f)}), false);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 16.0f, 3.0f, 20.0f, 7.0f);
                        break;
                    }
                    case 2: {
                        // One offset of 10.5 serves as both x and y of the centre. The line starts
                        // at (15.5,15.5), outside the 6.5-unit P call, and ends at (21,21).
                        float centerOffset = scale * 10.5f;
                        long center = w1.C_2.i(centerOffset, centerOffset);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.P(scope, this.value, 6.5f * scale, center, stroke, 104);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 15.5f, 15.5f, 21.0f, 21.0f);
                        break;
                    }
                    case 3: {
                        // middle stays in grid units because the ray ends below go to drawLine,
                        // which takes raw coordinates; centerOffset is its scaled form for the two
                        // P calls.
                        float middle = 12;
                        float centerOffset = middle * scale;
                        long center = w1.C_2.i(centerOffset, centerOffset);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.P(scope, this.value, 7.5f * scale, center, stroke, 104);
                        b0.d_2.P(scope, this.value, 2.8f * scale, w1.C_2.i(centerOffset, centerOffset),
                            new b0.h_2(strokeWidth, 0.0f, 0, 0, 30), 104);
                        // Four angles, each mirrored, give eight segments from radius 8 to 10.5.
                        // At 0 degrees, cos 1 and sin 0 give (20,12)-(22.5,12) and
                        // (4,12)-(1.5,12).
                        for (Number angle : (List<Number>) V2.m_2.g0(new Float[]{0.0f, 45.0f, 90.0f, 135.0f})) {
                            double radians = Math.toRadians(angle.floatValue());
                            float cos = (float) Math.cos(radians);
                            float sin = (float) Math.sin(radians);
                            float innerX = cos * 8.0f;
                            float innerY = sin * 8.0f;
                            float outerX = cos * 10.5f;
                            float outerY = sin * 10.5f;
                            IconStrokes.drawLine(scope, this.value, scale, strokeWidth,
                                middle + innerX, middle + innerY, middle + outerX, middle + outerY);
                            IconStrokes.drawLine(scope, this.value, scale, strokeWidth,
                                middle - innerX, middle - innerY, middle - outerX, middle - outerY);
                        }
                        break;
                    }
                    case 4: {
                        // A single V whose lowest point is (12,15).
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(7.0f, 10.0f), new kotlin.Pair(12.0f, 15.0f),
                            new kotlin.Pair(17.0f, 10.0f)}), false);
                        break;
                    }
                    case 5: {
                        // Two lines crossing at (12,12), each 14 units long.
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 12.0f, 5.0f, 12.0f, 19.0f);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 5.0f, 12.0f, 19.0f, 12.0f);
                        break;
                    }
                    case 6: {
                        // The line's top end (12,5) is also the middle point of the V that
                        // follows.
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 12.0f, 19.0f, 12.0f, 5.0f);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(6.0f, 11.0f), new kotlin.Pair(12.0f, 5.0f),
                            new kotlin.Pair(18.0f, 11.0f)}), false);
                        break;
                    }
                    case 7: {
                        // Three P calls at x=12 and y=5, 12 and 19, each 1.2 grid units. null
                        // stands where other cases pass a b0.h_2 stroke.
                        Iterator iterator = V2.m_2.g0(new Float[]{5.0f, 12.0f, 19.0f}).iterator();
                        while (iterator.hasNext()) {
                            b0.d_2.P(scope, this.value, scale * 1.2f,
                                w1.C_2.i(12 * scale, ((Number) iterator.next()).floatValue() * scale),
                                null, 120);
                        }
                        break;
                    }
                    case 8: {
                        // corner here only sets the (4,4) top-left; the radius is scale, one grid
                        // unit. The 16 by 12 box ends at y=16, where both slanted lines start, and
                        // they end on the y=20 line spanning 2 to 22.
                        float corner = 4 * scale;
                        long topLeft = w1.C_2.i(corner, corner);
                        long size = T3.d_2.b(16 * scale, 12 * scale);
                        long radius = k3.a_2.b(scale, scale);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.Q(scope, this.value, topLeft, size, radius, stroke, 224);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 2.0f, 20.0f, 22.0f, 20.0f);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 9.0f, 16.0f, 8.0f, 20.0f);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 15.0f, 16.0f, 16.0f, 20.0f);
                        break;
                    }
                    case 9: {
                        // The two diagonals cross at (12,12).
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 6.0f, 6.0f, 18.0f, 18.0f);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 18.0f, 6.0f, 6.0f, 18.0f);
                        break;
                    }
                    case 10: {
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(5.0f, 12.0f), new kotlin.Pair(10.0f, 17.0f),
                            new kotlin.Pair(20.0f, 7.0f)}), false);
                        break;
                    }
                    case 11: {
                        // This is the only drawPolyline call here with true as its last argument.
                        // The next list retraces the (14,3) to (19,8) corner through (14,8).
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(6.0f, 3.0f), new kotlin.Pair(14.0f, 3.0f),
                            new kotlin.Pair(19.0f, 8.0f), new kotlin.Pair(19.0f, 21.0f), new kotlin.Pair(6.0f, 21.0f)}), true);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(14.0f, 3.0f), new kotlin.Pair(14.0f, 8.0f),
                            new kotlin.Pair(19.0f, 8.0f)}), false);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 9.0f, 13.0f, 16.0f, 13.0f);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 9.0f, 17.0f, 15.0f, 17.0f);
                        break;
                    }
                    case 12: {
                        // Same box as case 0, spanning (3,4) to (21,20).
                        long topLeft = w1.C_2.i(3 * scale, 4 * scale);
                        long size = T3.d_2.b(18 * scale, 16 * scale);
                        float corner = 2 * scale;
                        long radius = k3.a_2.b(corner, corner);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.Q(scope, this.value, topLeft, size, radius, stroke, 224);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(7.0f, 9.0f), new kotlin.Pair(10.0f, 12.0f),
                            new kotlin.Pair(7.0f, 15.0f)}), false);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 13.0f, 15.0f, 17.0f, 15.0f);
                        break;
                    }
                    case 13: {
                        // Nine points that start and end at (5,17), followed by a separate line
                        // under them at y=21.
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(5.0f, 17.0f), new kotlin.Pair(7.0f, 14.0f),
                            new kotlin.Pair(7.0f, 8.0f), new kotlin.Pair(9.0f, 5.0f), new kotlin.Pair(15.0f, 5.0f),
                            new kotlin.Pair(17.0f, 8.0f), new kotlin.Pair(17.0f, 14.0f), new kotlin.Pair(19.0f, 17.0f),
                            new kotlin.Pair(5.0f, 17.0f)}), false);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 10.0f, 21.0f, 14.0f, 21.0f);
                        break;
                    }
                    case 14: {
                        // The P call has size 8.3 around (12,12). The U box starts at 3.7 with
                        // side 16.6, so 3.7 + 16.6 / 2 = 12 centres it on the same point and its
                        // side is twice 8.3. U gets null where case 17 passes a stroke.
                        float centerOffset = 12 * scale;
                        long center = w1.C_2.i(centerOffset, centerOffset);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.P(scope, this.value, 8.3f * scale, center, stroke, 104);
                        float arcOffset = scale * 3.7f;
                        long topLeft = w1.C_2.i(arcOffset, arcOffset);
                        float arcSize = scale * 16.6f;
                        b0.d_2.U(scope, this.value, 90.0f, 180.0f, true, topLeft, T3.d_2.b(arcSize, arcSize),
                            null, 960);
                        break;
                    }
                    case 15: {
                        // The open frame's ends at (10,4) and (10,20) line up with the line
                        // starting at x=10, and the V ends at that line's far end (21,12).
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(10.0f, 4.0f), new kotlin.Pair(5.0f, 4.0f),
                            new kotlin.Pair(5.0f, 20.0f), new kotlin.Pair(10.0f, 20.0f)}), false);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 10.0f, 12.0f, 21.0f, 12.0f);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(17.0f, 8.0f), new kotlin.Pair(21.0f, 12.0f),
                            new kotlin.Pair(17.0f, 16.0f)}), false);
                        break;
                    }
                    case 16: {
                        // The V's apex (5,12) is the line's left end.
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 5.0f, 12.0f, 20.0f, 12.0f);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(11.0f, 6.0f), new kotlin.Pair(5.0f, 12.0f),
                            new kotlin.Pair(11.0f, 18.0f)}), false);
                        break;
                    }
                    case 17: {
                        // The box spans grid 4 to 20 on both axes, centred on 12. U gets 35, 285,
                        // false and a stroke here, unlike the null in case 14.
                        float arcOffset = 4 * scale;
                        long topLeft = w1.C_2.i(arcOffset, arcOffset);
                        float arcSize = 16 * scale;
                        long size = T3.d_2.b(arcSize, arcSize);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.U(scope, this.value, 35.0f, 285.0f, false, topLeft, size, stroke, 832);
                        IconStrokes.drawPolyline(scope, this.value, strokeWidth, scale,
                            V2.m_2.g0(new kotlin.Pair[]{new kotlin.Pair(18.0f, 3.0f), new kotlin.Pair(19.0f, 8.0f),
                            new kotlin.Pair(14.0f, 8.0f)}), false);
                        break;
                    }
                    case 18: {
                        // Both boxes are 10 by 7 with corner 3.5, half the height. The first spans
                        // (3,6) to (13,13) and the second (11,11) to (21,18); the line from (9,10)
                        // to (15,14) runs from inside the first to inside the second.
                        long topLeft = w1.C_2.i(3 * scale, 6 * scale);
                        float width = 10 * scale;
                        float height = 7 * scale;
                        long size = T3.d_2.b(width, height);
                        float corner = scale * 3.5f;
                        b0.d_2.Q(scope, this.value, topLeft, size, k3.a_2.b(corner, corner),
                            new b0.h_2(strokeWidth, 0.0f, 0, 0, 30), 224);
                        float secondOffset = 11 * scale;
                        long secondTopLeft = w1.C_2.i(secondOffset, secondOffset);
                        long secondSize = T3.d_2.b(width, height);
                        long secondRadius = k3.a_2.b(corner, corner);
                        b0.h_2 stroke = new b0.h_2(strokeWidth, 0.0f, 0, 0, 30);
                        b0.d_2.Q(scope, this.value, secondTopLeft, secondSize, secondRadius, stroke, 224);
                        IconStrokes.drawLine(scope, this.value, scale, strokeWidth, 9.0f, 10.0f, 15.0f, 14.0f);
                        break;
                    }
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
