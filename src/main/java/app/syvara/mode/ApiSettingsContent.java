/*
 * Ties a stored set of dialog arguments to a Compose call. The constructor records the twelve
 * dialog arguments and two flag words. invoke is given only a Composer and an int it ignores, and
 * calls MediaProviderSettingsDialog with what was stored. Every field is final, so repeated
 * invokes pass identical arguments. Only the two flag words are reworked on the way out.
 */
package app.syvara.mode;

import helpers.SharedHelpers;

import kotlin.Unit;

import K1.MediaGenerationResult;

import runtime.Composer;
import runtime.ComposerOps;

import java.util.List;
import java.util.Map;

/**
 * Captures every dialog argument so the dialog can be drawn again with the same values. invoke
 * forwards them unchanged to MediaProviderSettingsDialog.
 */
public final class ApiSettingsContent implements kotlin.jvm.functions.Function2 {
    public final List presets;
    public final Map headers;
    public final boolean isEditing;
    public final boolean isSaving;
    public final MediaGenerationResult state;
    public final kotlin.jvm.functions.Function0 onSave;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 colors;
    public final kotlin.jvm.functions.Function2 placeholderContent;
    public final kotlin.jvm.functions.Function3 bottomContent;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final boolean loading;
    /**
     * Changed-flag word for the dialog. It is not forwarded as stored: invoke ORs in bit 0 first.
     */
    public final int flags;
    /**
     * Second flag word, which goes through updateChangedFlags without the bit-0 OR.
     */
    public final int flagsMask;

    public ApiSettingsContent(List list, Map map, boolean bl, boolean bl2, MediaGenerationResult mediaGenerationResult, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function2 function22, kotlin.jvm.functions.Function3 function3, kotlin.jvm.functions.Function0 function02, boolean bl3, int n, int n2) {
        this.presets = list;
        this.headers = map;
        this.isEditing = bl;
        this.isSaving = bl2;
        this.state = mediaGenerationResult;
        this.onSave = function0;
        this.content = function2;
        this.colors = function1;
        this.placeholderContent = function22;
        this.bottomContent = function3;
        this.onDismiss = function02;
        this.loading = bl3;
        this.flags = n;
        this.flagsMask = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Example: flags 6 becomes 7 here. The OR always sets bit 0, whatever was stored.
        int n = this.flags | 1;
        int n2 = ComposerOps.updateChangedFlags(n);
        int n3 = ComposerOps.updateChangedFlags(this.flagsMask);
        kotlin.jvm.functions.Function0 function0 = this.onDismiss;
        boolean bl = this.loading;
        // Each stored function is cast to an h3 interface type at this call. A function that does
        // not also implement the named h3 type fails here with ClassCastException, not at
        // construction.
        SharedHelpers.MediaProviderSettingsDialog(this.presets, this.headers, this.isEditing, this.isSaving, this.state, (h3.a_2) this.onSave, (h3.e_2) this.content, (h3.c_2) this.colors, (h3.e_2) this.placeholderContent, (h3.f_2) this.bottomContent, (h3.a_2) function0, bl, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
