// Stand-in for Firebase Analytics/Crashlytics: only logs with android.util.Log, no network.
package com.google.firebase.crashlytics;

import android.util.Log;

/** Crash reporting that writes the user id and recorded exceptions to the log. */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String identifier) {
        Log.i(TAG, "user id " + identifier);
    }

    public void recordException(Throwable throwable) {
        // Only logs, unlike Crashlytics, which reports it.
        Log.w(TAG, "recorded exception", throwable);
    }
}
