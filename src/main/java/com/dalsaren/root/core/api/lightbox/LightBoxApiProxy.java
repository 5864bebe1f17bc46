/*
 * Decorates another LightBoxApi: each method calls the same method on the wrapped instance, passes
 * the resulting stream through ObservableFactory, and delivers the signals on the Android main
 * thread. The work itself keeps the threading of the wrapped implementation, plus whatever
 * operators the factory adds. No method adds logic of its own, so new API methods need the same
 * three-step wrapping.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.ObservableFactory;
import com.dalsaren.root.core.media.MediaItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Collection;
import java.util.List;
import java.util.Set;

class LightBoxApiProxy extends LightBoxApi {
    /**
     * Wraps every returned stream: createCompletable for the Completable of syncLightBoxes,
     * createObservable for all the others.
     */
    private final ObservableFactory observableFactory;
    /**
     * Receives every call. Its method runs as soon as the proxy method is called, before anyone
     * subscribes; only subscription and delivery go through the factory and the main thread.
     */
    private final LightBoxApi actual;

    @SuppressWarnings("WeakerAccess")
    LightBoxApiProxy(ObservableFactory observableFactory, LightBoxApi actual) {
        this.observableFactory = observableFactory;
        this.actual = actual;
    }

    @Override
    public Completable syncLightBoxes() {
        // observeOn comes after the factory wrapping, so anything the factory adds runs upstream
        // of the switch to the main thread, and subscribers always receive items, completion and
        // errors there.
        return
                observableFactory
                        .createCompletable(actual.syncLightBoxes())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<LightBox>> getLightBoxes() {
        return
                observableFactory
                        .createObservable(actual.getLightBoxes())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<LightBoxMediaItem>> getMediaItems(LightBox lightBox) {
        return
                observableFactory
                        .createObservable(actual.getMediaItems(lightBox))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> createLightBox(String s) {
        return
                observableFactory
                        .createObservable(actual.createLightBox(s))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> updateLightBox(LightBox box) {
        return observableFactory
                .createObservable(actual.updateLightBox(box))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> deleteLightBox(LightBox box) {
        return observableFactory
                .createObservable(actual.deleteLightBox(box))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Collection<LightBox>> deleteAll(Collection<LightBox> lightBoxes) {
        return
                observableFactory
                        .createObservable(actual.deleteAll(lightBoxes))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> addToLightBox(LightBox box, MediaItem mediaItem) {
        return
                observableFactory
                        .createObservable(actual.addToLightBox(box, mediaItem))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T extends MediaItem> Observable<Set<String>> getLightBoxIdsFor(T mediaItem) {
        return
                observableFactory
                        .createObservable(actual.getLightBoxIdsFor(mediaItem))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> toggleIsInLightBox(LightBox box, MediaItem mediaItem) {
        return
                observableFactory
                        .createObservable(actual.toggleIsInLightBox(box, mediaItem))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public <T extends MediaItem> Observable<Boolean> isInLightBox(LightBox box, T mediaItem) {
        return
                observableFactory
                        .createObservable(actual.isInLightBox(box, mediaItem))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> getDefaultLightBox() {
        return
                observableFactory
                        .createObservable(actual.getDefaultLightBox())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> removeFromLightBox(LightBox from, MediaItem mediaItem) {
        return
                observableFactory
                        .createObservable(actual.removeFromLightBox(from, mediaItem))
                        .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LightBox> removeAllFromLightBox(LightBox lightBox, Collection<MediaItem> mediaItems) {
        return
                observableFactory
                        .createObservable(actual.removeAllFromLightBox(lightBox, mediaItems))
                        .observeOn(AndroidSchedulers.mainThread());
    }
}
