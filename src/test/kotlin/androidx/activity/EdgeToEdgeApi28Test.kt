/*
 * Checks under Robolectric that EdgeToEdgeApi28 lets a freshly created activity's window lay out
 * into the short-edge display cutout.
 */
package androidx.activity

import android.app.Activity
import android.view.WindowManager
import com.calrelin.taicalendar.AppStartRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EdgeToEdgeApi28Test {
    /**
     * Initialises WorkManager and Firebase before the test and clears their singletons after it,
     * as the other Robolectric tests here do.
     */
    @get:Rule val appStart = AppStartRule()

    @Test
    fun windowMayExtendIntoTheShortEdgeCutout() {
        val window = Robolectric.buildActivity(Activity::class.java).create().get().window
        // The activity is only created, so the cutout mode read next reflects this call on its
        // window.
        EdgeToEdgeApi28().adjustLayoutInDisplayCutoutMode(window)
        assertEquals(
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
            window.attributes.layoutInDisplayCutoutMode
        )
    }
}
