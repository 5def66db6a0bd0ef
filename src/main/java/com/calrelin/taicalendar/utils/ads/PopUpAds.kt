package com.calrelin.taicalendar.utils.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks

object PopUpAds {
    /**
     * If no interstitial is loaded, navigateToOther runs at once. Otherwise it runs only when the
     * interstitial is closed or fails to show.
     */
    fun showInterstitialAd(context: Context, navigateToOther: () -> Unit) {
        if(Appodeal.isLoaded(Appodeal.INTERSTITIAL)){
            // Throws ClassCastException if context is not an Activity.
            Appodeal.show(context as Activity,Appodeal.INTERSTITIAL)
            Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
                override fun onInterstitialLoaded(isPrecache: Boolean) {
                    println("Ads: onInterstitialLoaded")
                }

                override fun onInterstitialFailedToLoad() {
                    println("Ads: onInterstitialFailedToLoad")
                }

                override fun onInterstitialShown() {
                    println("Ads: onInterstitialShown")
                }

                override fun onInterstitialShowFailed() {
                    println("Ads: onInterstitialShowFailed")
                    navigateToOther()
                }

                override fun onInterstitialClicked() {
                    println("Ads: onInterstitialClicked")

                }

                // Only this and the show failure navigate; the others just log.
                override fun onInterstitialClosed() {
                    println("Ads: onInterstitialClosed")
                    navigateToOther()
                }

                override fun onInterstitialExpired() {
                    println("Ads: onInterstitialExpired")

                }
            })
        }else{
            navigateToOther()
        }
    }
}
