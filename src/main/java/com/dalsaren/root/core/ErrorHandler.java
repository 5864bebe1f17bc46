/*
 * Supplies stream transformers and a logging helper for errors. The core handler leaves streams
 * untouched, while the network handler logs each failure through logError.
 */
package com.dalsaren.root.core;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.net.UnknownHostException;

public class ErrorHandler {

    public static final String TAG = ErrorHandler.class.getSimpleName();

    public static <T> ObservableTransformer<T, T> getCoreErrorHandler() {
        // Pass-through: errors reach subscribers unchanged.
        return observable -> observable;
    }

    public static <T> ObservableTransformer<T, T> getNetworkErrorHandler() {
        return observable -> observable
                .onErrorResumeNext((Throwable e) -> {
                    // The failure is logged and then re-emitted, so downstream still receives the
                    // same error.
                    logError(TAG, "networkErrorHandler: network error: ", e);
                    return Observable.error(e);
                });
    }

    public static void logError(String tag, String message, Throwable error) {
        // Unknown-host errors are logged on one line with the exception's string and no stack
        // trace.
        if (error instanceof UnknownHostException) {
            Log.e(tag, message.trim() + " UNKNOWN HOST/HOST NOT RESOLVED " + error);
        } else {
            Log.e(tag, message, error);
        }
    }
}
