/*
 * Callback that renders threadscreen.ThreadScreen from sixteen captured values when it is invoked
 * with a composer. The values are kept in the order ThreadScreen takes them.
 */
package app.chat;

public final class ThreadScreenBinder implements h3.e_2 {
    public final String $storageNamespace;
    public final boolean $urlOpeningBlocked;
    public final String $rateLimitRetryLabel;
    public final int $rateLimitRetrySeconds;
    public final h3.a_2 $onRemoteControlAccept;
    public final h3.a_2 $onRemoteControlDecline;
    public final h3.a_2 $onRemoteControlCancelToSafeMode;
    public final h3.a_2 $onRetry;
    public final h3.a_2 $onStop;
    public final h3.a_2 $onRefresh;
    /**
     * $state is one UiState value captured at construction, and the field is final, so a newer
     * state needs a new binder.
     */
    public final UiState $state;
    public final int $rateLimitCountdown;
    public final h3.a_2 $onRateLimitRetry;
    public final h3.a_2 $onThreadOpenHookDismiss;
    public final h3.a_2 $onThreadOpenHookSelect;
    public final h3.c_2 $threadOpenHook;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Each constructor argument fills the field in the same position. The last two ints are used
     * only to build the two trailing arguments of ThreadScreen.
     */
    public ThreadScreenBinder(String str, boolean z, String str2, int i, h3.a_2 function0, h3.a_2 function02, h3.a_2 function03, h3.a_2 function04, h3.a_2 function05, h3.a_2 function06, UiState uiState, int i2, h3.a_2 function07, h3.a_2 function08, h3.a_2 function09, h3.c_2 function1, int i3, int i4) {
        this.$storageNamespace = str;
        this.$urlOpeningBlocked = z;
        this.$rateLimitRetryLabel = str2;
        this.$rateLimitRetrySeconds = i;
        this.$onRemoteControlAccept = function0;
        this.$onRemoteControlDecline = function02;
        this.$onRemoteControlCancelToSafeMode = function03;
        this.$onRetry = function04;
        this.$onStop = function05;
        this.$onRefresh = function06;
        this.$state = uiState;
        this.$rateLimitCountdown = i2;
        this.$onRateLimitRetry = function07;
        this.$onThreadOpenHookDismiss = function08;
        this.$onThreadOpenHookSelect = function09;
        this.$threadOpenHook = function1;
        this.$$changed = i3;
        this.$$changed1 = i4;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        G.p_2 composer = (G.p_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets its low bit forced on before G.d_2.X, so 8 becomes 9, for example.
        // $$changed1 goes through G.d_2.X unchanged and becomes the last argument.
        int X = G.d_2.X(this.$$changed | 1);
        // ThreadScreen receives the sixteen values, then the composer, then the two derived ints.
        // Several of these values share the type h3.a_2, so the call would still accept them if
        // fields were reordered, but they would land on the wrong parameters.
        threadscreen.ThreadScreenKt.ThreadScreen(this.$storageNamespace, this.$urlOpeningBlocked, this.$rateLimitRetryLabel, this.$rateLimitRetrySeconds, this.$onRemoteControlAccept, this.$onRemoteControlDecline, this.$onRemoteControlCancelToSafeMode, this.$onRetry, this.$onStop, this.$onRefresh, this.$state, this.$rateLimitCountdown, this.$onRateLimitRetry, this.$onThreadOpenHookDismiss, this.$onThreadOpenHookSelect, this.$threadOpenHook, composer, X, G.d_2.X(this.$$changed1));
        return kotlin.Unit.INSTANCE;
    }
}
