/*
 * Text span that maps a draw style onto Android Paint settings. The g_2.a style selects FILL; an
 * h_2 style selects STROKE and copies its width, miter limit, join and cap, then clears any path
 * effect; any other style leaves the paint unchanged.
 */
package app.spans;

import Z.I_2;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import b0.e_2;
import b0.g_2;
import b0.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final e_2 style;

    public PaintStyleSpan(e_2 style) {
        this.style = style;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        // A null paint is ignored instead of throwing.
        if (paint != null) {
            if (Intrinsics.areEqual(this.style, g_2.a)) {
                paint.setStyle(Paint.Style.FILL);
            } else if (this.style instanceof h_2) {
                paint.setStyle(Paint.Style.STROKE);
                h_2 stroke = (h_2) this.style;
                // Width comes from field a and the miter limit from b_3, both copied from the
                // style without any checks.
                paint.setStrokeWidth(stroke.a);
                paint.setStrokeMiter(stroke.b_3);

                // Map the stroke join to the Android join, MITER by default
                Paint.Join join = Paint.Join.MITER;
                // Join codes 0, 1 and 2 give MITER, ROUND and BEVEL, and any other code keeps the
                // MITER default.
                if (I_2.t(stroke.d, 0)) {
                    join = Paint.Join.MITER;
                } else if (I_2.t(stroke.d, 1)) {
                    join = Paint.Join.ROUND;
                } else if (I_2.t(stroke.d, 2)) {
                    join = Paint.Join.BEVEL;
                }
                paint.setStrokeJoin(join);

                // Map the stroke cap to the Android cap, BUTT by default
                Paint.Cap cap = Paint.Cap.BUTT;
                // Cap codes 0, 1 and 2 give BUTT, ROUND and SQUARE, and any other code keeps the
                // BUTT default.
                if (I_2.s(stroke.c, 0)) {
                    cap = Paint.Cap.BUTT;
                } else if (I_2.s(stroke.c, 1)) {
                    cap = Paint.Cap.ROUND;
                } else if (I_2.s(stroke.c, 2)) {
                    cap = Paint.Cap.SQUARE;
                }
                paint.setStrokeCap(cap);

                stroke.getClass();
                // In the stroke case the path effect is always reset, so an effect left on a
                // reused paint does not carry into this text; the fill branch leaves it as it was.
                paint.setPathEffect(null);
            }
        }
    }
}
