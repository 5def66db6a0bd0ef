/*
 * Glance home-screen widget that shows the date card for today, reading LocalDate.now() each time
 * the content is provided.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import java.time.LocalDate

@RequiresApi(Build.VERSION_CODES.O)
object TaiDateWidget : GlanceAppWidget() {
    const val UPDATE_INTERVAL_MINUTES = 15L

    /**
     * Exact mode makes Glance compose the content for each exact size the launcher reports.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The date is read once per provided content.
        provideContent {
            TaiDateWidgetContent(
                currentDate = LocalDate.now()
            )
        }
    }
}
