/*
 * Adapts an Integer id to one of two static handlers on SshForegroundService: kind 0 calls the
 * start handler, any other kind the stop handler.
 */
package app.chat;

import app.syvara.mobile.SshForegroundService;
import kotlin.jvm.functions.Function1;

public final class ForegroundServiceAction implements Function1 {
    public final int kind;
    public final SshForegroundService service;

    public ForegroundServiceAction(SshForegroundService sshForegroundService, int kind) {
        this.kind = kind;
        this.service = sshForegroundService;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Unboxing throws NullPointerException on null and ClassCastException on a non-Integer.
        int id = (Integer) obj;
        switch (kind) {
            case 0:
                return SshForegroundService.handleStartId(this.service, id);
            default:
                return SshForegroundService.handleStopId(this.service, id);
        }
    }
}
