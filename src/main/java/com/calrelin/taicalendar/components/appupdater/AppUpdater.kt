package com.calrelin.taicalendar.components.appupdater

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

// MainActivity.onActivityResult reports a result for this code that is not RESULT_OK as a failed update.
const val UPDATE_REQUEST_CODE = 123

// One install-state listener per manager, so that unregistering removes the one that was registered.
private val installListeners = mutableMapOf<AppUpdateManager, InstallStateUpdatedListener>()

/** Asks the manager for update info and starts the update flow when an update is available. */
fun checkForAppUpdates(activity: Activity, appUpdateManager: AppUpdateManager) {
    appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        ) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE)
        }
    }
}

/** Installs a downloaded update and resumes an update flow that is still in progress. */
fun setupAppUpdateListeners(activity: Activity, appUpdateManager: AppUpdateManager) {
    val listener = installListeners.getOrPut(appUpdateManager) {
        InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) appUpdateManager.completeUpdate()
        }
    }
    appUpdateManager.registerListener(listener)
    appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            appUpdateManager.completeUpdate()
        } else if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, UPDATE_REQUEST_CODE)
        }
    }
}

fun unregisterAppUpdateListeners(activity: Activity, appUpdateManager: AppUpdateManager) {
    installListeners.remove(appUpdateManager)?.let { appUpdateManager.unregisterListener(it) }
}
