/*
 * Background WorkManager job that rebuilds the content of every placed TaiDateWidget instance,
 * then reports success.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

class DataSyncWorker(val context: Context, val params: WorkerParameters) : CoroutineWorker(context, params) {
    @RequiresApi(Build.VERSION_CODES.O)
    override suspend fun doWork(): Result {
        val widgetGlanceIds =  GlanceAppWidgetManager(context).getGlanceIds(TaiDateWidget::class.java)

        // With no widgets on the home screen the list is empty, nothing is redrawn, and the job
        // still succeeds.
        widgetGlanceIds.forEach { glanceId ->
            TaiDateWidget.update(context, glanceId)
        }

        return Result.success()
    }
}
