// Stand-in for the myTracker SDK's event dispatcher (com.my.tracker.obfuscated), not served by any public
// registry; the SDK hands one in to ActivityHandler.
package com.my.tracker.obfuscated;

public interface EventDispatcher {
    void onSessionStart();

    /** Sends the events buffered so far. */
    void flush();
}
