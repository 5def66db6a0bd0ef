/*
 * Receiver that links TaiDateWidget to the system widget framework and offers a suspend call to
 * refresh all its instances.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import androidx.glance.appwidget.updateAll

class TaiDateWidgetReceiver : GlanceAppWidgetReceiver() {
    @get:RequiresApi(Build.VERSION_CODES.O)
    override val glanceAppWidget: GlanceAppWidget
        get() = TaiDateWidget

    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun updateAllWidget(context: Context) {
        // updateAll rebuilds every placed instance, the same effect as looping over the glance
        // ids.
        glanceAppWidget.updateAll(context)
    }
}
