/*
 * Tests the ad pieces through Appodeal's loadForTest, closeForTest, showFailsForTest and
 * loadNativeForTest calls. It covers banners inside FiveTarScreen, the AppodealMREC composable,
 * the native ad layout, and the callbacks of PopUpAds.showInterstitialAd and
 * Rewarded.showRewardedAd. Each test sets what is loaded, or how a show ends, before or after
 * acting. It then reads either the Android views under the activity's decor view or a counter
 * bumped by the navigation callback.
 */
package com.calrelin.taicalendar.utils.ads

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToIndex
import cafe.adriel.voyager.navigator.Navigator
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerView
import com.appodeal.ads.MediaAssets
import com.appodeal.ads.NativeAd
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.R
import com.calrelin.taicalendar.idleUntil
import com.calrelin.taicalendar.ui.presentations.components.AppodealMREC
import com.calrelin.taicalendar.ui.presentations.screen.fivetar.FiveTarScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(AppStartRule()).around(compose)

    /**
     * Walks the view tree depth first and returns every BannerView; it does not look inside a
     * BannerView's own children.
     */
    private fun adViews(view: View = compose.activity.window.decorView): List<BannerView> = when (view) {
        is BannerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { adViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fails with a NullPointerException if the activity has no view with this id.
     */
    private fun text(id: Int) = compose.activity.findViewById<TextView>(id).text.toString()

    @Test
    fun runningScreenShowsItsBanners() {
        Appodeal.loadForTest(Appodeal.BANNER_VIEW)
        compose.setContent { Navigator(FiveTarScreen()) }
        // the first banner follows the icon table, its notes and legend, and the divider
        compose.onNode(hasScrollAction()).performScrollToIndex(12)
        // Only banners that are shown and laid out with a non-zero height count.
        val shown = adViews().filter { it.isShown && it.height > 0 }
        assertTrue("a banner shows in the five-times table", shown.isNotEmpty())
    }

    @Test
    fun mrecShowsItsView() {
        Appodeal.loadForTest(Appodeal.MREC)
        compose.setContent { AppodealMREC() }
        compose.waitForIdle()
        val mrec = adViews().single()
        assertTrue(mrec.isShown)
        // The expected height is 250 dp in pixels, within 1 px, e.g. 250 × 2.0 = 500 px at density
        // 2.
        assertEquals(250 * compose.activity.resources.displayMetrics.density, mrec.height.toFloat(), 1f)
    }

    @Test
    fun loadedNativeAdIsBoundIntoItsLayout() {
        // The composable is set up before anything is loaded, so the later native ad must still be
        // bound into it.
        compose.setContent { AppodealNativeAd() }
        compose.waitForIdle()
        // An 8×8 bitmap serves as the icon in MediaAssets.
        val icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        Appodeal.loadNativeForTest(NativeAd("Tai Calendar Pro", "No ads, more holidays", "Install", MediaAssets(icon)))
        compose.waitForIdle()

        assertEquals("Tai Calendar Pro", text(R.id.ad_title))
        assertEquals("No ads, more holidays", text(R.id.ad_description))
        assertEquals("Install", text(R.id.ad_call_to_action))
        // The icon is polled for up to 5 seconds, while the texts are read right after the UI goes
        // idle.
        assertTrue(idleUntil(5_000) { compose.activity.findViewById<ImageView>(R.id.ad_icon).drawable != null })
    }

    @Test
    fun interstitialNavigatesAtOnceOrWhenClosedOrFailed() {
        // Counts calls of the navigation callback; across the rounds it must go 1, 1, 2, 3.
        var navigated = 0
        PopUpAds.showInterstitialAd(compose.activity) { navigated++ }
        assertEquals("nothing loaded: at once", 1, navigated)

        Appodeal.loadForTest(Appodeal.INTERSTITIAL)
        PopUpAds.showInterstitialAd(compose.activity) { navigated++ }
        assertEquals("shown: not before it is closed", 1, navigated)
        Appodeal.closeForTest()
        assertEquals(2, navigated)

        Appodeal.loadForTest(Appodeal.INTERSTITIAL)
        PopUpAds.showInterstitialAd(compose.activity) { navigated++ }
        Appodeal.showFailsForTest()
        assertEquals("failed to show: at once", 3, navigated)
    }

    @Test
    fun rewardedNavigatesAtOnceOrWhenFinishedOrFailed() {
        // Across the four rounds the count goes 1, 1, 2, 3: only the nothing-loaded case, a
        // finished close and a failed show call back.
        var navigated = 0
        Rewarded.showRewardedAd(compose.activity) { navigated++ }
        assertEquals("nothing loaded: at once", 1, navigated)

        Appodeal.loadForTest(Appodeal.REWARDED_VIDEO)
        Rewarded.showRewardedAd(compose.activity) { navigated++ }
        Appodeal.closeForTest(finished = false)
        assertEquals("closed early: stays", 1, navigated)

        Appodeal.loadForTest(Appodeal.REWARDED_VIDEO)
        Rewarded.showRewardedAd(compose.activity) { navigated++ }
        Appodeal.closeForTest(finished = true)
        assertEquals(2, navigated)

        Appodeal.loadForTest(Appodeal.REWARDED_VIDEO)
        Rewarded.showRewardedAd(compose.activity) { navigated++ }
        Appodeal.showFailsForTest()
        assertEquals("failed to show: at once", 3, navigated)
    }
}
