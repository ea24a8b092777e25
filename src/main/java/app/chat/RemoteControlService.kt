package app.chat

import android.app.Application
import android.content.Context
import app.syvara.mobile.SshForegroundService

/** Stops the foreground service that keeps remote sessions alive once remote control is off. */
object RemoteControlService {
    @JvmStatic
    fun stop(context: Context?) {
        val application = context?.applicationContext as? Application ?: return
        SshForegroundService.stopService(application)
    }
}
