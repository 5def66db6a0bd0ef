// Stand-in for the myTracker SDK's thread helpers (com.my.tracker.obfuscated), not served by any public
// registry: the main thread's handler and one background thread.
package com.my.tracker.obfuscated;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MainThreadHelper {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Executor background = Executors.newSingleThreadExecutor();

    private MainThreadHelper() {}

    public static void runAsync(Runnable task) {
        background.execute(task);
    }

    public static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
