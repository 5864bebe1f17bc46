/*
 * Drives the contextual action mode for collecting search results into a lightbox. When the mode
 * is created it loads the default lightbox, creating one named "Untitled" if none exists, and
 * hands it to the shared LightBoxSelectionHelper. The same helper is asked for a new choice when
 * the change-folder action is tapped. Logging out finishes the mode, destroying it fires the
 * optional finish callback and clears the selection, and tapping the title opens the selected
 * lightbox.
 */
package com.dalsaren.root.view.search;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.api.lightbox.NoLightBoxesException;
import com.dalsaren.root.core.api.user.LoginState;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.ActionModeHelper;
import com.dalsaren.root.view.activities.DrawerActivity;
import com.dalsaren.root.view.lightbox.ContentLightBoxActivity;
import com.dalsaren.root.view.lightbox.utils.LightBoxSelectionHelper;

import io.reactivex.Observable;

public class SearchActionModeHelper extends ActionModeHelper implements ActionModeHelper.Callback {
    private final ActivityLifecycle lifecycle;
    private final LightBoxSelectionHelper selectionHelper;
    FinishCallback finishCallback;

    public SearchActionModeHelper(DrawerActivity activity, LightBoxSelectionHelper selectionHelper) {
        super(activity, R.menu.menu_search_results_action_mode);
        this.lifecycle = activity;
        this.selectionHelper = selectionHelper;

        // Registers itself so the base helper routes action-mode events to the methods below.
        setCallback(this);

        CoreApi.getInstance(activity).getUserApi().loginStateChangeObservable()
                .subscribe(Actions.base(loginState -> {
                    if (loginState == LoginState.LOGGED_OUT)
                        finish();
                }));

        // On a null selection the title falls back to the loading text, but only while the mode
        // exists and is not finishing.
        selectionHelper.onLightBoxSelected().subscribe(Actions.base(lightBox -> {
            if (lightBox == null && actionMode != null && !isFinishingOrFinished())
                actionMode.setTitle(R.string.loading);
        }));
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if(item.getItemId() == R.id.action_change_folder) {
            // Hands the choice to the selection helper; returning true marks the click as
            // consumed.
            selectionHelper.requestLightBoxSelection(null);
            return true;
        }
        return false;
    }

    @Override
    public void onCreateActionMode(ActionMode mode, Menu menu) {
        mode.setTitle(R.string.loading);

        final LightBoxApi lightBoxApi = CoreApi.getInstance(lifecycle).getLightBoxApi();
        // Takes the first non-null default lightbox. A NoLightBoxesException is turned into
        // creating one, while other errors reach the error handler, which reports them and closes
        // the mode.
        lightBoxApi.getDefaultLightBox()
            .filter(lightBox -> lightBox != null)
            .take(1)
            .onErrorResumeNext(throwable -> {
                if (throwable instanceof NoLightBoxesException)
                    return lightBoxApi.createLightBox("Untitled");

                return Observable.error(throwable);
            })
            .subscribe(Actions.base(selectionHelper::setSelectedLightBox, throwable -> {
                BaseSubscriber.handleError(throwable);
                mode.finish();
            }));
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (finishCallback != null)
            finishCallback.finish();
        // Resets the shared selection after the finish callback has run.
        selectionHelper.setSelectedLightBox(null);
    }

    @Override
    public void onActionModeTitleClicked(View view) {
        LightBox lightBox = selectionHelper.getSelectedLightBox();
        // Before a lightbox is selected there is nothing to open, so the tap is ignored.
        if (lightBox != null) {
            Intent intent = ContentLightBoxActivity.generateIntent(lifecycle.context(), lightBox);
            NavigationUtils.startActivity(lifecycle.context(), intent);
        }
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    public interface FinishCallback {
        void finish();
    }
}
