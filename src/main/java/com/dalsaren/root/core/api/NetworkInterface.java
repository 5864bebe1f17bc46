/*
 * Declares the network operations the rest of the app relies on, each returned as an RxJava
 * Observable. They cover search and suggestions, media details and downloads, purchases and plans,
 * categories, lightbox management, account links and connectivity changes. NetworkApi implements
 * it, so callers that depend on this interface work without referring to a particular
 * implementation.
 */
package com.dalsaren.root.core.api;

import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.SearchSuggestion;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetFavoriteFoldersResponse;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface NetworkInterface {

    /**
     * from is the result offset and pageSize the number of results per page. The implementation
     * also retries failures.
     */
    Observable<SearchResponse> searchRelated(SearchParams searchParams, int from, int pageSize);

    Observable<SearchResponse> search(SearchParams searchParams, int from, int pageSize);

    Observable<List<SearchSuggestion>> getSearchSuggestions(String query);

    /**
     * Paged by offset and count, in the same style as the lightbox methods.
     */
    Observable<List<Purchase>> getPurchases(int offset, int count);

    Observable<DetailedMediaItem> getDetailedMediaData(long id, boolean includeMetaData);

    Observable<Map<Long, BaseMediaItem>> getRelatedMedia(long id);

    /**
     * usedPlan supplies the purchase currency. The implementation reads it only for items that are
     * not free.
     */
    Observable<WebPurchaseReceipt> getMedia(ExtendedMediaItem mediaItem, MediaSize mediaSize, Plan usedPlan);

    Observable<WebPurchaseReceipt> getMediaIAP(long mediaId, MediaSize mediaSize, String license, String iapProductId, String receipt);

    Observable<GetFavoriteFoldersResponse> getLightBoxes(int offset, int limit);

    Observable<GetCategoriesResponse> getCategories();

    <T extends MediaItem>
    Observable<List<T>> getLightboxContent(long lightboxId, int offset, int limit);

    Observable<BaseResponse> addToLightbox(long lightBoxId, long mediaId);

    Observable<BaseResponse> removeFromLightbox(long lightBoxId, long mediaId);

    Observable<BaseResponse> updateLightbox(long lightBoxId, String title);

    Observable<BaseResponse> removeLightbox(long lightBoxId);

    Observable<LightBox> createLightBox(String lightBoxName);

    Observable<String> getBuyMoreUrl();

    Observable<String> getRequestEarningsUrl();


    /**
     * Emits Boolean connectivity changes. Unlike the request methods, this is a stream of events
     * rather than a single request.
     */
    Observable<Boolean> networkState();

}
