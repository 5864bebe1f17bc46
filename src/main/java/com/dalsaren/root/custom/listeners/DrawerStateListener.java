/*
 * Tracks whether a drawer is open and republishes each open or close as a boolean on an RxJava
 * subject. The keyboard is hidden each time the drawer opens. Subscribers use drawerStateChange(),
 * and destroy() completes the stream when the owner is torn down.
 */
package com.dalsaren.root.custom.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.view.activities.DrawerActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class DrawerStateListener implements DrawerLayout.DrawerListener {

    private boolean isDrawerOpened;
    /**
     * A PublishSubject replays nothing, so a subscriber only gets changes that happen after it
     * subscribes. isDrawerOpen() gives the current state instead.
     */
    public final PublishSubject<Boolean> drawerSubject = PublishSubject.create();
    private final DrawerActivity drawerActivity;

    public DrawerStateListener(DrawerActivity a) {
        drawerActivity = a;
    }

    public boolean isDrawerOpen() {
        return isDrawerOpened;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // The flag is set before emitting, so a subscriber that reads isDrawerOpen() during onNext
        // sees the new state.
        isDrawerOpened = true;
        UiUtils.hideKeyboard(drawerActivity);
        drawerSubject.onNext(true);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        isDrawerOpened = false;
        drawerSubject.onNext(false);
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    public Observable<Boolean> drawerStateChange() {
        return drawerSubject;
    }

    /**
     * After onComplete, further onNext calls from the drawer callbacks reach no subscriber.
     */
    public void destroy() {
        drawerSubject.onComplete();
    }
}
