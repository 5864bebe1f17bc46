/*
 * Reactive contract for lightbox operations: syncing, listing, creating, updating and deleting
 * lightboxes, and adding, removing and querying their media items. createInstance is the factory:
 * it wraps the singleton implementation, built from the network interface and a default-Realm
 * supplier, in a proxy that also receives the observable factory.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.ObservableFactory;
import com.dalsaren.root.core.api.NetworkInterface;
import com.dalsaren.root.core.media.MediaItem;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.realm.Realm;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class LightBoxApi {

    public static LightBoxApi createInstance(ObservableFactory observableFactory, NetworkInterface futureFactory) {
        // The Realm is passed as a supplier rather than as an open instance, so the implementation
        // opens the default Realm only when it needs one.
        return new LightBoxApiProxy(observableFactory, LightBoxApiImpl.getInstance(futureFactory, Realm::getDefaultInstance));
    }

    public abstract Completable syncLightBoxes();

    public abstract Observable<List<LightBox>> getLightBoxes();

    public abstract Observable<List<LightBoxMediaItem>> getMediaItems(LightBox lightBox);

    public abstract Observable<LightBox> createLightBox(String title);

    public abstract Observable<LightBox> updateLightBox(LightBox lightBox);

    public abstract Observable<LightBox> deleteLightBox(LightBox lightBox);

    public abstract Observable<Collection<LightBox>> deleteAll(Collection<LightBox> boxes);

    @Deprecated
    public abstract Observable<Boolean> toggleIsInLightBox(LightBox lightBox, MediaItem mediaItem);

    public abstract Observable<LightBox> addToLightBox(LightBox lightBox, MediaItem mediaItem);

    public abstract <T extends MediaItem> Observable<Set<String>> getLightBoxIdsFor(T mediaItem);

    public abstract Observable<LightBox> removeFromLightBox(LightBox lightBox, MediaItem mediaItem);

    public abstract Observable<LightBox> removeAllFromLightBox(LightBox lightBox, Collection<MediaItem> mediaItemSet);

    public abstract Observable<LightBox> getDefaultLightBox();

    public abstract <T extends MediaItem> Observable<Boolean> isInLightBox(LightBox lightBox, T mediaItem);

}
