package com.dalsaren.root.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Registered for connectivity broadcasts while an activity is resumed. The streams are shared by
 * the whole process and emit only changes: true when the device comes online, false when it goes
 * offline. Nothing is replayed to new subscribers.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private static final PublishSubject<Boolean> networkStateSubject = PublishSubject.create();
    /**
     * Null until the first broadcast, so the first state is always emitted. Static, so it is
     * shared by every receiver instance and kept across registrations.
     */
    private static Boolean lastState;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean online = Utils.isInternetAvailable(context);
        // A repeated broadcast with the same state, e.g. on each registration, is not a change.
        if (lastState != null && lastState == online) {
            return;
        }
        lastState = online;
        networkStateSubject.onNext(online);
    }

    public static Observable<Boolean> networkStateChange() {
        return networkStateSubject;
    }

    public static Observable<Boolean> becomeOnline() {
        // Each emission is true and marks a change from offline; a repeated online broadcast is
        // filtered out upstream.
        return networkStateSubject.filter(online -> online);
    }

    public static Observable<Boolean> becomeOffline() {
        return networkStateSubject.filter(online -> !online);
    }
}
