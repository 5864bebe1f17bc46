/*
 * Keeps the favorites selection state for the chosen lightbox and syncs it with the server. A tap
 * flips a media item optimistically through the pending add and remove sets, shows a snackbar, and
 * schedules the add or remove call on a debouncer; if that call fails, the change is rolled back.
 * Each lightbox emitted by the selection helper loads its media list, which is merged with the
 * pending sets to find the rows to redraw. Stop, back press, a true drawer-state value or an
 * action mode title click flushes the pending calls.
 */
package com.dalsaren.root.view.lightbox.utils;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.api.lightbox.LightBoxMediaItem;
import com.dalsaren.root.core.api.sync.EntityStatus;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.ActionModeHelper;
import com.dalsaren.root.utils.DeBouncer;
import com.dalsaren.root.utils.IFavoritesMode;
import com.dalsaren.root.utils.ListUtils;
import com.dalsaren.root.utils.UiUtils;
import com.dalsaren.root.utils.Utils;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FavoritesSelectionController {

    /**
     * Used both as the debounce delay for one media item's call and as the snackbar duration,
     * which Snackbar.setDuration takes in milliseconds.
     */
    private static final int DEBOUNCE_TIME = 1500;

    private final ActivityLifecycle lifecycle;
    private IFavoritesMode actionModeHelper;
    private LightBoxSelectionHelper selectionHelper;
    /**
     * True only after the chosen lightbox's media list has arrived; until then taps are refused.
     */
    private boolean selectMode;

    /**
     * Ids last reported by the server for the chosen lightbox.
     */
    private final Set<Long> selectedMediaIds = new HashSet<>();
    /**
     * Optimistic changes not yet confirmed; showInLightBox keeps an id in at most one of these two
     * sets.
     */
    private final Set<Long> pendingToAdd = new HashSet<>();
    private final Set<Long> pendingToRemove = new HashSet<>();

    private final DeBouncer deBouncer = new DeBouncer(AndroidSchedulers.mainThread(), 20);
    private final CoreApi coreApi;

    private final Observable<LightBox> lightBoxObservable;
    /**
     * Latest lightbox from the selection helper, or null; read by taps and by the change
     * subscription.
     */
    private LightBox selectedLightBox;
    private boolean showSuccessSnackBar;
    private AdapterDelegate adapterDelegate;
    private boolean canChangeLightBox;

    public FavoritesSelectionController(ActivityLifecycle lifecycle,
                                       LightBoxSelectionHelper selectionHelper) {
        this(lifecycle, selectionHelper, null);
    }

    public FavoritesSelectionController(ActivityLifecycle lifecycle,
                                        LightBoxSelectionHelper selectionHelper,
                                        @Nullable ActionModeHelper actionModeHelper) {
        this.lifecycle = lifecycle;
        coreApi = CoreApi.getInstance(lifecycle);
        this.actionModeHelper = actionModeHelper;
        this.selectionHelper = selectionHelper;
        lightBoxObservable = selectionHelper.onLightBoxSelected();
        subscribeForLightBoxChange(lightBoxObservable);

        // Each of these events flushes pending calls so they are sent before the screen is left or
        // the folder changes. The drawer stream counts only true values, and throttleFirst keeps
        // at most one flush per second.
        final List<Observable<?>> list = new ArrayList(Arrays.asList(
                lifecycle.stop(),
                lifecycle.backPress(),
                lifecycle.drawerStateChange().filter(o -> o)));
        if (actionModeHelper != null) {
            list.add(actionModeHelper.actionModeTitleClick());
        }
        Observable.merge(list).throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(Actions.base(o -> deBouncer.executePending()));
    }

    public void destroy() {
        selectionHelper = null;
    }

    public void setActionModeHelper(IFavoritesMode actionModeHelper) {
        this.actionModeHelper = actionModeHelper;
    }

    /**
     * Flips one item's membership in the chosen lightbox and returns the new state, or false when
     * the tap is refused because the list is not loaded or the item is not active.
     */
    public boolean toggleMediaSelection(int positionOnScreen, MediaItem mediaItem, View parent) {
        if (actionModeHelper != null) {
            // Runs before the selectMode check, so even a refused tap enters favorites mode.
            actionModeHelper.startFavoritesMode();
        }
        if (!selectMode) {
            UiUtils.showSnackbar(parent, R.string.please_wait, Snackbar.LENGTH_SHORT);
            return false;
        }

        if (mediaItem instanceof ExtendedMediaItem && ((ExtendedMediaItem) mediaItem).status != MediaItem.Status.active) {
            UiUtils.showSnackbar(parent, R.string.error_message, Snackbar.LENGTH_SHORT);
            return false;
        }
        // The displayed state picks the direction; an id in pendingToAdd, for example, is removed
        // on this tap.
        final boolean toBeSelected = !isSelected(mediaItem);
        // Position -1 skips the adapter notify here.
        showInLightBox(toBeSelected, selectedLightBox, mediaItem, -1);
        if (selectedLightBox != null) {
            final String infoTextToast = App.getStr(toBeSelected ? R.string.added_to : R.string.removed_from) +
                    " " + selectedLightBox.getTitle();

            // The change-folder action appears only when adding. It flushes pending calls so this
            // add is sent before another lightbox is requested for the item.
            if (toBeSelected && canChangeLightBox) {
                UiUtils.showSnackbar(parent, infoTextToast, Snackbar.LENGTH_LONG)
                        .setDuration(DEBOUNCE_TIME)
                        .setAction(R.string.favorites_change_folder_list_title, view -> {
                            deBouncer.executePending();
                            selectionHelper.requestLightBoxSelection(mediaItem);
                        })
                        .show();
            } else if (showSuccessSnackBar) {
                UiUtils.showSnackbar(parent, infoTextToast, Snackbar.LENGTH_LONG);
            }
        }
        // Captured because selectedLightBox may change before the debounced call runs.
        final LightBox finalSelectedLightBox = selectedLightBox;
        // With no lightbox chosen yet, the call waits for the first lightbox the helper emits and
        // drops a null one.
        deBouncer.bounce(mediaItem.getId(), DEBOUNCE_TIME,
                () -> (finalSelectedLightBox != null ?
                        executeApiCall(toBeSelected, finalSelectedLightBox, mediaItem) :
                        lightBoxObservable.take(1).filter(lightBox -> lightBox != null)
                                .switchMap(selectedLightBox1 -> executeApiCall(toBeSelected, selectedLightBox1, mediaItem)))
                        .subscribe(Actions.onError(e -> {
                            // While the activity is finishing, only the stack trace is printed and
                            // the optimistic change stays.
                            if (lifecycle.context().isFinishing()) {
                                e.printStackTrace();
                                return;
                            }
                            BaseSubscriber.handleError(e, parent);
                            // Rolls back the optimistic change and redraws the tapped row by its
                            // position.
                            showInLightBox(!toBeSelected, finalSelectedLightBox, mediaItem, positionOnScreen);
                        })));
        return toBeSelected;
    }

    public boolean isSelected(MediaItem mediaItem) {
        if (mediaItem == null) {
            return false;
        }
        // A pending removal wins: id 7 in both selectedMediaIds and pendingToRemove counts as not
        // selected. Otherwise a pending add or a server entry counts as selected.
        return !pendingToRemove.contains(mediaItem.getId()) &&
                (pendingToAdd.contains(mediaItem.getId()) ||
                        selectedMediaIds.contains(mediaItem.getId()));
    }

    public void setShowSuccessSnackBar(boolean showSuccessSnackBar) {
        this.showSuccessSnackBar = showSuccessSnackBar;
    }

    public void setAdapterDelegate(AdapterDelegate adapterDelegate) {
        this.adapterDelegate = adapterDelegate;
    }

    private Observable<LightBox> executeApiCall(boolean addToLightBox, LightBox selectedLightbox, MediaItem currentMediaItem) {
        CoreApi coreApi = CoreApi.getInstance(App.getAppContext());
        // Waits for one isInLightBox emission and ignores its value, then switches to the add or
        // remove call chosen by addToLightBox.
        return coreApi.getLightBoxApi().isInLightBox(selectedLightbox, currentMediaItem)
                .take(1)
                .switchMap(ignored -> {
                    LightBoxApi lightBoxApi = coreApi.getLightBoxApi();
                    if (addToLightBox) {
                        return lightBoxApi.addToLightBox(selectedLightbox, currentMediaItem);
                    } else {
                        return lightBoxApi.removeFromLightBox(selectedLightbox, currentMediaItem);
                    }
                });
    }

    private void subscribeForLightBoxChange(Observable<LightBox> lightBoxObservable) {
        // switchMap drops a previous lightbox's media list when a new lightbox arrives.
        lightBoxObservable.switchMap(lightBox -> {
            this.selectedLightBox = lightBox;
            if (lightBox != null) {
                // A lightbox with status CREATED shows its title at once, before its media list
                // loads.
                if (lightBox.getEntityStatus() == EntityStatus.CREATED) {
                    updateActionModeTitle(lightBox);
                }
                return coreApi.getLightBoxApi().getMediaItems(lightBox).doOnNext(mediaItems -> selectMode = true);
            } else {
                // A null lightbox turns selection off and emits an empty list, which clears every
                // set below.
                selectMode = false;
                return Observable.just(Collections.<LightBoxMediaItem>emptyList());
            }
        }).map(lightBoxMediaItems -> {
            // Turns the server list into the ids whose selected look changed: those shown before
            // but not after, plus those shown after but not before.
            List<Long> mediaItemIds = ListUtils.map(lightBoxMediaItems, LightBoxMediaItem::getId);

            // What was shown as selected before this list arrived.
            Set<Long> addedMediaIds = ListUtils.concatDistinct(selectedMediaIds, pendingToAdd);
            addedMediaIds.removeAll(pendingToRemove);

            // Example: selected {1,2}, pendingToAdd {3}, pendingToRemove {2}, server list {1,3,4}.
            // Shown before is {1,3}. Selected becomes {1,3,4} and both pending sets end up empty,
            // so shown after is {1,3,4} and only 4 is redrawn.
            if (selectMode) {
                final Set<Long> extendedSelection = new HashSet<>(mediaItemIds);

                extendedSelection.removeAll(addedMediaIds); // removed items with pending result from list

                selectedMediaIds.clear();
                selectedMediaIds.addAll(mediaItemIds);

                // Adds the server confirms stop being pending; a removal stays pending only while
                // the server still lists the id.
                pendingToAdd.removeAll(mediaItemIds);
                pendingToRemove.retainAll(mediaItemIds);

                final Set<Long> newIds = ListUtils.concatDistinct(mediaItemIds, pendingToAdd);
                newIds.removeAll(pendingToRemove);
                // Ids shown before but not after join those newly shown.
                addedMediaIds.removeAll(newIds);
                extendedSelection.addAll(addedMediaIds);

                addedMediaIds = extendedSelection;

                updateActionModeTitle(selectedLightBox);
            } else {
                // With selection off every set is cleared, and the earlier shown set is returned
                // so those rows redraw as unselected.
                selectedMediaIds.clear();
                pendingToAdd.clear();
                pendingToRemove.clear();
            }

            return addedMediaIds;

        }).doOnError(BaseSubscriber::handleError)
                .retryWhen(Rx.delayedRetry(1000))
                .subscribe(Actions.base(addedMediaIds -> {
                    if (actionModeHelper != null && actionModeHelper.isInFavoritesMode()) {
                        // The change-folder menu item is visible only while a loaded lightbox
                        // allows selecting.
                        actionModeHelper.getMenu().findItem(R.id.action_change_folder).setVisible(selectMode);
                    }

                    for (long mediaId : addedMediaIds) {
                        // adapterDelegate must be set before the first list arrives, since it is
                        // used here without a null check.
                        adapterDelegate.notifyItemChangedWithId(mediaId);
                    }
                }));
    }

    public boolean isInSelectionMode() {
        // Without an action mode helper, selection is always on.
        return actionModeHelper == null || actionModeHelper.isInFavoritesMode();
    }

    private void showInLightBox(boolean showInLightBox, LightBox lightBox, MediaItem mediaItem, int adapterPosition) {
        if (showInLightBox) {
            pendingToRemove.remove(mediaItem.getId());
            pendingToAdd.add(mediaItem.getId());
        } else {
            pendingToAdd.remove(mediaItem.getId());
            pendingToRemove.add(mediaItem.getId());
        }
        updateActionModeTitle(lightBox);
        if (adapterPosition >= 0) {
            adapterDelegate.notifyItemChanged(adapterPosition);
        }
    }

    private void updateActionModeTitle(LightBox selectedLightBox) {
        if (selectedLightBox == null || actionModeHelper == null || !actionModeHelper.isInFavoritesMode()) {
            return;
        }
        // Before the media list loads, only a CREATED lightbox updates the title.
        if (!selectMode && selectedLightBox.getEntityStatus() != EntityStatus.CREATED) {
            return;
        }

        Set<Long> selectedItems = ListUtils.concatDistinct(selectedMediaIds, pendingToAdd);
        selectedItems.removeAll(pendingToRemove);
        String title = selectedLightBox.getTitle();
        // Only non-empty titles are trimmed, so a null title is passed on as null.
        title = TextUtils.isEmpty(title) ? title: title.trim();
        actionModeHelper.setTitle(title);
        // The count uses the same rule as isSelected: selected {1,2}, pendingToAdd {3},
        // pendingToRemove {1} gives 2.
        actionModeHelper.setSubTitle(Utils.getSelectedItemsText(selectedItems.size()));
    }

    public void setCanChangeLightBox(boolean canChange) {
        canChangeLightBox = canChange;
    }

    /**
     * Lets the controller redraw rows: by adapter position after a rollback, and by media id after
     * a lightbox list merge.
     */
    public interface AdapterDelegate {

        void notifyItemChanged(int adapterPosition);

        void notifyItemChangedWithId(long mediaId);
    }
}
