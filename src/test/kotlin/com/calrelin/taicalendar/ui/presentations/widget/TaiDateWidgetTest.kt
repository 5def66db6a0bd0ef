/*
 * Places two widgets of TaiDateWidgetReceiver on Robolectric's AppWidgetManager and runs
 * DataSyncWorker once. It then checks that each widget's views hold bitmaps equal to today's
 * Gregorian day, Tai date and Shan year. The expected bitmaps are drawn with textAsBitmap, and
 * sameAs compares them pixel by pixel, so text, font, size, colour and the 0.1f argument here must
 * match those the widget renders with. Before each test, Glance's cached widget-manager state is
 * cleared by reflection.
 */
package com.calrelin.taicalendar.ui.presentations.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.idleUntil
import com.calrelin.taicalendar.ui.presentations.components.textAsBitmap
import com.calrelin.taicalendar.utils.Helper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class TaiDateWidgetTest {
    @get:Rule val start = AppStartRule()

    /**
     * Glance keeps the widget providers it knows in a process-wide DataStore, bound to the first test's app and
     * filled when no widget was placed: a fresh one sees the widgets this test places.
     */
    @Before
    fun forgetKnownProviders() {
        val manager = GlanceAppWidgetManager::class.java
        // Fields are looked up by name as strings, so getDeclaredField throws NoSuchFieldException
        // if Glance's internal names differ; set(null, …) works because the field is static.
        manager.getDeclaredField("dataStoreSingleton").apply { isAccessible = true }.set(null, null)
        val delegate = manager.getDeclaredField("appManagerDataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
    }

    /**
     * Collects, depth first into one shared list, the bitmap of every ImageView that holds a
     * BitmapDrawable; other drawables and views add nothing.
     */
    private fun View.bitmaps(out: MutableList<Bitmap> = mutableListOf()): List<Bitmap> {
        if (this is ImageView) (drawable as? BitmapDrawable)?.let { out += it.bitmap }
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).bitmaps(out)
        return out
    }

    @Test
    fun dataSyncWorkerShowsTodayInEveryPlacedWidget() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val widgets = AppWidgetManager.getInstance(context)
        val info = AppWidgetProviderInfo().apply {
            provider = ComponentName(context, TaiDateWidgetReceiver::class.java)
            // Size of the placed widget in pixels, as AppWidgetProviderInfo holds it.
            minWidth = 540; minHeight = 330
        }
        // Ids 7 and 8 are bound to the same provider, and the loop below checks both.
        shadowOf(widgets).addBoundWidget(7, info)
        shadowOf(widgets).addBoundWidget(8, info)

        val worker = TestListenableWorkerBuilder<DataSyncWorker>(context).build()
        // doWork is a suspending call, hence runBlocking, and it must return success.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })

        val today = LocalDate.now()
        fun text(text: String, font: Int, size: TextUnit) = context.textAsBitmap(text, size, Color.White, 0.1f, font)
        // Day without padding, e.g. the 5th gives "5".
        val day = text(today.dayOfMonth.toString(), R.font.panglong_font, 14.sp)
        // The escaped prefix plus formatMyanmarDate's text, passed through the widget file's
        // private rewrite before drawing.
        val taiDate = text("\u101c\u102d\u1030\u107c\u103a" + replaceLuen(Helper.formatMyanmarDate(today)), R.font.panglong_font, 15.sp)
        // the Shan year turns on day 1 of Nadaw
        val shanYears = (94..95).map { text("\u1015\u102e\u108a\u1010\u1086\u1038 ${today.year + it} \u107c\u102e\u1088", R.font.ghk_font, 20.sp) }
        for (id in listOf(7, 8)) {
            // getViewFor may give null, or a view without bitmaps, until the widget has been
            // updated, so each id is polled for up to 20 seconds.
            assertTrue(idleUntil(20_000, advanceMs = 50) { shadowOf(widgets).getViewFor(id)?.bitmaps().orEmpty().isNotEmpty() })
            val shown = shadowOf(widgets).getViewFor(id).bitmaps()
            // Each expected bitmap must equal at least one of the bitmaps shown.
            assertTrue("Gregorian day", shown.any { it.sameAs(day) })
            assertTrue("Tai date", shown.any { it.sameAs(taiDate) })
            assertTrue("Shan year", shown.any { s -> shanYears.any { it.sameAs(s) } })
        }
    }

    /** The widget file's own rewrite of the Tai date text (private there). */
    private fun replaceLuen(input: String): String =
        Class.forName("com.calrelin.taicalendar.ui.presentations.widget.TaiDateWidgetContentKt")
            .getDeclaredMethod("replaceLuenString", String::class.java)
            .apply { isAccessible = true }
            .invoke(null, input) as String
}
