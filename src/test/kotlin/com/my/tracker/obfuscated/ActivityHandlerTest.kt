/*
 * Checks ActivityHandler's session and buffering timers as a test activity starts and stops, with
 * wall time and main-looper time moved on separately. The times in SessionConfig are in seconds: a
 * 30 s session timeout, and a buffering period of 60 s in the first test and 1 s in the second.
 * The first test follows one session through start, stop and restart. The second shows that a
 * period that ran out while stopped flushes at once when the activity starts again, and that a new
 * period then begins.
 */
package com.my.tracker.obfuscated

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calrelin.taicalendar.AppStartRule
import com.calrelin.taicalendar.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ActivityHandlerTest {
    @get:Rule val appStart = AppStartRule()

    @Test
    fun sessionStartsEndsAndResumesTheBufferingPeriod() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        var sessions = 0
        var sessionStarts = 0
        var flushes = 0
        val dispatcher = object : EventDispatcher {
            override fun onSessionStart() { sessionStarts++ }
            override fun flush() { flushes++ }
        }
        val handler = ActivityHandler.create(dispatcher, SessionConfig(30, 60, true), { sessions++ }, app)
        handler.registerLifecycleCallbacks()
        val looper = shadowOf(Looper.getMainLooper())

        // first start: a session, and the buffer timer flushes after the buffering period
        val activity = Robolectric.buildActivity(Activity::class.java).create().start()
        // One start gives exactly one session callback and one onSessionStart.
        assertEquals(1 to 1, sessions to sessionStarts)
        looper.idleFor(Duration.ofSeconds(59))
        assertEquals(0, flushes)
        // 59 s plus 1 s reaches the 60 s buffering period, so the flush comes at its end and not
        // before.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(1, flushes)

        // stop: the session end goes out with the pause time
        looper.idleFor(Duration.ofSeconds(20))
        activity.stop()
        val sent = SessionEventSender.getInstance(app).pendingEvents
        // pauseTime is in milliseconds and sendSessionEnd takes seconds, so the expected entry
        // converts it with fromMillis.
        assertTrue(idleUntil(5_000) { "session_end:${TimeUtils.fromMillis(handler.pauseTime)}" in sent })

        // back within the timeout: the same session, the timer armed for the rest of the period only
        val periodEnd = handler.bufferingPausePeriodEndTime
        // The 500 ms spent stopped is more than the 100 ms tolerance below, so an end time moved
        // back by the stopped time would fail the check.
        Thread.sleep(500)
        activity.start()
        // A restart within the 30 s timeout keeps the same session.
        assertEquals(1, sessions)
        assertEquals(periodEnd.toDouble(), handler.bufferingPausePeriodEndTime.toDouble(), 100.0)
        // Idles for the wall time left until periodEnd plus a 100 ms margin, so only the re-armed
        // remainder of the period fires: a second flush, with no fresh 60 s wait.
        looper.idleFor(Duration.ofMillis(periodEnd - System.currentTimeMillis() + 100))
        assertEquals(2, flushes)
    }

    @Test
    fun periodThatRanOutInTheBackgroundFlushesAndStartsAnother() {
        var flushes = 0
        val dispatcher = object : EventDispatcher {
            override fun onSessionStart() {}
            override fun flush() { flushes++ }
        }
        val handler = ActivityHandler.create(dispatcher, SessionConfig(30, 1, true), {}, ApplicationProvider.getApplicationContext())
        handler.registerLifecycleCallbacks()
        val activity = Robolectric.buildActivity(Activity::class.java).create().start().stop()
        // 1,100 ms of real time is more than the 1 s period, so the period has run out by the
        // restart.
        Thread.sleep(1_100)
        activity.start()
        // The flush for the period that ran out comes at start, with no looper idling.
        assertEquals(1, flushes)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A second flush one second later shows that a new 1 s period started with the activity.
        assertEquals(2, flushes)
    }
}
