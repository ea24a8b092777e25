package app.chat

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent

/** Asks the app's home-screen widgets, if any are placed, to redraw after the account changed. */
object WidgetUpdater {
    @JvmStatic
    fun refresh(context: Context?) {
        context ?: return
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (info in manager.getInstalledProvidersForPackage(context.packageName, null)) {
            val ids = manager.getAppWidgetIds(info.provider)
            if (ids.isEmpty()) continue
            context.sendBroadcast(
                Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(info.provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids),
            )
        }
    }
}
