/*
 * Launches MainActivity and checks what its start does: one unique periodic DataSyncWorker
 * repeating every 15 minutes, a single request for the overlay permission aimed at this package,
 * no failure toast when that request returns, and a calendar headed with the current month.
 */
package com.calrelin.taicalendar

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val compose = createEmptyComposeRule()

    /**
     * As the outer rule, AppStartRule sets up before the compose rule and tears down after it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    @Test
    fun startSchedulesSyncAsksForOverlayOnceAndShowsCalendar() {
        assumeRealm()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork("DataSyncWorker").get(5, TimeUnit.SECONDS)
                // single() also fails if more than one work item is registered under that name.
                assertEquals(TimeUnit.MINUTES.toMillis(15), work.single().periodicityInfo!!.repeatIntervalMillis)

                val started = shadowOf(activity).nextStartedActivityForResult
                assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.intent.action)
                assertEquals("package:${activity.packageName}", started.intent.dataString)
                // A second start would show up here, so null proves the overlay screen is
                // requested just once.
                assertNull(shadowOf(activity).nextStartedActivityForResult)

                // back from the overlay settings: no failed app update is reported
                shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
                assertNull(ShadowToast.getTextOfLatestToast())
            }
            val today = LocalDate.now()
            // The heading is the month's enum name and the year, for example APRIL 2024.
            compose.onNodeWithText("${today.month} ${today.year}").assertIsDisplayed()
        }
    }
}
