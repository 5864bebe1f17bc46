package com.dalsaren.root.core;

import android.app.Activity;
import android.content.Intent;

import io.reactivex.Observable;

/**
 * Adds activity events, results and the storage permission flow to the instance lifecycle.
 */
public interface ActivityLifecycle extends InstanceLifecycle {

    Observable<ActivityResult> activityResult();

    Observable<Boolean> start();

    Observable<Boolean> stop();

    Observable<Boolean> backPress();

    /**
     * Emits true when the navigation drawer opens and false when it closes.
     */
    Observable<Boolean> drawerStateChange();

    /**
     * The activity itself, for calls that need an Activity rather than a plain Context.
     */
    Activity context();

    /**
     * Asks for the permission when needed; emits whether it was granted.
     */
    Observable<Boolean> writeExternalStoragePermission();

    /**
     * Result of a permission request already in progress.
     */
    Observable<Boolean> pendingWriteExternalPermissionStorage();

    boolean hasWriteExternalStoragePermission();

    /**
     * Holds the three onActivityResult arguments as given. data may be null when the started
     * activity returned no intent.
     */
    class ActivityResult {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }
}
