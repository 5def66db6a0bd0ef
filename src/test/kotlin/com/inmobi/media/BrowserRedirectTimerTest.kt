/*
 * Tests BrowserRedirectTimer with a Client that queues each callback as a string in a
 * LinkedBlockingQueue. This lets the test thread wait for a result that the timer delivers later.
 * After a load of expectedUrl, the test expects onFailure with that load's code once
 * ebDeeplinkFallbackInterval has passed. Calling close() before then must keep any callback from
 * arriving.
 */
package com.inmobi.media

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class BrowserRedirectTimerTest {
    private class Client : BrowserClient {
        val outcomes = LinkedBlockingQueue<String>()
        override fun onSuccess() { outcomes += "success" }
        override fun onFailure(result: Int) { outcomes += "failure $result" }
    }

    private val url = "https://landing.example/page"

    @Test
    fun expectedPageReportsFailureWithFallbackAfterTheInterval() {
        val client = Client()
        val timer = BrowserRedirectTimer(client).apply { expectedUrl = url }
        // A load of a different URL must not start the fallback, so the failure carries 7, not 4.
        timer.onPageLoaded("https://landing.example/other", 4)
        val start = System.nanoTime()
        timer.onPageLoaded(url, 7)

        // poll waits up to 10 seconds and gives null on timeout, which fails the comparison.
        assertEquals("failure 7", client.outcomes.poll(10, TimeUnit.SECONDS))
        // Time is measured from just before the expected load, and the interval is taken in
        // milliseconds.
        assertTrue(TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start) >= timer.ebDeeplinkFallbackInterval)
    }

    @Test
    fun closeStopsTheFallback() {
        val client = Client()
        val timer = BrowserRedirectTimer(client).apply { expectedUrl = url }
        timer.onPageLoaded(url, 7)
        timer.close()
        // Waits the interval plus 500 ms; null means no callback arrived.
        assertNull(client.outcomes.poll(timer.ebDeeplinkFallbackInterval + 500, TimeUnit.MILLISECONDS))
    }
}
