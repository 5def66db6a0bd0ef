// Stand-in for the myTracker SDK's time helpers (com.my.tracker.obfuscated), not served by any public registry:
// the SDK counts in seconds, Android in milliseconds.
package com.my.tracker.obfuscated;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {
    private TimeUtils() {}

    public static long toMillis(long seconds) {
        return TimeUnit.SECONDS.toMillis(seconds);
    }

    public static long fromMillis(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }
}
