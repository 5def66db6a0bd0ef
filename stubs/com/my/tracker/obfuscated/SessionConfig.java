// Stand-in for the myTracker SDK's tracker settings (com.my.tracker.obfuscated), not served by any public
// registry. Times are in seconds.
package com.my.tracker.obfuscated;

public final class SessionConfig {
    private final long sessionTimeout;
    private final long bufferingPeriod;
    private final boolean bufferingEnabled;

    public SessionConfig(long sessionTimeout, long bufferingPeriod, boolean bufferingEnabled) {
        this.sessionTimeout = sessionTimeout;
        this.bufferingPeriod = bufferingPeriod;
        this.bufferingEnabled = bufferingEnabled;
    }

    public long getSessionTimeout() {
        return sessionTimeout;
    }

    public long getBufferingPeriod() {
        return bufferingPeriod;
    }

    public boolean isBufferingEnabled() {
        return bufferingEnabled;
    }
}
