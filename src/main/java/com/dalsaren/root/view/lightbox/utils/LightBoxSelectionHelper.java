/*
 * Lets a screen pick a light box for a media item by opening LightBoxActivity for a result, then
 * adding the item to the default box or a new "Untitled" one and publishing the chosen box through
 * a subject. requestLightBoxSelection writes the pending media id to the activity's private
 * preferences and keeps the item in a field. When the result arrives, handleActivityResult reads
 * that id back. The constructor subscribes to the ActivityLifecycle for results, state saving,
 * creation and detach, so the helper must exist before those events fire. onLightBoxSelected
 * subscribers see each non-null selection until detach or destroy completes the subject.
 */
package com.dalsaren.root.view.lightbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.core.ActivityLifecycle;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.lightbox.LightBoxApi;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.rx.XObservable;
import com.dalsaren.root.view.lightbox.LightBoxActivity;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class LightBoxSelectionHelper {
    private static final String KEY_MEDIA_ID = "_media_id_add";
    /**
     * Used both to launch the picker and to filter results in the constructor, so only results
     * with this code reach handleActivityResult.
     */
    private static final int CODE_REQUEST_DEFAULT_FOLDER = 528;

    /**
     * Null until a box is selected; setSelectedLightBox never clears it.
     */
    private LightBox currentLightBox;
    private ActivityLifecycle lifecycle;
    private MediaItem currentMediaItem;
    /**
     * Set to null by destroy, after which onLightBoxSelected returns null.
     */
    private PublishSubject<LightBox> selectedLightBoxSubject = PublishSubject.create();

    public LightBoxSelectionHelper(ActivityLifecycle lifecycle) {
        this.lifecycle = lifecycle;

        // Failures in the result stream are only logged.
        lifecycle.activityResult()
                .filter(res -> res.requestCode == CODE_REQUEST_DEFAULT_FOLDER)
                .subscribe(this::handleActivityResult,
                        err -> Log.d("LightBoxSelectionHelper", "handleActivityResult: " + err.getMessage()));


        this.lifecycle.saveInstanceState().subscribe(Actions.base(this::saveState));
        // create emits the saved bundle, which is null on a fresh start, so restoreState runs only
        // on recreation.
        this.lifecycle.create()
                .filter(saved -> saved != null)
                .subscribe(Actions.base(this::restoreState));

        this.lifecycle.detach().toObservable()
                .subscribe(Actions.onCompleted(() -> selectedLightBoxSubject.onComplete()));
    }

    public void destroy() {
        selectedLightBoxSubject.onComplete();
        selectedLightBoxSubject = null;
    }

    void saveState(Bundle state) {
        state.putSerializable("media_item", currentMediaItem);
    }

    void restoreState(Bundle state) {
        currentMediaItem = (MediaItem) state.getSerializable("media_item");
    }

    /**
     * A null item still opens the picker but keeps any id already stored, so the result then uses
     * that id, or -1 if none.
     */
    public void requestLightBoxSelection(MediaItem mediaItem) {
        if (mediaItem != null) {
            currentMediaItem = mediaItem;
            lifecycle.context().getPreferences(Context.MODE_PRIVATE).edit()
                    .putLong(KEY_MEDIA_ID, mediaItem.getId())
                    .apply();
        }
        NavigationUtils.startActivityForResult(lifecycle.context(),
                LightBoxActivity.generateIntent(lifecycle.context()),
                CODE_REQUEST_DEFAULT_FOLDER);
    }

    public LightBox getSelectedLightBox() {
        return currentLightBox;
    }

    /**
     * Null is ignored, so subscribers never receive null and the current box is kept.
     */
    public void setSelectedLightBox(LightBox lightBox) {
        if (lightBox != null) {
            currentLightBox = lightBox;
            selectedLightBoxSubject.onNext(currentLightBox);
        }
    }

    private void handleActivityResult(ActivityLifecycle.ActivityResult res) {
        if (res.resultCode == Activity.RESULT_OK) {
            // A "cleared" extra set to true means a new "Untitled" box is created instead of
            // fetching the default one.
            boolean createNew = res.data != null && res.data.getBooleanExtra("cleared", false);
            LightBox prev = currentLightBox;
            // Because null is ignored, currentLightBox still holds prev after this call.
            setSelectedLightBox(null);

            CoreApi coreApi = CoreApi.getInstance(lifecycle);
            LightBoxApi lightBoxApi = coreApi.getLightBoxApi();
            Observable<LightBox> lightBoxObservable;
            SharedPreferences sharedPreferences = lifecycle.context().getPreferences(Context.MODE_PRIVATE);
            // -1 means no item is pending, so only the box is fetched or created.
            long localId = sharedPreferences.getLong(KEY_MEDIA_ID, -1);
            if (localId == -1) {
                lightBoxObservable = createNew ? lightBoxApi.createLightBox("Untitled") : lightBoxApi.getDefaultLightBox();
            } else {
                // Removed before the async work starts, so a later result cannot reuse this id.
                clearPendingMediaId();
                String defaultId = UserSession.getUserInfo().getUserProperties().getDefaultLightBoxId();
                // Runs only when a previous box exists and it is not the user's default box.
                if (prev != null && defaultId != null && !defaultId.equals(prev.getLocalId())) {
                    coreApi.lightBoxItemInvisible(prev, localId, false);
                }
                // Reuses the in-memory item when ids match, e.g. a stored id of 42 and a current
                // item with id 42 skip the detailed-data request.
                Observable<MediaItem> itemObservable = (currentMediaItem != null && currentMediaItem.getId() == localId) ?
                        Observable.just(currentMediaItem) :
                        coreApi.getDetailedMediaData(localId, false).cast(MediaItem.class);

                Observable<LightBox> boxObservable = createNew ?
                        lightBoxApi.createLightBox("Untitled") :
                        lightBoxApi.getDefaultLightBox();

                // Adds the item to the chosen box and moves it out of the previously selected one
                lightBoxObservable = XObservable.flatZip(boxObservable, itemObservable, (LightBox box, MediaItem item) -> {
                    Observable<LightBox> addObservable = lightBoxApi.addToLightBox(box, item);
                    // Removal is only added when the target differs from prev; its stream is
                    // mapped to empty, so the merged stream emits only add results.
                    if (prev != null && !box.getLocalId().equals(prev.getLocalId())) {
                        Observable removeObservable = lightBoxApi.isInLightBox(prev, item)
                                .filter(inbox -> inbox)
                                .flatMap(b -> lightBoxApi.removeFromLightBox(prev, item).take(1))
                                .flatMap(o -> Observable.empty());
                        addObservable = addObservable.mergeWith(removeObservable);
                    }
                    // Publishes the box as soon as both inputs arrive, before the add finishes;
                    // onNext publishes it again later.
                    setSelectedLightBox(box);

                    return addObservable;
                });
            }

            lightBoxObservable.subscribe(new BaseSubscriber<LightBox>() {
                @Override
                public void onNext(LightBox box) {
                    setSelectedLightBox(box);
                }

                @Override
                public void onError(Throwable e) {
                    BaseSubscriber.handleError(e);
                    // On failure the previous box is republished; if prev is null this does
                    // nothing.
                    setSelectedLightBox(prev);
                }
            });
        } else {
            // A cancelled picker drops the pending id so it cannot leak into a later result.
            clearPendingMediaId();
        }
    }

    private void clearPendingMediaId() {
        lifecycle.context().getPreferences(Context.MODE_PRIVATE).edit()
                .remove(KEY_MEDIA_ID)
                .apply();
    }

    public Observable<LightBox> onLightBoxSelected() {
        return selectedLightBoxSubject;
    }
}
