/*
 * Shows a rewarded video if one is loaded and runs navigateToOther afterwards; otherwise it runs
 * navigateToOther at once. The context is cast to Activity, so any other context throws.
 */
package com.calrelin.taicalendar.utils.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.Appodeal
import com.appodeal.ads.RewardedVideoCallbacks

object Rewarded {
    fun showRewardedAd(context: Context, navigateToOther: () -> Unit) {
        if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.show(context as Activity, Appodeal.REWARDED_VIDEO)
            Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
                override fun onRewardedVideoLoaded(isPrecache: Boolean) {}
                override fun onRewardedVideoFailedToLoad() {}
                override fun onRewardedVideoShown() {}
                override fun onRewardedVideoShowFailed() { navigateToOther() }
                override fun onRewardedVideoFinished(amount: Double, currency: String) {}
                override fun onRewardedVideoClosed(finished: Boolean) {
                    // Navigation happens only after a finished video or a failed show; closing
                    // early with finished set to false runs nothing.
                    if (finished) {
                        navigateToOther()
                    }
                }
                override fun onRewardedVideoExpired() {}
                override fun onRewardedVideoClicked() {}
            })
        } else {
            navigateToOther()
        }
    }
}
