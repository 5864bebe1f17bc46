/*
 * Storage contract for light box media items, built on ObservableRepository. Most methods take a
 * LightBox and read, replace, count or remove that box's items. The executor uses setAll to store
 * a fetched box's full media list and deleteAllFromLightBoxes when a fetch reports deleted boxes.
 */
package com.dalsaren.root.core.api.lightbox;

import com.dalsaren.root.core.api.sync.ObservableRepository;
import com.dalsaren.root.core.media.MediaItem;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.List;

interface MediaItemRepository extends ObservableRepository<LightBoxMediaItem> {
    /**
     * Returns LightBoxMediaItem rows for the box, built from the plain MediaItem list given.
     */
    List<LightBoxMediaItem> setAll(LightBox lightBox, List<MediaItem> boxMediaItems);

    List<LightBoxMediaItem> removeFromLightBox(LightBox lightBox, Collection<MediaItem> toRemove);

    LightBoxMediaItem removeByMediaId(long mediaId, LightBox lightBox);

    int getCount(LightBox lightBox);

    List<LightBoxMediaItem> getForServerId(long serverId);

    void updateAll(Collection<LightBoxMediaItem> mediaItems);

    void deleteAllFromLightBox(LightBox lightBox);

    void deleteAllFromLightBoxes(Collection<LightBox> lightBoxes);

    LightBoxMediaItem getFirstFor(LightBox lightBox);

    @Override
    void addAll(List<LightBoxMediaItem> mediaItems);

    Observable<List<LightBoxMediaItem>> getForLightBoxAsObservable(LightBox lightBox);
}
