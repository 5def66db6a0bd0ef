package com.calrelin.taicalendar.ui.presentations.components

import android.app.Activity
import com.appodeal.ads.Appodeal
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The factory runs once when this enters composition, so the ad is requested once. The context
 * must be an Activity or the cast throws ClassCastException.
 */
@Composable
fun AppodealBanner() {
    AndroidView(
        factory = { context ->
            val bannerView = Appodeal.getBannerView(context)
            // Call show(Activity) method to start loading and showing ad in the container
            Appodeal.show(context as Activity, Appodeal.BANNER_VIEW)
            bannerView
        },
        modifier = Modifier
            .fillMaxWidth()
    )
}

@Composable
fun AppodealMREC() {
    // Same pattern as the banner, using the MREC ad type and its own view.
    AndroidView(
        factory = { context ->
            val mrecView = Appodeal.getMrecView(context)
            // Call show(Activity) method to start loading and showing ad in the container
            Appodeal.show(context as Activity, Appodeal.MREC)
            mrecView
        },
        modifier = Modifier
            .fillMaxWidth()
    )
}
