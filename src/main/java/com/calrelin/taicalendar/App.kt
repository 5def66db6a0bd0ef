/*
 * Sets up process-wide services once when the application starts. Koin starts first with the ioc
 * modules, then the default calendar Config is installed, and WebView gets a per-process data
 * directory. After that the analytics, ad, attribution and push SDKs are initialized, and the
 * notification permission request runs last on a background coroutine so that onCreate does not
 * wait for it.
 */
package com.calrelin.taicalendar

import android.app.Application
import android.os.Build
import android.webkit.WebView
import com.appodeal.ads.Appodeal
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import com.calrelin.taicalendar.components.mmcalendar.CalendarType
import com.calrelin.taicalendar.components.mmcalendar.Config
import com.calrelin.taicalendar.components.mmcalendar.Language
import com.calrelin.taicalendar.di.adsModule
import com.calrelin.taicalendar.di.appModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

// The app's Koin modules, started by App.onCreate.
val ioc = listOf(appModule, adsModule)

class App : Application() {
    private var analytics: FirebaseAnalytics? = null
    override fun onCreate() {
        super.onCreate()
        // Koin starts before anything else here, so dependencies from appModule and adsModule can
        // be resolved once onCreate returns.
        GlobalContext.startKoin {
            androidContext(this@App)
            modules(ioc)
        }

        Config.initDefault(
            Config
            .Builder()
            .setCalendarType(CalendarType.ENGLISH)
            .setLanguage(Language.ENGLISH)
            .build()
        )

        // Since Android P, WebView data directories cannot be shared between processes, so any
        // process other than the main package process gets its own suffix. getProcessName only
        // exists from that API level, which is why the SDK check comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName()
            if ("com.calrelin.taicalendar" != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        FirebaseAnalytics.getInstance(this)

        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.INTERSTITIAL)
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.BANNER_VIEW)
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.MREC)
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.REWARDED_VIDEO)
        Appodeal.initialize(this, "YOUR_APPODEAL_APP_KEY", Appodeal.NATIVE)

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, this)
        AppsFlyerLib.getInstance().start(this)

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")

        // launch returns at once, so onCreate finishes while the request suspends on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {
            OneSignal.Notifications.requestPermission(true) // fallbackToSettings
        }
    }
}
