/*
 * Initializes Appodeal for native ads, registers callbacks that copy one loaded native ad into
 * remembered state, and, once that list is non-empty, shows the first ad inside native_ad_layout
 * as a NativeAdViewAppWall. Writing the state from the load callback triggers recomposition, which
 * makes the ad view appear. Both effects are keyed on Unit, so they run once each time the
 * composable enters composition.
 */
package com.calrelin.taicalendar.utils.ads

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.appodeal.ads.Appodeal
import com.appodeal.ads.NativeAd
import com.appodeal.ads.NativeCallbacks
import com.calrelin.taicalendar.R

@Composable
fun AppodealNativeAd(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // remember keeps the list across recompositions, and it starts empty so that nothing is drawn
    // until an ad arrives.
    val nativeAds = remember { mutableStateOf(emptyList<NativeAd>()) }

    // Initializare Appodeal
    LaunchedEffect(Unit) {
        Appodeal.initialize(context, "YOUR_APPODEAL_APP_KEY", Appodeal.NATIVE)
    }

    // Setează callback-ul pentru reîncărcarea anunțului
    LaunchedEffect(Unit) {
        Appodeal.setNativeCallbacks(object : NativeCallbacks {
            override fun onNativeLoaded() {
                // getNativeAds(1) asks for at most one ad; if the result is empty, the view stays
                // hidden.
                nativeAds.value = Appodeal.getNativeAds(1)
            }
            override fun onNativeFailedToLoad() {
                // Reinițializăm Appodeal pentru a încerca din nou încărcarea anunțului
                Appodeal.initialize(context, "YOUR_APPODEAL_APP_KEY", Appodeal.NATIVE)
            }
            // The remaining callbacks do nothing.
            override fun onNativeShown(nativeAd: NativeAd?) {
            }

            override fun onNativeShowFailed(nativeAd: NativeAd?) {
            }

            override fun onNativeClicked(nativeAd: NativeAd?) {
            }

            override fun onNativeExpired() {
            }
        })
    }

    // Afișează anunțul atunci când este încărcat
    if (nativeAds.value.isNotEmpty()) {
        // The factory runs only when the view is first created, and there is no update block, so
        // the view keeps the ad that was at index 0 at that moment.
        AndroidView(
            factory = { ctx ->
                val inflater = LayoutInflater.from(ctx)
                val view = inflater.inflate(R.layout.native_ad_layout, null) as FrameLayout
                view.addView(NativeAdViewAppWall(ctx, nativeAds.value[0]))
                view
            },
            modifier = modifier
        )
    }
}
