/*
 * Pull-to-refresh layout that reports each user refresh both to an optional listener and as a true
 * value on the onRefresh stream. Each constructor sets the app color scheme and installs one
 * internal listener on the base class. The overridden setOnRefreshListener only stores the
 * delegate, so that internal listener stays in place.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class SwipeRefreshLayoutCustom extends SwipeRefreshLayout {

    /**
     * A PublishSubject, so only subscribers present when a refresh happens receive it.
     */
    private PublishSubject<Boolean> refreshSubject = PublishSubject.create();
    private OnRefreshListener onRefreshDelegate;

    public SwipeRefreshLayoutCustom(Context context) {
        super(context);
        setColorSchemeColors(Utils.getColorScheme());
        super.setOnRefreshListener(() -> {
            if (onRefreshDelegate != null)
                onRefreshDelegate.onRefresh();
            // The delegate runs first, then stream subscribers are told.
            refreshSubject.onNext(true);
        });
    }

    public SwipeRefreshLayoutCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeColors(Utils.getColorScheme());
        super.setOnRefreshListener(() -> {
            if (onRefreshDelegate != null)
                onRefreshDelegate.onRefresh();
            refreshSubject.onNext(true);
        });
    }

    @Override
    public void setOnRefreshListener(final OnRefreshListener l) {
        // Keeps the listener for the internal one to call instead of passing it to the base class,
        // which would replace the internal listener.
        this.onRefreshDelegate = l;
    }

    public Observable<Boolean> onRefresh() {
        return refreshSubject;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Errors from the base touch handling are swallowed and the event is treated as consumed
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return true;
        }
    }

}
