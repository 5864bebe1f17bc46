/*
 * Drawer layout whose touch interception cannot throw IllegalArgumentException. The three
 * constructors only pass their arguments through to DrawerLayout, and onInterceptTouchEvent wraps
 * the parent call.
 */
package com.dalsaren.root.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Drawer layout that swallows the IllegalArgumentException a multi-touch gesture can raise while
 * the drawer intercepts touches.
 */
public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event to the children, so the drawer does not take over
            // that gesture.
            return false;
        }
    }
}
