/*
 * Tracks when the app moves between foreground and background by counting started activities, and
 * drives a repeating buffering timer that periodically flushes the event dispatcher. The lifecycle
 * callbacks feed trackActivityStarted and trackActivityStopped. A foreground return after the
 * session timeout starts a new session. With buffering on, that return also opens a fresh period,
 * while a shorter absence resumes the remaining period or flushes at once. Going to the background
 * cancels the timer, records the pause time and sends a session end. State is shared through
 * bufferingActive, pauseTime and bufferingPausePeriodEndTime, all posted through the main-thread
 * handler.
 */
package com.my.tracker.obfuscated;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityHandler {
    final Application application;
    final SessionTracker sessionTracker;
    final EventDispatcher dispatcher;
    final SessionConfig settings;
    final Handler handler = MainThreadHelper.handler;
    final Runnable bufferTimeoutTask;
    final Runnable startBufferingTask;
    final Runnable sessionEndTask;
    /**
     * Set by startBufferTimer and cleared on background; gates both the timer tick's flush and
     * whether postStartBuffering schedules the next period.
     */
    final AtomicBoolean bufferingActive = new AtomicBoolean();
    /**
     * Wall-clock millis of the last background move. It stays 0 until the first stop, so the first
     * start is measured against the epoch.
     */
    long pauseTime = 0;
    /**
     * End of the current buffering period in wall-clock millis, kept so a period cut short by the
     * background can resume with its remainder.
     */
    long bufferingPausePeriodEndTime = 0;

    // activities currently started; weak keys so finished activities are not retained
    final Map<Activity, Boolean> activityState = new WeakHashMap<>();


    public static ActivityHandler create(EventDispatcher dispatcher, SessionConfig settings,
                                         SessionTracker sessionTracker, Application application) {
        return new ActivityHandler(dispatcher, settings, sessionTracker, application);
    }

    private ActivityHandler(EventDispatcher dispatcher, SessionConfig settings,
                            SessionTracker sessionTracker, Application application) {
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.sessionTracker = sessionTracker;
        this.application = application;

        // Holding one instance of each task lets handler.removeCallbacks match the exact object
        // that postDelayed queued.
        bufferTimeoutTask = this::onBufferTimerFired;
        startBufferingTask = this::startBuffering;
        sessionEndTask = this::trackSessionEnd;
    }

    public void registerLifecycleCallbacks() {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks());
    }

    private void onBufferTimerFired() {
        if (bufferingActive.get()) {
            flushAndEndBuffering();
        }
    }

    private void startBuffering() {
        startBufferTimer(TimeUtils.toMillis(settings.getBufferingPeriod()));
    }

    private void trackSessionEnd() {
        SessionEventSender.getInstance(application).sendSessionEnd(TimeUtils.fromMillis(pauseTime));
    }

    public final class ActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private ActivityLifecycleCallbacks() {}

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
        @Override
        public void onActivityPaused(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityStarted(Activity activity) {
            trackActivityStarted(activity);
        }
        @Override
        public void onActivityStopped(Activity activity) {
            trackActivityStopped(activity);
        }
    }

    public void trackActivityStarted(Activity activity) {
        // only the first started activity brings the app to the foreground
        if (activityState.put(activity, Boolean.TRUE) == null && activityState.size() <= 1) {
            final long currentTime = System.currentTimeMillis();

            // Example: timeout 30000, paused at 100000 and restarted at 120000 gives 20000, so the
            // old session continues.
            if (currentTime - pauseTime >= TimeUtils.toMillis(settings.getSessionTimeout())) {
                sessionTracker.startSession();

                if (settings.isBufferingEnabled()) {
                    dispatcher.onSessionStart();
                    startBufferTimer(TimeUtils.toMillis(settings.getBufferingPeriod()));
                    return;
                }
            }

            // resume the buffering period that was interrupted by going to the background
            final long restToEnd = bufferingPausePeriodEndTime - currentTime;
            if (restToEnd > 0) {
                startBufferTimer(restToEnd);
            } else {
                // The period ran out in the background: flush once and, with buffering on,
                // start a new period.
                bufferingActive.set(settings.isBufferingEnabled());
                // flushAndEndBuffering reschedules only when the flag is true, so with buffering
                // off this flushes once and sets no timer.
                flushAndEndBuffering();
            }
        }
    }

    public void trackActivityStopped(Activity activity) {
        // the last stopped activity sends the app to the background
        if (activityState.remove(activity) != null && activityState.isEmpty()) {
            // Clearing the flag stops an in-flight tick or postStartBuffering from opening a new
            // period while backgrounded.
            bufferingActive.set(false);
            handler.removeCallbacks(bufferTimeoutTask);
            // Read by the next foreground start for the timeout check and passed along with the
            // session end.
            pauseTime = System.currentTimeMillis();

            MainThreadHelper.runAsync(sessionEndTask);
        }
    }

    public void postActivityStart(Activity activity) {
        // Routes the start through runOnMain so it shares the handler thread with the timer state.
        MainThreadHelper.runOnMain(() -> handleActivityStart(activity));
    }

    public void startBufferTimer(long delayMillis) {
        // Removing any pending tick first keeps at most one timer queued. Example: delay 15000 at
        // time 1000 sets the period end to 16000.
        handler.removeCallbacks(bufferTimeoutTask);
        bufferingActive.set(true);
        handler.postDelayed(bufferTimeoutTask, delayMillis);
        bufferingPausePeriodEndTime = System.currentTimeMillis() + delayMillis;
    }

    public void postStartBuffering() {
        if (bufferingActive.get()) MainThreadHelper.runOnMain(startBufferingTask);
    }

    private void handleActivityStart(Activity activity) {
        trackActivityStarted(activity);
    }

    /**
     * Runs on each timer tick or expired period: flush queued events, then start a full new period
     * if buffering is still active.
     */
    public void flushAndEndBuffering() {
        Logger.log("ActivityHandler: timer tick for buffering period");
        dispatcher.flush();
        postStartBuffering();
    }
}
