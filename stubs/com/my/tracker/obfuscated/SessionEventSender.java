// Stand-in for the myTracker SDK's session event sender (com.my.tracker.obfuscated), not served by any public
// registry. There is no tracker server here: the events it sends wait in pendingEvents.
package com.my.tracker.obfuscated;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionEventSender {
    private static SessionEventSender instance;

    public final List<String> pendingEvents = new CopyOnWriteArrayList<>();

    private SessionEventSender() {}

    public static synchronized SessionEventSender getInstance(Context context) {
        if (instance == null) {
            instance = new SessionEventSender();
        }
        return instance;
    }

    /** Queues a session end at [timestamp], in seconds. */
    public void sendSessionEnd(long timestamp) {
        pendingEvents.add("session_end:" + timestamp);
    }
}
