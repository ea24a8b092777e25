/*
 * Text span that, on each draw-state update, passes the paint and the span's opacity to i_2.b and
 * then sets the paint's shader to the current value held in shader.
 */
package app.spans;

import A.e0_2;

import G.F_2;
import G.W_2;
import G.d_2;
import G.j0_2;

import I0.i_2;

import Y.f_2;

import Z.p_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientSpan extends CharacterStyle implements UpdateAppearance {
    public final p_2 source;
    public final j0_2 size;
    public final float opacity;
    public final F_2 shader;

    public GradientSpan(p_2 source, float opacity) {
        this.source = source;
        this.opacity = opacity;
        // Initial size: two NaN floats packed into one long
        this.size = d_2.L(new f_2(9205357640488583168L), W_2.g);
        this.shader = d_2.C(new e0_2(13, this));
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        i_2.b(paint, opacity);
        // The shader value is read on every update, so each redraw uses whatever shader is
        // current; UpdateAppearance marks the span as affecting only how text is drawn.
        paint.setShader((Shader) shader.getValue());
    }
}
