/*
 * Appends focus elements: one binds a FocusRequester to the node, the other attaches the
 * onFocusChanged callback through a FocusChangedElement.
 */
package androidx.compose.ui.focus;

import focus.FocusRequester;

import kotlin.jvm.functions.Function1;

import ui.Modifier;

public abstract class a_2 {
    public static final Modifier focusRequester(
            Modifier modifier, FocusRequester focusRequester) {
        return modifier.then(new FocusRequesterElement(focusRequester));
    }

    public static final Modifier onFocusChanged(
            Modifier modifier, Function1 onFocusChanged) {
        return modifier.then(new FocusChangedElement(onFocusChanged));
    }
}
