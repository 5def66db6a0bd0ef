package com.calrelin.taicalendar

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.FirebaseApp
import org.junit.Assume.assumeTrue
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Realm's native library (librealmc) is published for x86-64 only. */
fun assumeRealm() = assumeTrue(
    "Realm's native library exists for x86-64 only; this test needs Realm",
    System.getProperty("os.arch") in setOf("amd64", "x86_64")
)

/** Runs the main looper until [cond] holds or [timeoutMs] passes; [advanceMs] moves its clock on each round. */
fun idleUntil(timeoutMs: Long, advanceMs: Long = 0, cond: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        if (advanceMs > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(advanceMs))
        else shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return true
        Thread.sleep(20)
    }
    return cond()
}

/**
 * What Android does around the app that Robolectric does not: the manifest's providers (androidx.startup's
 * WorkManagerInitializer, FirebaseInitProvider) before any activity starts, and after the test the library
 * singletons that outlive Robolectric's per-test Application (Koin, WorkManager, FirebaseApp).
 */
class AppStartRule : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        WorkManager.initialize(app, Configuration.Builder().build())
        FirebaseApp.initializeApp(app)
    }

    override fun after() {
        stopKoin()
        runCatching { WorkManagerTestInitHelper.closeWorkDatabase() }
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        FirebaseApp.clearInstancesForTest()
        Class.forName("com.google.firebase.analytics.AnalyticsKt")
            .getMethod("setANALYTICS", com.google.firebase.analytics.FirebaseAnalytics::class.java).invoke(null, null)
    }
}

/** PixelCopy of the activity's window (Robolectric draws the view tree in NATIVE graphics mode). */
fun Activity.captureWindow(): Bitmap {
    val view = window.decorView
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    var result = -1
    PixelCopy.request(window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
    check(idleUntil(5_000) { result != -1 } && result == PixelCopy.SUCCESS) { "PixelCopy result $result" }
    return bitmap
}

fun Bitmap.savePng(name: String): File {
    val file = File(System.getProperty("basedir", "../.."), "target/$name").absoluteFile
    file.parentFile!!.mkdirs()
    file.outputStream().use { compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}
