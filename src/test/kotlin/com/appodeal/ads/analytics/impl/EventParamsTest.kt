/*
 * Checks the maps that analytics events build with toParams: a finished waterfall reports its
 * result as TRUE or FALSE and adds an ecpm only when loaded, and an ad-unit revenue event adds its
 * own keys to the general ad-unit keys.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdType
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.GeneralAdUnitParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.RevenuePrecision
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import org.junit.Assert.assertEquals
import org.junit.Test

class EventParamsTest {
    @Test
    fun waterfallFinishSendsItsResultAndEcpmOnlyWhenLoaded() {
        // Loaded(2.5) yields result TRUE and ecpm 2.5, and the ad type appears in lower case.
        val loaded = MediationEvent.WaterfallFinish(AdType.Interstitial, "imp-1", "main-1", WaterfallResult.Loaded(2.5))
        assertEquals(
            mapOf("ad_type" to "interstitial", "impid" to "imp-1", "main_id" to "main-1", "result" to "TRUE", "ecpm" to 2.5),
            loaded.toParams()
        )

        // NoFill carries no ecpm, so the expected map lacks the key; a map holding ecpm mapped to
        // null would not be equal.
        val noFill = MediationEvent.WaterfallFinish(AdType.Banner, "imp-2", "main-2", WaterfallResult.NoFill)
        assertEquals(
            mapOf("ad_type" to "banner", "impid" to "imp-2", "main_id" to "main-2", "result" to "FALSE"),
            noFill.toParams()
        )
    }

    @Test
    fun adUnitRevenueAddsItsKeysToTheAdUnitOnes() {
        val unit = GeneralAdUnitParams(WaterfallType.Main, AdType.RewardedVideo, "imp-3", "unit-a", 4.0, "network-x")
        // A null demand source stays as a key with a null value, unlike the missing ecpm of
        // NoFill; multi-word values become snake case, so RewardedVideo is written rewarded_video.
        val revenue = AdUnitsEvent.AdUnitRevenue(unit, 0.004, RevenuePrecision.Exact, "USD", null)
        assertEquals(
            mapOf(
                "waterfall_type" to "main", "ad_type" to "rewarded_video", "impid" to "imp-3", "adunit_name" to "unit-a",
                "ecpm" to 4.0, "network" to "network-x",
                "revenue" to 0.004, "precision" to "exact", "currency" to "USD", "demand_source" to null
            ),
            revenue.toParams()
        )
    }
}
