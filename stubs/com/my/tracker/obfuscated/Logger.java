// Stand-in for the myTracker SDK's logger (com.my.tracker.obfuscated), not served by any public registry.
package com.my.tracker.obfuscated;

import android.util.Log;

public final class Logger {
    private Logger() {}

    public static void log(String message) {
        Log.d("MyTracker", message);
    }
}
