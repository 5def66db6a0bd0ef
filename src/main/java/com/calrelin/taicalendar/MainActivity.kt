/*
 * Hosts the calendar's Compose UI and connects it to background work and Play Store update checks.
 * onCreate schedules the periodic widget sync, creates the update manager and checks for updates,
 * then sets content that checks overlay permission, runs a Play version check and opens
 * CalendarScreen in a Voyager Navigator. Update listeners are registered on every resume and
 * removed on destroy, using the manager created in onCreate. onActivityResult turns a non-OK
 * result for the update request code into an error toast.
 */
package com.calrelin.taicalendar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import cafe.adriel.voyager.navigator.Navigator
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.calrelin.taicalendar.components.appupdater.UPDATE_REQUEST_CODE
import com.calrelin.taicalendar.components.appupdater.checkForAppUpdates
import com.calrelin.taicalendar.components.appupdater.setupAppUpdateListeners
import com.calrelin.taicalendar.components.appupdater.unregisterAppUpdateListeners
import com.calrelin.taicalendar.ui.presentations.screen.calendarview.CalendarScreen
import com.calrelin.taicalendar.ui.presentations.widget.DataSyncWorker
import com.calrelin.taicalendar.ui.presentations.widget.TaiDateWidget
import com.calrelin.taicalendar.ui.theme.TaiCalendarTheme
import com.calrelin.taicalendar.utils.Helper
import com.robohorse.gpversionchecker.GPVersionChecker
import dev.jianastrero.compose_permissions.composePermission
import java.util.concurrent.TimeUnit

class MainActivity : ComponentActivity() {
    private lateinit var analytics: FirebaseAnalytics
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Enqueues DataSyncWorker as unique periodic work named DataSyncWorker, repeating every
     * TaiDateWidget.UPDATE_INTERVAL_MINUTES. With CANCEL_AND_REENQUEUE, each call (one per
     * onCreate) cancels the scheduled run and enqueues a fresh one, so the schedule restarts from
     * now and no duplicates pile up. WorkManager raises any period below 15 minutes to 15.
     */
    private fun scheduleWidgetUpdates() {
        // An empty Constraints set, so the worker does not wait for network, charging or battery
        // conditions.
        val constraints = Constraints.Builder().build()

        val periodicWorkRequest = PeriodicWorkRequestBuilder<DataSyncWorker>(
            TaiDateWidget.UPDATE_INTERVAL_MINUTES, TimeUnit.MINUTES
        ).setConstraints(constraints).build()

        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "DataSyncWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, periodicWorkRequest
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request with this code that does not return RESULT_OK is reported as a failed app
        // update.
        if (requestCode == UPDATE_REQUEST_CODE && resultCode != RESULT_OK) {
            Helper.toastError(this.getString(R.string.str_app_update_fail), this)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        scheduleWidgetUpdates()

        // App Update
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // The manager assigned on the line above is the same instance that onResume and onDestroy
        // later read from the lateinit property. It must be set here, before those callbacks run,
        // or reading it would throw.
        checkForAppUpdates(this, appUpdateManager)

        analytics = Firebase.analytics

        setContent {
            TaiCalendarTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // This is the key of the first LaunchedEffect. Only a change to a different
                    // value restarts that effect; assigning the value it already holds does not.
                    var hasOverlayPermission by remember { mutableStateOf(false) }
                    val context = LocalContext.current

                    val overlayPermission = composePermission(
                        "android.permission.SYSTEM_ALERT_WINDOW"
                    )

                    // Runs on first composition and again whenever hasOverlayPermission changes.
                    // If composePermission reports the permission as missing, it opens the overlay
                    // settings only when Settings.canDrawOverlays also reports false, and records
                    // false. Otherwise it records true.
                    LaunchedEffect(hasOverlayPermission) {
                        if (!overlayPermission.isGranted) {
                            // Request overlay permission if not granted
                            if (!Settings.canDrawOverlays(context)) {
                                // The package URI opens this app's own overlay settings page.
                                // Nothing is launched when the context is not an Activity. Its
                                // request code differs from the app update's 123, so its result
                                // is not reported as a failed update.
                                val intent = Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:${context.packageName}")
                                )
                                (context as? Activity)?.startActivityForResult(
                                    intent,
                                    124
                                )
                            }
                            hasOverlayPermission = false
                        } else {
                            hasOverlayPermission = true
                        }
                    }

                    // Checks Google Play for a newer app version
                    LaunchedEffect(key1 = Unit) {
                        // Its key is Unit, so the Play version check runs once while this
                        // composition stays alive. The cast expects LocalContext to be this
                        // activity.
                        GPVersionChecker.Builder(context as Activity).create()
                    }

                    // CalendarScreen is the root of the Voyager navigator's back stack.
                    Navigator(CalendarScreen())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterAppUpdateListeners(this, appUpdateManager)
    }

    /**
     * onResume runs after onCreate and on every return to the foreground, so listeners are set up
     * each time the activity resumes, not only once.
     */
    override fun onResume() {
        super.onResume()
        setupAppUpdateListeners(this, appUpdateManager)
    }
}
