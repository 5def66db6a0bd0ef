/*
 * Watches for a browser redirect and reports one outcome to the BrowserClient. Both intervals are
 * read from the telemetry config's lpConfig at construction and default to 1000 ms. Loading the
 * expected URL sets state 3 and schedules a one-shot timer for the deeplink fallback interval.
 * When it fires, the work moves to an executor, which reports onFailure for state 3 or onSuccess
 * for state 2. close() then blocks any further reports.
 */
package com.inmobi.media

import com.inmobi.commons.core.configs.TelemetryConfig
import java.util.Timer
import java.util.TimerTask

class BrowserRedirectTimer(val browserClient: BrowserClient) {
    /**
     * Only 2 (success) and 3 (failure with fallbackResult) lead to a report; any other value
     * reports nothing.
     */
    var state = 0
    var fallbackResult = 0
    var finished = false
    var redirectDetected = false
    var timerStarted = false
    var timerRunning = false
    var expectedUrl = ""

    /**
     * Lazy, so no Timer thread is created until first use.
     */
    private val cancelTimer: Timer by lazy { Timer() }

    private val timer: Timer by lazy { Timer() }

    val ebRedirectionInterval: Long
    val ebDeeplinkFallbackInterval: Long

    init {
        val lpConfig =
            ConfigProvider.getConfig("telemetry", SdkContext.getAccountId(), null)?.let { (it as? TelemetryConfig)?.lpConfig }

        ebRedirectionInterval = lpConfig?.ebRedirectionInterval ?: 1000L
        ebDeeplinkFallbackInterval = lpConfig?.ebDeeplinkFallbackInterval ?: 1000L
    }

    fun onPageLoaded(url: String, headerBiddingCallbackReturn: Int) {
        if (finished) return
        if (url == expectedUrl) {
            state = 3
            fallbackResult = headerBiddingCallbackReturn
            startTimer()
            // startTimer has just set timerRunning, so this reports nothing here; the timer path
            // reports instead.
            fireCallbacks()
        }
    }

    fun onTimerFired() {
        ExecutorProvider.getExecutor().execute { onTimeoutCheck(this) }
    }

    fun startTimer() {
        if (!finished) {
            // This guard schedules the task only once, even if the page loads several times.
            if (!timerStarted) {
                timerStarted = true
                // Calling cancel() on a Timer that was never used forces its lazy creation first.
                cancelTimer.cancel()
                try {
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            onTimerFired()
                        }
                    }, ebDeeplinkFallbackInterval)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                }
                timerRunning = true
            }
        }
    }

    fun close() {
        // onPageLoaded, startTimer and onTimeoutCheck all check this flag, so nothing runs after
        // close.
        finished = true
        cancelTimer.cancel()
        timer.cancel()
        timerRunning = false
    }

    fun fireCallbacks() {
        if (!timerRunning) {
            if (state == 2) {
                browserClient.onSuccess()
            } else {
                browserClient.onFailure(fallbackResult)
            }
            close()
        }
    }

    fun dispatchCallbacks() {
        ExecutorProvider.getExecutor().execute { runDispatch(this) }
    }

    companion object {
        private fun onTimeoutCheck(c: BrowserRedirectTimer) {
            // The timer can fire after close; this check stops a second report.
            if (!c.finished) {
                c.dispatchCallbacks()
            }
        }

        private fun runDispatch(c: BrowserRedirectTimer) {
            if (c.state == 3) {
                c.browserClient.onFailure(c.fallbackResult)
                c.close()
            } else if (c.state == 2) {
                c.browserClient.onSuccess()
                c.close()
            }
        }
    }
}
