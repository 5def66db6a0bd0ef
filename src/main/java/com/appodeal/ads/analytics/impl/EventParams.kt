/*
 * Turns each analytics event into a flat map from parameter names to values, choosing the keys by
 * the event's concrete type. Public API, mediation and SDK-internal events build their maps
 * inline. Ad unit and ad impression events start from a base map made by the two private helpers
 * at the end, and some of them add extra keys with the map plus operator. Booleans become the
 * strings "TRUE" or "FALSE", and enum-like fields are written through their key or code. Null
 * values are kept in the map as they are, with no filtering.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralAdImpressionParams
import com.appodeal.ads.analytics.models.GeneralAdUnitParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult

internal fun Event.toParams(): Map<String, Any?> {
    // The when is used as an expression and has no else branch, so adding a new Event subtype will
    // not compile until a branch for it is added here.
    return when (this) {
        is PublicApiEvent.SdkApiInitialized -> emptyMap()

        is PublicApiEvent.SdkApiCache -> buildMap {
            put("ad_type", adType.key)
        }

        is PublicApiEvent.SdkApiIsLoaded -> buildMap {
            put("ad_type", adType.key)
            // The isLoaded flag is written as the string "TRUE" or "FALSE", the same form used for
            // the result key in the waterfall and SDK-internal branches.
            put("result", if (isLoaded) "TRUE" else "FALSE")
        }

        is PublicApiEvent.SdkApiCanShow -> buildMap {
            put("ad_type", adType.key)
            put("result", result.code)
        }

        is PublicApiEvent.SdkApiHide -> buildMap {
            put("ad_type", adType.key)
        }

        is PublicApiEvent.SdkApiShow -> buildMap {
            put("ad_type", adType.key)
            put("result", result.code)
        }

        // App events carry no parameters
        is AppEvent -> emptyMap()

        is MediationEvent.WaterfallStart -> buildMap {
            put("ad_type", adType.key)
            put("impid", impressionId)
            put("main_id", mainId)
        }

        is MediationEvent.WaterfallFinish -> buildMap {
            put("ad_type", adType.key)
            put("impid", impressionId)
            put("main_id", mainId)
            // The result is copied into a local val so that the smart cast to Loaded can reach
            // ecpm. A Loaded result adds result TRUE together with ecpm, while NoFill adds only
            // result FALSE, so the ecpm key is absent rather than null.
            when (val typedResult = result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", typedResult.ecpm)
                }
                WaterfallResult.NoFill -> put("result", "FALSE")
            }
        }

        is MediationEvent.WaterfallRoundStart -> buildMap {
            // Only the round events carry waterfall_type; the start, finish and cancel events of
            // the whole waterfall do not.
            put("waterfall_type", waterfallType.code)
            put("ad_type", adType.key)
            put("impid", impressionId)
            put("main_id", mainId)
        }

        is MediationEvent.WaterfallRoundFinish -> buildMap {
            put("waterfall_type", waterfallType.code)
            put("ad_type", adType.key)
            put("impid", impressionId)
            put("main_id", mainId)
            when (val typedResult = result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", typedResult.ecpm)
                }
                WaterfallResult.NoFill -> put("result", "FALSE")
            }
        }

        is MediationEvent.WaterfallCancel -> buildMap {
            // A cancelled waterfall still reports its result in the same way as WaterfallFinish,
            // including ecpm when an ad had loaded.
            put("ad_type", adType.key)
            put("impid", impressionId)
            put("main_id", mainId)
            when (val typedResult = result) {
                is WaterfallResult.Loaded -> {
                    put("result", "TRUE")
                    put("ecpm", typedResult.ecpm)
                }
                WaterfallResult.NoFill -> put("result", "FALSE")
            }
        }

        is AdUnitsEvent.AdUnitStart -> adUnitParams.toParams()

        is AdUnitsEvent.AdUnitFinish -> (adUnitParams.toParams() + mapOf(
            "result" to result.code
        ))

        is AdUnitsEvent.AdUnitRevenue -> (adUnitParams.toParams() + mapOf(
            "revenue" to revenue,
            "precision" to precision?.code,
            "currency" to currency,
            "demand_source" to demandSource,
        ))

        is AdUnitsEvent.AdUnitExpired -> adUnitParams.toParams()

        is AdImpressionEvent.AdShown -> adImpressionParams.toParams()

        is AdImpressionEvent.AdViewRender -> adImpressionParams.toParams()

        is AdImpressionEvent.AdClicked -> adImpressionParams.toParams()

        is AdImpressionEvent.AdShowFailed -> (adImpressionParams.toParams() + mapOf(
            "network_error" to networkError,
            "appodeal_sdk_error" to appodealSdkError
        ))

        is AdImpressionEvent.AdRewarded -> adImpressionParams.toParams()

        is AdImpressionEvent.AdClosed -> adImpressionParams.toParams()

        is SdkInternalEvent.SdkInternalInit -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )

        is SdkInternalEvent.SdkInternalGet -> mapOf(
            "ad_type" to adType.key,
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )

        is SdkInternalEvent.SdkInternalConfig -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )

        is SdkInternalEvent.SdkInternalPostBid -> mapOf(
            "ad_type" to adType.key,
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
            "result" to if (isRequestSuccessful) "TRUE" else "FALSE"
        )

        is SdkInternalEvent.SdkInternalCmp -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
        )

        is SdkInternalEvent.SdkInitializationFinished -> mapOf(
            "timestamp_start" to timestampStartMs,
            "timestamp_finish" to timestampFinishMs,
        )

        is SdkInternalEvent.SdkRender -> mapOf(
            "ad_type" to adType.key,
            "timestamp_start" to timestampStartMs,
            "result" to result.code,
        )
    }
}

/**
 * This is the base map for all four AdUnitsEvent branches. AdUnitFinish adds result, and
 * AdUnitRevenue adds revenue, precision, currency and demand_source, where precision is null when
 * no precision is set. With the plus operator, a right-hand key would replace a base key of the
 * same name, but none of the added keys collide with these six.
 */
private fun GeneralAdUnitParams.toParams() = mapOf(
    "waterfall_type" to waterfallType.code,
    "ad_type" to adType.key,
    "impid" to impressionId,
    "adunit_name" to adUnitName,
    "ecpm" to ecpm,
    "network" to adNetwork
)

/**
 * This is the base map for all six AdImpressionEvent branches, and it differs from the ad unit map
 * by having placement_id and no waterfall_type. Only AdShowFailed extends it, adding network_error
 * and appodeal_sdk_error.
 */
private fun GeneralAdImpressionParams.toParams() = mapOf(
    "ad_type" to adType.key,
    "impid" to impressionId,
    "placement_id" to placementId,
    "network" to adNetwork,
    "adunit_name" to adUnitName,
    "ecpm" to ecpm
)
