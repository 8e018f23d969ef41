/*
 * Writes debug messages to Logcat under one fixed tag; the class cannot be instantiated.
 */
package logging;

import android.util.Log;

/**
 * Debug log of the app.
 */
public final class Logger {
    private static final String TAG = "TheBusPass";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
