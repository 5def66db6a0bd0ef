/*
 * Drives WebBannerAdEngine under Robolectric through its two load outcomes and checks what its
 * listeners report. Both listeners write into one list, so a test can assert the order across them
 * as well as their content. A banner without source ends in a no-ad error only. A banner with HTML
 * reaches the web view only after a layout with a non-zero size, and then reports load before the
 * banner.
 */
package com.my.target

import android.os.Looper
import android.view.View.MeasureSpec
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.calrelin.taicalendar.AppStartRule
import com.my.target.common.models.IAdLoadingError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebBannerAdEngineTest {
    @get:Rule val appStart = AppStartRule()

    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list and a
     * new engine.
     */
    private val events = mutableListOf<Any>()
    private val engine = WebBannerAdEngine.create(ApplicationProvider.getApplicationContext()).apply {
        setAdListener(object : AdEngine.AdEngineListener {
            override fun onLoad() { events += "load" }
            override fun onNoAd(error: IAdLoadingError) { events += error }
        })
        setListener(object : AdEngineHost.AdEngineHostListener {
            override fun onStarted(banner: BannerSection) {}
            override fun onWebViewReady(webView: WebView) {}
            override fun onBannerLoaded(banner: BannerSection, html: String?) { events += banner }
            override fun onError(error: AdErrorBuilder) {}
        })
    }

    @Test
    fun bannerWithoutSourceReportsNoAd() {
        engine.loadBanner(BannerSection("1", null))
        // The error is the only entry: neither onLoad nor onBannerLoaded is reached.
        assertEquals(listOf<Any>(AdErrorCode.NO_BANNER_SOURCE), events)
    }

    @Test
    fun bannerWithSourceLoadsIntoTheWebViewOnceLaidOutAndReportsLoaded() {
        val html = "<html><body>banner</body></html>"
        val banner = BannerSection("2", html)
        // Makes the shadow call the WebViewClient's page callbacks on later loads, so the stub
        // BannerWebView's onPageFinished can reach its listener; it must come before loadBanner.
        shadowOf(engine.bannerWebView).performSuccessfulPageLoadClientCallbacks()
        engine.loadBanner(banner)
        assertNull("not measured yet: waits for its layout", shadowOf(engine.bannerWebView).lastLoadDataWithBaseURL)

        // Exact 320 by 50 specs give the positive measured sizes that the stub BannerWebView's
        // onLayout needs before it calls its layout listener.
        engine.view.measure(MeasureSpec.makeMeasureSpec(320, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY))
        engine.view.layout(0, 0, 320, 50)
        assertEquals(html, shadowOf(engine.bannerWebView).lastLoadDataWithBaseURL.data)
        // Runs queued main-looper work first, so callbacks that the engine posts are counted along
        // with those it makes directly.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("load", banner), events)
        assertSame(engine.bannerWebView, engine.view.getChildAt(0))
    }
}
