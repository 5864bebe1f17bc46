/*
 * Runs a support-library action mode for the favorites screen on a drawer activity and exposes it
 * through IFavoritesMode. startFavoritesMode starts the mode with the inner ActionMode.Callback,
 * which inflates the menu, styles the bar and forwards create, item click, title click and destroy
 * events to the pluggable Callback. The constructor subscribes to the activity so that opening the
 * drawer ends the mode and detaching the activity completes the title-click stream. The actionMode
 * field is the shared state, non-null only while the mode is running, and a Callback must be set
 * before the mode starts.
 */
package com.dalsaren.root.utils;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.MenuRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.dalsaren.root.R;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.view.activities.DrawerActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Common implementation of action bar in the action mode
 */

public class ActionModeHelper implements IFavoritesMode {
    /**
     * Emits true on each title click in the bar; completed when the activity detaches, so it emits
     * nothing after that.
     */
    private final PublishSubject<Boolean> actionModeClickSubject = PublishSubject.create();
    protected ActionMode actionMode;
    private final AppCompatActivity activity;
    private final int menuRes;
    private Callback callback;
    private int backgroundRes = R.color.primary;

    /**
     * False from startFavoritesMode until onDestroyActionMode sets it true, so callers can tell a
     * mode that is ending from one that is running.
     */
    private boolean isFinishingOrFinished;

    public interface Callback {
        void onCreateActionMode(ActionMode mode, Menu menu);

        void onActionModeTitleClicked(View v);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }

    /**
     * Empty defaults, so a subclass overrides only the events it needs; item clicks report not
     * handled.
     */
    public abstract static class SimpleCallback implements Callback {
        @Override
        public void onCreateActionMode(ActionMode mode, Menu menu) {

        }

        @Override
        public void onActionModeTitleClicked(View v) {

        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

        }
    }

    public ActionModeHelper(DrawerActivity activity, @MenuRes int menuRes) {
        this.activity = activity;
        this.menuRes = menuRes;
        // Opening the drawer finishes a running mode; a closing drawer is ignored.
        activity.drawerStateChange().subscribe(Actions.base(isOpen -> {
            if (isOpen) {
                if (actionMode != null) actionMode.finish();
            }
        }));
        activity.detach().subscribe(actionModeClickSubject::onComplete);
    }


    /**
     * The two-argument constructor leaves callback null, so setCallback must be called before
     * startFavoritesMode.
     */
    public ActionModeHelper(DrawerActivity activity, @MenuRes int menuRes, Callback callback) {
        this(activity, menuRes);
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void startFavoritesMode() {
        // A second start while one mode is running is ignored, so only one mode exists at a time.
        if (actionMode != null) return;
        isFinishingOrFinished = false;
        actionMode = activity.startSupportActionMode(actionModeCallback);
    }

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(final ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(menuRes, menu);

            // A title click first emits on actionModeTitleClick and then reaches the Callback.
            UiUtils.setUpActionMode(mode, 0, 0, 0, 0, 0, backgroundRes, view -> {
                actionModeClickSubject.onNext(true);
                callback.onActionModeTitleClicked(view);
            });

            callback.onCreateActionMode(mode, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false: the menu inflated in onCreateActionMode is not updated on prepare.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return callback.onActionItemClicked(mode, item);
        }


        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isFinishingOrFinished = true;
            callback.onDestroyActionMode(mode);
            // Cleared after the Callback runs, so isInFavoritesMode still reports true inside
            // onDestroyActionMode.
            actionMode = null;
        }
    };

    public void finish() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Read only in onCreateActionMode, so a change takes effect from the next mode started.
     */
    public final void setBackgroundDrawableRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public ActionMode getActionMode() {
        return actionMode;
    }

    @Override
    public boolean isInFavoritesMode() {
        return this.actionMode != null;
    }

    /**
     * getMenu, setTitle and setSubTitle dereference actionMode and throw NullPointerException when
     * no mode is running.
     */
    @Override
    public Menu getMenu() {
        return actionMode.getMenu();
    }

    @Override
    public void setTitle(String title) {
        actionMode.setTitle(title);
    }

    @Override
    public void setSubTitle(String subTitle) {
        actionMode.setSubtitle(subTitle);
    }

    public boolean isFinishingOrFinished() {
        return isFinishingOrFinished;
    }

    public Observable<Boolean> actionModeTitleClick() {
        return actionModeClickSubject;
    }
}
