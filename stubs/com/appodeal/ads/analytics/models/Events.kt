// Stand-in for the Appodeal ads SDK's analytics models (com.appodeal.ads.analytics.models), not served by any
// public registry: the events that Event.toParams() turns into parameters, with only the members it reads.
package com.appodeal.ads.analytics.models

enum class AdType(val key: String) {
    Banner("banner"), Mrec("mrec"), Interstitial("interstitial"), RewardedVideo("rewarded_video"), Native("native")
}

enum class WaterfallType(val code: String) { Main("main"), Precache("precache") }

enum class ResultCode(val code: String) { Success("success"), Failure("failure"), NotReady("not_ready") }

enum class RevenuePrecision(val code: String) { Exact("exact"), Estimated("estimated"), Undefined("undefined") }

sealed class WaterfallResult {
    data class Loaded(val ecpm: Double) : WaterfallResult()
    data object NoFill : WaterfallResult()
}

class GeneralAdUnitParams(
    val waterfallType: WaterfallType,
    val adType: AdType,
    val impressionId: String,
    val adUnitName: String,
    val ecpm: Double,
    val adNetwork: String
)

class GeneralAdImpressionParams(
    val adType: AdType,
    val impressionId: String,
    val placementId: Int,
    val adNetwork: String,
    val adUnitName: String,
    val ecpm: Double
)

sealed interface Event

class AppEvent : Event

sealed class PublicApiEvent : Event {
    data object SdkApiInitialized : PublicApiEvent()
    class SdkApiCache(val adType: AdType) : PublicApiEvent()
    class SdkApiIsLoaded(val adType: AdType, val isLoaded: Boolean) : PublicApiEvent()
    class SdkApiCanShow(val adType: AdType, val result: ResultCode) : PublicApiEvent()
    class SdkApiHide(val adType: AdType) : PublicApiEvent()
    class SdkApiShow(val adType: AdType, val result: ResultCode) : PublicApiEvent()
}

sealed class MediationEvent : Event {
    abstract val adType: AdType
    abstract val impressionId: String
    abstract val mainId: String

    class WaterfallStart(override val adType: AdType, override val impressionId: String, override val mainId: String) :
        MediationEvent()

    class WaterfallFinish(
        override val adType: AdType, override val impressionId: String, override val mainId: String,
        val result: WaterfallResult
    ) : MediationEvent()

    class WaterfallRoundStart(
        val waterfallType: WaterfallType,
        override val adType: AdType, override val impressionId: String, override val mainId: String
    ) : MediationEvent()

    class WaterfallRoundFinish(
        val waterfallType: WaterfallType,
        override val adType: AdType, override val impressionId: String, override val mainId: String,
        val result: WaterfallResult
    ) : MediationEvent()

    class WaterfallCancel(
        override val adType: AdType, override val impressionId: String, override val mainId: String,
        val result: WaterfallResult
    ) : MediationEvent()
}

sealed class AdUnitsEvent : Event {
    abstract val adUnitParams: GeneralAdUnitParams

    class AdUnitStart(override val adUnitParams: GeneralAdUnitParams) : AdUnitsEvent()
    class AdUnitFinish(override val adUnitParams: GeneralAdUnitParams, val result: ResultCode) : AdUnitsEvent()
    class AdUnitRevenue(
        override val adUnitParams: GeneralAdUnitParams,
        val revenue: Double,
        val precision: RevenuePrecision?,
        val currency: String,
        val demandSource: String?
    ) : AdUnitsEvent()
    class AdUnitExpired(override val adUnitParams: GeneralAdUnitParams) : AdUnitsEvent()
}

sealed class AdImpressionEvent : Event {
    abstract val adImpressionParams: GeneralAdImpressionParams

    class AdShown(override val adImpressionParams: GeneralAdImpressionParams) : AdImpressionEvent()
    class AdViewRender(override val adImpressionParams: GeneralAdImpressionParams) : AdImpressionEvent()
    class AdClicked(override val adImpressionParams: GeneralAdImpressionParams) : AdImpressionEvent()
    class AdShowFailed(
        override val adImpressionParams: GeneralAdImpressionParams,
        val networkError: String?,
        val appodealSdkError: String?
    ) : AdImpressionEvent()
    class AdRewarded(override val adImpressionParams: GeneralAdImpressionParams) : AdImpressionEvent()
    class AdClosed(override val adImpressionParams: GeneralAdImpressionParams) : AdImpressionEvent()
}

sealed class SdkInternalEvent : Event {
    abstract val timestampStartMs: Long

    class SdkInternalInit(override val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent()
    class SdkInternalGet(
        val adType: AdType, override val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean
    ) : SdkInternalEvent()
    class SdkInternalConfig(override val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean) :
        SdkInternalEvent()
    class SdkInternalPostBid(
        val adType: AdType, override val timestampStartMs: Long, val timestampFinishMs: Long, val isRequestSuccessful: Boolean
    ) : SdkInternalEvent()
    class SdkInternalCmp(override val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent()
    class SdkInitializationFinished(override val timestampStartMs: Long, val timestampFinishMs: Long) : SdkInternalEvent()
    class SdkRender(val adType: AdType, override val timestampStartMs: Long, val result: ResultCode) : SdkInternalEvent()
}
