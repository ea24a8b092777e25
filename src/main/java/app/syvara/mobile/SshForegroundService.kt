package app.syvara.mobile

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import app.chat.ForegroundServiceAction
import app.chat.ForegroundServices
import java.util.concurrent.atomic.AtomicLong

/**
 * Keeps the process in the foreground while an SSH session is open. Every start carries a
 * generation (EXTRA_GENERATION); a stop marks every generation started so far as stopped, so a start
 * that arrives after its own stop leaves the foreground again at once instead of lingering.
 */
class SshForegroundService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val generation = intent?.getLongExtra(EXTRA_GENERATION, 0L) ?: 0L
        // Kind 0 enters the foreground, kind 1 leaves it and stops this start id.
        val kind = if (generation > stoppedThroughGeneration.get()) 0 else 1
        ForegroundServiceAction(this, kind).invoke(startId)
        return START_NOT_STICKY
    }

    private fun enterForeground() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "SSH 连接", NotificationManager.IMPORTANCE_LOW))
        }
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_sys_upload)
            .setContentTitle("SSH 连接")
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        const val EXTRA_GENERATION = "app.syvara.mobile.SSH_FGS_GENERATION"
        const val CHANNEL_ID = "oria.ssh"
        private const val NOTIFICATION_ID = 7201

        /** Generation of the latest start request. */
        @JvmField
        val startGeneration = AtomicLong()

        /** Every generation up to this one has been stopped. */
        @JvmField
        val stoppedThroughGeneration = AtomicLong()

        fun startService(application: Application) = ForegroundServices.startService(application)

        fun stopService(application: Application) = ForegroundServices.stopService(application)

        @JvmStatic
        fun handleStartId(service: SshForegroundService, startId: Int): Boolean {
            service.enterForeground()
            return true
        }

        /**
         * A service started with startForegroundService must enter the foreground before it may
         * stop, so this enters it and leaves it again. Returns whether the service stopped.
         */
        @JvmStatic
        fun handleStopId(service: SshForegroundService, startId: Int): Boolean {
            service.enterForeground()
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            return service.stopSelfResult(startId)
        }
    }
}
