/*
 * Composed lambda that builds a scroll container modifier. Scroll semantics come first, then
 * scrollable gesture handling bound to the state's interaction source, then the scrolling layout
 * element appended last. The vertical flag selects the orientation, and reverseScrolling is passed
 * to all three stages.
 */
package androidx.compose.foundation;

import core.ScrollState;

import kotlin.jvm.functions.Function3;

import gestures.FlingBehavior;
import gestures.Orientation;

import kotlin.jvm.internal.Lambda;

import runtime.ComposerImpl;

import ui.Modifier;

import util.ScrollSupport;

/**
 * Composed scroll container: scroll semantics, scrollable gestures and scrolling layout.
 */
public final class e_2 extends Lambda implements Function3 {
    public final ScrollState b;
    public final boolean c;
    public final FlingBehavior d;
    public final boolean e;
    /**
     * True selects Orientation.Vertical for the gestures; false selects Horizontal.
     */
    public final boolean g;

    public e_2(ScrollState state, boolean reverseScrolling, FlingBehavior flingBehavior, boolean scrollable, boolean vertical) {
        super(3);
        b = state;
        c = reverseScrolling;
        d = flingBehavior;
        e = scrollable;
        g = vertical;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        composer.startReplaceableGroup(1478351300);

        ScrollState state = this.b;
        boolean reverseScrolling = this.c;
        FlingBehavior flingBehavior = this.d;
        boolean scrollable = this.e;
        boolean vertical = this.g;
        // The semantics element is the receiver of scrollable, so it sits outermost, with the
        // gesture modifier chained after it.
        Modifier result = ScrollSupport.scrollable(
                        new ScrollSemanticsElement(state, reverseScrolling, flingBehavior, scrollable, vertical),
                        state,
                        vertical ? Orientation.Vertical : Orientation.Horizontal,
                        scrollable, reverseScrolling, flingBehavior, state.interactionSource, composer)
                .then(new ScrollingLayoutElement(this.b, this.c, this.g));

        composer.end(false);
        return result;
    }
}
