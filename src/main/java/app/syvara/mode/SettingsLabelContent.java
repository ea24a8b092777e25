/*
 * Draws a small text label whose colour follows an active flag. invoke renders the stored text at
 * 10 sp with FontWeight.d and a Modifier built from ModifierCompanion with the values 8 and 3. It
 * can also skip the group when the changed flags allow.
 */
package app.syvara.mode;

import font.FontWeight;

import kotlin.Unit;

import material.ChatRepository;
import material.ColorScheme;

import runtime.Composer;

import ui.Modifier;
import ui.ModifierCompanion;

import units.TextSizes;

public final class SettingsLabelContent implements kotlin.jvm.functions.Function2 {
    public final boolean isActive;
    public final ColorScheme colorScheme;
    public final String text;

    public SettingsLabelContent(boolean bl, ColorScheme colorScheme, String string) {
        this.isActive = bl;
        this.colorScheme = colorScheme;
        this.text = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = ((Number)object2).intValue();
        // Draws unless the masked flags equal 2 and the composer is skipping. For example, flags 2
        // while skipping returns without drawing.
        if ((n & 3) != 2 || !composer.getSkipping()) {
            long l = TextSizes.sp(10);
            FontWeight fontWeight = FontWeight.d;
            boolean bl = this.isActive;
            ColorScheme scheme = this.colorScheme;
            // Active labels use the scheme's primary colour; inactive ones use onSurfaceVariant.
            long color = bl ? scheme.primary : scheme.onSurfaceVariant;
            Modifier modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.INSTANCE, 8, 3);
            ChatRepository.Text(this.text, modifier, color, l, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
