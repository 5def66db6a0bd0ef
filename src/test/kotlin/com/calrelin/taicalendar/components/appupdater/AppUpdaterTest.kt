/*
 * Drives the app-update helpers against Play Core's FakeAppUpdateManager on a MainActivity that is
 * created but not composed. An available flexible update must start its flow with request code
 * 123, and a cancelled result for that code must show the update-failure toast. Once an update is
 * downloading, a finished download must reach the install screen while listeners are registered,
 * wait while they are unregistered, and install as soon as they are registered again.
 */
package com.calrelin.taicalendar.components.appupdater

import android.app.Activity
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.MainActivity
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.idleUntil
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppUpdaterTest {
    @get:Rule val start = AppStartRule()

    /** Records the request code the update flow is started with. */
    private class RecordingManager(context: Context) : FakeAppUpdateManager(context) {
        // -1 marks that no update flow has been started yet.
        var requestCode = -1
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            this.requestCode = requestCode
            // Calls through so the fake still shows its confirmation dialog, which the tests wait
            // for.
            return super.startUpdateFlowForResult(info, type, activity, requestCode)
        }
    }

    @Test
    fun availableUpdateStartsFlowWith123AndFailedUpdateToasts() {
        // created only: its content is not composed, so the calendar (and Realm) stay out of this test
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()
        val manager = RecordingManager(ApplicationProvider.getApplicationContext())
        // Offers version code 2 as a flexible update.
        manager.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)

        checkForAppUpdates(activity, manager)

        // The check completes on the main looper, so the looper is run until the dialog is up or
        // two seconds pass.
        assertTrue(idleUntil(2_000) { manager.isConfirmationDialogVisible })
        assertEquals(123, manager.requestCode)

        // Delivers a cancelled result for request code 123, as the update screen would on return.
        shadowOf(activity).callOnActivityResult(123, Activity.RESULT_CANCELED, null)
        assertEquals(activity.getString(R.string.str_app_update_fail), ShadowToast.getTextOfLatestToast())
    }

    /** A manager whose accepted flexible update is downloading. */
    private fun downloading(activity: Activity) = RecordingManager(activity).apply {
        setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        checkForAppUpdates(activity, this)
        // Waits for the dialog so that userAcceptsUpdate acts on a flow that has been shown.
        idleUntil(2_000) { isConfirmationDialogVisible }
        userAcceptsUpdate()
        downloadStarts()
    }

    @Test
    fun downloadedUpdateInstallsWhileListeningOrOnNextResume() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).create().get()

        // Each scenario gets its own manager, so the two flows share no download state.
        val listening = downloading(activity)
        setupAppUpdateListeners(activity, listening)
        // With listeners registered, completing the download must reach the install splash within
        // two seconds.
        listening.downloadCompletes()
        assertTrue(idleUntil(2_000) { listening.isInstallSplashScreenVisible })

        val paused = downloading(activity)
        setupAppUpdateListeners(activity, paused)
        // Unregistering before the download finishes means its completion goes unnoticed for now.
        unregisterAppUpdateListeners(activity, paused)
        paused.downloadCompletes()
        // Half a second without the install splash shows that nothing reacts while unregistered.
        assertFalse(idleUntil(500) { paused.isInstallSplashScreenVisible })
        // Registering again must find the already downloaded update and install it.
        setupAppUpdateListeners(activity, paused)
        assertTrue(idleUntil(2_000) { paused.isInstallSplashScreenVisible })
    }
}
