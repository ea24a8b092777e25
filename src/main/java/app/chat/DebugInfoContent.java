/*
 * Draws one part of the stored JsonObject as text through D.v3_2.b, and the mode fixed at
 * construction chooses the part. Mode 0 shows the value obtained for "arguments", mode 1 shows the
 * whole object as JSON text, and any other mode shows its "name" string. Each branch first lets
 * Compose skip the call when nothing needs redrawing.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class DebugInfoContent implements Function2<Composer, Integer, Unit> {
    public final int mode;
    public final JsonObject $json;

    public DebugInfoContent(JsonObject jsonObject, int i) {
        this.mode = i;
        this.$json = jsonObject;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        switch (this.mode) {
            case 0:
                composer2 = (Composer) composer2;
                // When the lowest two bits of the flags equal 2 and the composer reports it may
                // skip, skipToGroupEnd is called and nothing is emitted; otherwise the text is
                // drawn.
                if ((num.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // The text is the JSON form of the element, so a string argument appears with
                    // its surrounding quotes.
                    D.v3_2.b(((JsonElement) V2.A_2.S("arguments", this.$json)).toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer2.consume(D.C3_2.a)).l, composer2, 0, 0, 65534);
                    break;
                }
            case 1:
                composer2 = (Composer) composer2;
                if ((num.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    D.v3_2.b(this.$json.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((D.B3_2) composer2.consume(D.C3_2.a)).l, composer2, 0, 0, 65534);
                    break;
                }
            default:
                composer2 = (Composer) composer2;
                if ((num.intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    // AuthJsonKt.getStringOrDefault is given "工作表" as the default. This branch
                    // passes j0.c_2.M(12) as the fourth argument and no style value. Modes 0 and 1
                    // instead pass the l field of the value consumed for D.C3_2.a.
                    D.v3_2.b(AuthJsonKt.getStringOrDefault("name", "工作表", this.$json), null, 0L, j0.c_2.M(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 3072, 0, 131062);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
