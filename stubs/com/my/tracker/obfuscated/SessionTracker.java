// Stand-in for the myTracker SDK's session tracker (com.my.tracker.obfuscated), not served by any public
// registry; the SDK hands one in to ActivityHandler.
package com.my.tracker.obfuscated;

public interface SessionTracker {
    void startSession();
}
