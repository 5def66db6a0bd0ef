// Stand-in for the Appodeal ads SDK (com.appodeal.ads), which no public registry serves. There is no ad
// server here: it loads no ad by itself. Only a test's own call (loadForTest, loadNativeForTest) hands it a
// loaded ad; closeForTest plays the user closing a shown full-screen ad, showFailsForTest its failing to show.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import java.util.WeakHashMap

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128
    const val MREC = 256
    const val NATIVE = 512

    private var initializedTypes = 0
    private val loadedTypes = mutableSetOf<Int>()
    private var showingType: Int? = null
    private val nativeAds = mutableListOf<NativeAd>()
    private val adViews = WeakHashMap<BannerView, Int>()
    private var interstitialCallbacks: InterstitialCallbacks? = null
    private var rewardedVideoCallbacks: RewardedVideoCallbacks? = null
    private var nativeCallbacks: NativeCallbacks? = null

    fun initialize(context: Context, appKey: String, adTypes: Int) {
        initializedTypes = initializedTypes or adTypes
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) { interstitialCallbacks = callbacks }

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks) { rewardedVideoCallbacks = callbacks }

    fun setNativeCallbacks(callbacks: NativeCallbacks) { nativeCallbacks = callbacks }

    fun isLoaded(adType: Int): Boolean =
        if (adType == NATIVE) nativeAds.isNotEmpty() else adType in loadedTypes

    fun getBannerView(context: Context): BannerView = BannerView(context, 50).also { adViews[it] = BANNER_VIEW }

    fun getMrecView(context: Context): BannerView = BannerView(context, 250).also { adViews[it] = MREC }

    /** Hands out up to [count] loaded native ads; they leave the cache. */
    fun getNativeAds(count: Int): List<NativeAd> =
        nativeAds.take(count).also { nativeAds.removeAll(it) }

    /** Shows a loaded ad, which it uses up: banner and MREC views appear, a full-screen ad shows until it is closed. */
    fun show(activity: Activity, adType: Int): Boolean {
        if (adType and initializedTypes != adType || !loadedTypes.remove(adType)) return false
        when (adType) {
            BANNER_VIEW, MREC -> adViews.filterValues { it == adType }.keys.forEach { it.visibility = View.VISIBLE }
            else -> {
                showingType = adType
                Handler(Looper.getMainLooper()).post {
                    if (adType == INTERSTITIAL) interstitialCallbacks?.onInterstitialShown()
                    else rewardedVideoCallbacks?.onRewardedVideoShown()
                }
            }
        }
        return true
    }

    /** Test-facing: a loaded ad of [adType] arrives, as from an ad server. */
    fun loadForTest(adType: Int) {
        loadedTypes += adType
        when (adType) {
            INTERSTITIAL -> interstitialCallbacks?.onInterstitialLoaded(false)
            REWARDED_VIDEO -> rewardedVideoCallbacks?.onRewardedVideoLoaded(false)
        }
    }

    /** Test-facing: loaded native ads arrive, as from an ad server. */
    fun loadNativeForTest(vararg ads: NativeAd) {
        nativeAds += ads
        nativeCallbacks?.onNativeLoaded()
    }

    /** Test-facing: the user closes the shown full-screen ad; [finished] tells whether a rewarded video ran to its end. */
    fun closeForTest(finished: Boolean = false) {
        when (showingType.also { showingType = null }) {
            INTERSTITIAL -> interstitialCallbacks?.onInterstitialClosed()
            REWARDED_VIDEO -> rewardedVideoCallbacks?.onRewardedVideoClosed(finished)
        }
    }

    /** Test-facing: the shown full-screen ad fails to show after all. */
    fun showFailsForTest() {
        when (showingType.also { showingType = null }) {
            INTERSTITIAL -> interstitialCallbacks?.onInterstitialShowFailed()
            REWARDED_VIDEO -> rewardedVideoCallbacks?.onRewardedVideoShowFailed()
        }
    }
}

/** The view a banner or MREC shows in: hidden until a loaded ad is shown, then a plain block of its height in dp. */
class BannerView(context: Context, heightDp: Int) : FrameLayout(context) {
    init {
        visibility = View.GONE
        minimumHeight = (heightDp * resources.displayMetrics.density).toInt()
        setBackgroundColor(Color.rgb(0x4A, 0x6F, 0xA5))
    }
}
