/*
 * Renders one small piece of chat panel UI as a composable lambda, chosen by the variant the
 * instance was built with. Most variants show the label as text with different styling. Two
 * variants show a check icon only for one specific label value, and variant 13 nests another
 * instance of this class, variant 12, inside a content frame. Every branch first checks the
 * changed flags and the composer, and skips its group when nothing needs redrawing. The same label
 * string serves as displayed text and, in variants 8 and 9, as a selector.
 */
package app.chat;

import app.auth.ContentFrame;
import compose.Composer;
import design.Design;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdas;
import material.ColorScheme;
import material.ColorSchemeLocals;
import material.TextComponents;
import material.Typography;
import material.TypographyLocals;
import modifier.EmptyModifier;
import modifier.Modifier;
import kotlin.Unit;
import scroll.Scrolling;
import styles.TextStyle;
import textutil.StringConcat;

public final class PanelContent implements Function2 {
    public final int variant;
    public final String label;

    /**
     * The constructor takes the label first and the variant second, the reverse of the field
     * order.
     */
    public PanelContent(String str, int i) {
        this.variant = i;
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // variant selects which piece of the panel this lambda renders; when nothing changed the group is skipped
        switch (this.variant) {
            case 0:
                final Composer composer = (Composer) obj;
                // Low two bits equal to 2 mean no input changed. If the composer is also skipping,
                // it jumps to the group end and keeps the old output; otherwise, including on the
                // first run, the text is emitted.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
                    // Variants 0 to 3, 7 and 11 all draw the bare label with default styling.
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                final Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.isSkipping()) {
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            case 2:
                final Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.isSkipping()) {
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            case 3:
                final Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.isSkipping()) {
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                break;
            case 4:
                final Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.isSkipping()) {
                    // Same plain text, but with a layout modifier built on EmptyModifier.
                    TextComponents.Text(this.label, androidx.compose.foundation.layout.a_2.k(EmptyModifier.instance, 0.0F, 8, 1), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 48, 0, 131068);
                } else {
                    composer5.skipToGroupEnd();
                }
                break;
            case 5:
                final Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer6.isSkipping()) {
                    // Reads the monospace style from the current typography local, so the text
                    // follows the active theme.
                    final TextStyle monospace = ((Typography) composer6.consume(TypographyLocals.localTypography)).monospace;
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, monospace, composer6, 0, 0, 65534);
                } else {
                    composer6.skipToGroupEnd();
                }
                break;
            case 6:
                final Composer composer7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer7.isSkipping()) {
                    // Appends a fixed Chinese suffix telling the user that the item needs their
                    // action.
                    TextComponents.Text(StringConcat.concat(new StringBuilder(), this.label, " 需要你处理"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                break;
            case 7:
                final Composer composer8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer8.isSkipping()) {
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                break;
            case 8:
                final Composer composer9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer9.isSkipping()) {
                    // The icon appears only when the label is exactly "steer"; any other label
                    // draws nothing.
                    if (this.label.equals("steer")) {
                        Design.Icon(Icon.Check, androidx.compose.foundation.layout.c_2.k(EmptyModifier.instance, 17), 0L, composer9, 54, 4);
                    }
                } else {
                    composer9.skipToGroupEnd();
                }
                break;
            case 9:
                final Composer composer10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer10.isSkipping()) {
                    // Mirrors variant 8, but for the label "queue".
                    if (this.label.equals("queue")) {
                        Design.Icon(Icon.Check, androidx.compose.foundation.layout.c_2.k(EmptyModifier.instance, 17), 0L, composer10, 54, 4);
                    }
                } else {
                    composer10.skipToGroupEnd();
                }
                break;
            case 10:
                final Composer composer11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer11.isSkipping()) {
                    // Uses a fixed 14sp font with a 23sp line height.
                    TextComponents.Text(this.label, null, 0L, Design.sp(14), null, null, null, 0L, null, null, Design.sp(23), 0, false, 0, 0, null, null, composer11, 3072, 6, 130038);
                } else {
                    composer11.skipToGroupEnd();
                }
                break;
            case 11:
                final Composer composer12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer12.isSkipping()) {
                    TextComponents.Text(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                break;
            case 12:
                final Composer composer13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer13.isSkipping()) {
                    // The layout modifier is made scrollable with state remembered in the
                    // composition, so the scroll position survives recomposition.
                    Modifier scrollModifier = Scrolling.scrollable(androidx.compose.foundation.layout.c_2.g(EmptyModifier.instance, 0.0F, 430, 1), Scrolling.rememberState(composer13));
                    long bodyFontSize = Design.sp(14);
                    TextComponents.Text(this.label, scrollModifier, 0L, bodyFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 3072, 0, 131060);
                } else {
                    composer13.skipToGroupEnd();
                }
                break;
            case 13:
                final Composer composer14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer14.isSkipping()) {
                    // Wraps variant 12 of this class, with the same label, in a frame. The lambda
                    // is passed through ComposableLambdas.remember with a fixed key.
                    ContentFrame.Frame(null, ComposableLambdas.remember(-434993201, new PanelContent(this.label, 12), composer14), composer14, 48, 1);
                } else {
                    composer14.skipToGroupEnd();
                }
                break;
            default:
                final Composer composer15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer15.isSkipping()) {
                    long labelFontSize = Design.sp(12);
                    long labelLineHeight = Design.sp(18);
                    // Any variant above 13 or below 0 lands here and draws a 12sp label with an
                    // 18sp line height, colored by the scheme's labelColor.
                    long labelColor = ((ColorScheme) composer15.consume(ColorSchemeLocals.localColorScheme)).labelColor;
                    TextComponents.Text(this.label, androidx.compose.foundation.layout.a_2.i(EmptyModifier.instance, 12), labelColor, labelFontSize, null, null, null, 0L, null, null, labelLineHeight, 0, false, 0, 0, null, null, composer15, 3120, 6, 130032);
                } else {
                    composer15.skipToGroupEnd();
                }
                break;
        }
        // Returns Unit whether the branch drew or skipped.
        return Unit.INSTANCE;
    }
}
