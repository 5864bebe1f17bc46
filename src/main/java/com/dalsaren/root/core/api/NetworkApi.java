/*
 * Builds the app's remote API calls and returns each one as an RxJava Observable. Two request
 * styles coexist. v2 calls send a flat string map made by generateDefaultRequestMap, with a
 * dp_command naming the operation. v3 calls send a typed request object wrapped in ParentRequest,
 * and their ParentResponse envelope is unwrapped with getData. Every request method except
 * networkState ends in createBaseNetworkObservable, which adds session handling, runs the call on
 * the IO scheduler, delivers results on the main thread and applies the shared network error
 * handler. The session id is read from UserSession when a method is called, not when the
 * Observable is subscribed.
 */
package com.dalsaren.root.core.api;

import android.text.TextUtils;
import android.util.Log;

import com.dalsaren.root.core.ErrorHandler;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.media.BaseMediaItem;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.ExtendedMediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaSizeInfo;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.models.SearchFileType;
import com.dalsaren.root.models.SearchParams;
import com.dalsaren.root.models.SearchSuggestion;
import com.dalsaren.root.models.plans.Plan;
import com.dalsaren.root.network.BaseResponse;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.network.RequestInterface;
import com.dalsaren.root.network.requests.AddToLightBoxRequest;
import com.dalsaren.root.network.requests.GetDetailedMediaDataRequest;
import com.dalsaren.root.network.requests.GetLightBoxesRequest;
import com.dalsaren.root.network.requests.ParentRequest;
import com.dalsaren.root.network.requests.SearchRelatedRequest;
import com.dalsaren.root.network.requests.SearchRequest;
import com.dalsaren.root.network.requests.v3.DynamicBannersRequest;
import com.dalsaren.root.network.requests.v3.FreeFilesRequest;
import com.dalsaren.root.network.requests.v3.LastCollectionsRequest;
import com.dalsaren.root.network.requests.v3.NewestFilesRequest;
import com.dalsaren.root.network.requests.v3.RecentSearchesRequest;
import com.dalsaren.root.network.requests.v3.RecentViewedRequest;
import com.dalsaren.root.network.requests.v3.SponsoredItemsRequest;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetFavoriteFoldersResponse;
import com.dalsaren.root.network.response.GetPurchasesResponse;
import com.dalsaren.root.network.response.GetRelatedItemsResponse;
import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.dalsaren.root.network.response.ParentResponse;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.network.response.v3.DynamicBannersResponse;
import com.dalsaren.root.network.response.v3.FreeFilesResponse;
import com.dalsaren.root.network.response.v3.LastCollectionsResponse;
import com.dalsaren.root.network.response.v3.NewestFilesResponse;
import com.dalsaren.root.network.response.v3.RecentlySearchedResponse;
import com.dalsaren.root.network.response.v3.RecentlyViewedResponse;
import com.dalsaren.root.network.response.v3.SponsoredItemsResponse;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lazily created singleton. Its only static field is the instance, so every call builds a fresh
 * request and no per-call state is shared between requests.
 */
public class NetworkApi implements NetworkInterface {

    private static final String UNIX_TIME_FORMAT = "unix";
    /**
     * Set once by getInstance and never cleared.
     */
    private static NetworkApi instance;

    private NetworkApi() {
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot create two
     * instances.
     */
    public static synchronized NetworkApi getInstance() {
        if (instance == null) {
            instance = new NetworkApi();
        }
        return instance;
    }

    public Observable<NewestFilesResponse> getNewestFiles() {
        Observable<ParentResponse<NewestFilesResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getNewestFilesInternal(new ParentRequest(new NewestFilesRequest()));

        // v3 pattern: the envelope is unwrapped with getData before the shared pipeline is
        // applied, so session handling and the error handler receive the payload type directly.
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    public Observable<DynamicBannersResponse> getDynamicBanners() {
        Observable<ParentResponse<DynamicBannersResponse>> observable =
                DepositNetworkUtils.getRestClientV3()
                        .getDynamicBanners(new ParentRequest(new DynamicBannersRequest()));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    public Observable<LastCollectionsResponse> getLastCollections() {
        Observable<ParentResponse<LastCollectionsResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getLastCollectionsInternal(new ParentRequest(new LastCollectionsRequest()));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    /**
     * offset and limit go unchanged into FreeFilesRequest, so paging is entirely up to the caller.
     */
    public Observable<FreeFilesResponse> getFreeFiles(int offset, int limit) {
        Observable<ParentResponse<FreeFilesResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getFreeFiles(new ParentRequest(new FreeFilesRequest(offset, limit)));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    public Observable<SponsoredItemsResponse> getSponsoredItemsInternal(SponsoredItemsRequest.SponsoredItemType type) {
        Observable<ParentResponse<SponsoredItemsResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getSponsoredItems(new ParentRequest(new SponsoredItemsRequest(type)));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    /**
     * The session id ties recent searches to the signed-in user. It is captured now, so a later
     * subscription still sends this value.
     */
    public Observable<RecentlySearchedResponse> getRecentSearchesInternal() {
        Observable<ParentResponse<RecentlySearchedResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getRecentlySearched(new ParentRequest(new RecentSearchesRequest(getSessionId())));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    public Observable<RecentlyViewedResponse> getRecentViewedInternal() {
        Observable<ParentResponse<RecentlyViewedResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getRecentlyViewed(new ParentRequest(new RecentViewedRequest(getSessionId())));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    @Override
    public Observable<List<Purchase>> getPurchases(int offset, int limit) {
        // v2 pattern: the default fields are set first, then the command and paging fields. Dates
        // are requested as unix time so the response parses into numeric timestamps.
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getPurchases");
        request.put("dp_session_id", getSessionId());
        request.put("dp_limit", String.valueOf(limit));
        request.put("dp_offset", String.valueOf(offset));
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);

        Observable<GetPurchasesResponse> observable = DepositNetworkUtils
                .getRestClientV2().getPurchases(request);
        // The list extraction and Rx.completeIfEmpty() run after observeOn inside
        // createBaseNetworkObservable, so they execute on the main thread.
        return createBaseNetworkObservable(observable)
                .map(response -> response.purchases)
                .flatMap(Rx.completeIfEmpty());
    }

    @Override
    public Observable<List<SearchSuggestion>> getSearchSuggestions(String query) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "searchHint");
        // The raw query is sent as the search prefix, and no session id is added to this request.
        request.put("dp_search_prefix", query);
        // SearchSuggestion::map turns the hint response into the list returned to the caller.
        return createBaseNetworkObservable(DepositNetworkUtils
                .getRestClientV2().getSearchSuggestions(request)).map(SearchSuggestion::map);
    }

    @Override
    public Observable<DetailedMediaItem> getDetailedMediaData(long id, boolean includeMetaData) {
        Observable<ParentResponse<DetailedMediaItem>> observable = DepositNetworkUtils
                .getRestClientV3().getMediaData(new ParentRequest(new GetDetailedMediaDataRequest(getSessionId(), id, includeMetaData)));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }

    @Override
    public Observable<Map<Long, BaseMediaItem>> getRelatedMedia(long id) {
        // Always asks for the first 60 similar items in best-match order at offset 0. Callers
        // cannot page further through this method.
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getRelated");
        request.put("dp_related_type", "similar");
        request.put("dp_search_sorting", "best_match");
        request.put("version", "internal");
        request.put("dp_search_limit", "60");
        request.put("dp_search_offset", "0");
        request.put("dp_search_item_id", String.valueOf(id));

        return createBaseNetworkObservable(DepositNetworkUtils
                .getRestClientV2().getRelatedItems(request))
                .map(GetRelatedItemsResponse::getData);
    }


    public Observable<List<Plan>> getPlans() {
        Map<String, String> request = generateDefaultRequestMap();
        // The availableFunds command is what returns the user's plans. Each response is reduced to
        // its plans field.
        request.put("dp_command", "availableFunds");
        request.put("dp_session_id", getSessionId());
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2()
                .getAvailableFunds(request))
                .map(response -> response.plans);
    }

    @Override
    public Observable<WebPurchaseReceipt> getMedia(ExtendedMediaItem mediaItem, MediaSize size, Plan usedPlan) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getMedia");
        request.put("dp_session_id", getSessionId());
        request.put("dp_media_id", String.valueOf(mediaItem.getId()));
        request.put("dp_media_option", size.getDepoSizeName());
        // The purchase currency is sent only for paid items. For a free item usedPlan is never
        // read here, so a null plan does not fail at this point.
        if (!mediaItem.isFreeItem()) {
            request.put("dp_purchase_currency", usedPlan.getType().name());
        }
        // Only MediaSize.el0 selects the extended license. For example, el0 sends
        // EXTENDED_LICENSE, while any other size sends STANDARD_LICENSE.
        request.put("dp_media_license", size == MediaSize.el0 ? MediaSizeInfo.EXTENDED_LICENSE : MediaSizeInfo.STANDARD_LICENSE);

        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getMedia(request));
    }

    @Override
    public Observable<WebPurchaseReceipt> getMediaIAP(long mediaId, MediaSize mediaSize, String license, String iapProductId, String receipt) {
        // In-app purchase path: instead of a plan currency, it sends the store product id, the
        // purchase receipt and the device UUID alongside the media size and license.
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_session_id", getSessionId());
        request.put("dp_media_id", String.valueOf(mediaId));
        request.put("dp_media_option", mediaSize.getDepoSizeName());
        request.put("dp_media_license", license);
        request.put("dp_device_id", Utils.getUUID());
        request.put("dp_product_id", iapProductId);
        request.put("iap_receipt", receipt);
        request.put("dp_command", "getMediaIAP");

        // doOnError logs the raw failure before the shared pipeline is applied. The error still
        // reaches the error handler and the subscriber.
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getMediaAP(request).doOnError(e -> Log.e("getMediaIAP", "Error:", e)));
    }

    @Override
    public Observable<SearchResponse> searchRelated(SearchParams searchParams, int from, int pageSize) {
        Observable<ParentResponse<SearchResponse>> observable = DepositNetworkUtils
                .getRestClientV3().getRelatedV3(new ParentRequest(
                        new SearchRelatedRequest(searchParams.mediaId,
                                searchParams.getRelatedType(), from, pageSize)));
        // retry(3) comes after the whole shared pipeline. A failure therefore resubscribes session
        // handling, scheduling and the error handler up to three more times, each time resending
        // the same SearchRelatedRequest built above.
        return createBaseNetworkObservable(observable.map(ParentResponse::getData)).retry(3);
    }

    @Override
    public Observable<SearchResponse> search(SearchParams searchParams, int from, int pageSize) {
        RequestInterface restClientV3 = DepositNetworkUtils.getRestClientV3();
        String query = searchParams.getQueryWithColons();
        String searchHash = searchParams.searchHash;
        // The three file-type flags are derived from searchFileType. all_files sets all three to
        // true, photos sets only isPhotos, and vectors sets only isVector. Any other value leaves
        // all three false.
        Boolean isPhotos = searchParams.searchFileType == SearchFileType.all_files ||
                searchParams.searchFileType == SearchFileType.photos;
        Boolean isVector = searchParams.searchFileType == SearchFileType.all_files ||
                searchParams.searchFileType == SearchFileType.vectors;
        Boolean isVideo = searchParams.searchFileType == SearchFileType.all_files ||
                searchParams.searchFileType == SearchFileType.videos;
        // The sort enum is sent as its numeric id.
        int dpSort = searchParams.sort.getId();
        Long userId = searchParams.userId;
        String contributorName = searchParams.getContributorName();
        String orientation = searchParams.getOrientationString();
        Boolean isEditorial = searchParams.getEditorial();
        String category = searchParams.getCategory();
        Boolean isPeople = searchParams.getPeopleOnly();
        Integer peopleNumber = searchParams.getPeopleCount();
        String gender = searchParams.getGender();
        String age = searchParams.getAge();
        String ethnicity = searchParams.getRace();
        Integer color = searchParams.getColor();

        // Arguments are positional and must follow the SearchRequest constructor order. Note that
        // pageSize comes before from here.
        SearchRequest searchRequest = new SearchRequest(query, searchHash,
                isPhotos, isVector, isVideo, dpSort, pageSize, from, userId, contributorName, orientation,
                isEditorial,
                category,
                isPeople,
                peopleNumber,
                gender,
                age,
                ethnicity,
                color
        );
        // Wrapped in ParentRequest like every v3 call. Like searchRelated, the result is retried
        // up to three more times.
        ParentRequest parentRequest = new ParentRequest(searchRequest);
        Observable<ParentResponse<SearchResponse>> observable = restClientV3.advancedSearch(parentRequest);
        return createBaseNetworkObservable(observable.map(ParentResponse::getData)).retry(3);
    }

    @Override
    public Observable<GetFavoriteFoldersResponse> getLightBoxes(int offset, int limit) {
        // GetLightBoxesRequest takes limit before offset, the reverse of this method's parameters.
        // The thumbnail size and the count 3 are fixed.
        Observable<ParentResponse<GetFavoriteFoldersResponse>> observable = DepositNetworkUtils.getRestClientV3()
                .getFavoriteFolders(new ParentRequest(new GetLightBoxesRequest(getSessionId(),
                        limit, offset, "thumb_huge", 3, UNIX_TIME_FORMAT)));

        // doOnError sits inside the pipeline, so it logs the raw error before the error handler
        // sees it, on the IO thread.
        return createBaseNetworkObservable(observable.map(ParentResponse::getData).doOnError(e -> Log.e("getLightBoxes", e.getMessage())));
    }


    @Override
    public Observable<GetCategoriesResponse> getCategories() {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getCategoriesList");
        // Categories can be fetched without a session. The id is attached only when one is
        // present.
        if (!TextUtils.isEmpty(getSessionId())) request.put("dp_session_id", getSessionId());
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getCategoriesList(request));
    }


    @Override
    public Observable<LightBox> createLightBox(String lightBoxName) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "createLightbox");
        request.put("dp_session_id", getSessionId());
        request.put("dp_lightbox_title", lightBoxName);
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);

        // Each response is reduced to the created lightbox object.
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().createLightbox(request)).map(r -> r.lightbox);
    }

    @Override
    public Observable<BaseResponse> addToLightbox(long lightBoxId, long mediaId) {
        // Adding to a lightbox uses the v3 typed request, while removing, updating and deleting
        // below use v2 maps with the same ids.
        Observable<ParentResponse<BaseResponse>> observable = DepositNetworkUtils
                .getRestClientV3().addToLightbox(new ParentRequest(new AddToLightBoxRequest(getSessionId(),
                        lightBoxId, mediaId, UNIX_TIME_FORMAT)));
        return createBaseNetworkObservable(observable.map(ParentResponse::getData));
    }


    @Override
    public Observable<BaseResponse> removeFromLightbox(long lightBoxId, long mediaId) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "removeFromLightbox");
        request.put("dp_session_id", getSessionId());
        request.put("dp_lightbox_id", String.valueOf(lightBoxId));
        request.put("dp_media_id", String.valueOf(mediaId));

        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().removeFromLightbox(request));
    }

    @Override
    public Observable<BaseResponse> updateLightbox(long lightBoxId, String title) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "updateLightbox");
        request.put("dp_session_id", getSessionId());
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);
        request.put("dp_lightbox_id", String.valueOf(lightBoxId));
        request.put("dp_lightbox_title", title);

        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().updateLightbox(request));
    }

    @Override
    public Observable<BaseResponse> removeLightbox(long lightBoxId) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "removeLightbox");
        request.put("dp_session_id", getSessionId());
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);
        request.put("dp_lightbox_id", String.valueOf(lightBoxId));

        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().removeLightbox(request));
    }

    @Override
    public Observable<List<LightBoxMediaResponse>> getLightboxContent(long lightboxId, int offset, int limit) {
        // Delegates with isPublic set to true, so this overload always sends the session id.
        return getLightboxContent(lightboxId, offset, limit, true);
    }

    public Observable<List<LightBoxMediaResponse>> getLightboxContent(long lightboxId, int offset, int limit, boolean isPublic) {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getLightbox");
        // The session id is attached only when isPublic is true. With false, the request carries
        // only the default fields and the lightbox id.
        if (isPublic) {
            request.put("dp_session_id", getSessionId());
        }
        request.put("dp_datetime_format", UNIX_TIME_FORMAT);
        request.put("dp_limit", String.valueOf(limit));
        request.put("dp_offset", String.valueOf(offset));
        request.put("dp_lightbox_id", String.valueOf(lightboxId));

        // Logging and item extraction are applied after the shared pipeline. They therefore run on
        // the main thread and see errors only after the error handler has processed them.
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getFavoriteFolderContent(request))
                .doOnError(e -> Log.e("getLightboxContent", e.getMessage()))
                .map(response -> response.items);
    }

    @Override
    public Observable<String> getBuyMoreUrl() {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getSubscribeLink");
        request.put("dp_session_id", getSessionId());
        // Each response is reduced to the url field of the subscribe-link response.
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getSubscribeLink(request)).map(r -> r.url);
    }

    @Override
    public Observable<String> getRequestEarningsUrl() {
        Map<String, String> request = generateDefaultRequestMap();
        request.put("dp_command", "getRequestEarningLink");
        request.put("dp_session_id", getSessionId());
        return createBaseNetworkObservable(DepositNetworkUtils.getRestClientV2().getRequestEarningLink(request)).map(r -> r.url);
    }

    @Override
    public Observable<Boolean> networkState() {
        // This method does not go through createBaseNetworkObservable. Emissions come straight
        // from NetworkReceiver, with no session handling, thread switching or error handler added
        // here.
        return NetworkReceiver.networkStateChange();
    }

    /**
     * The order of steps matters. Session handling wraps the raw call, subscribeOn moves the
     * subscription and request onto the IO scheduler, and observeOn moves emissions to the main
     * thread, so the error handler composed last runs on the main thread.
     */
    private <T extends BaseResponse> Observable<T> createBaseNetworkObservable(Observable<T> observable) {
        return observable
                .compose(DepositNetworkUtils.applySessionHandling())
                .subscribeOn(DepositNetworkUtils.getIOScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(getErrorHandler());
    }

    /**
     * Returns a new HashMap on each call, so callers can add their command fields without
     * affecting other requests.
     */
    private Map<String, String> generateDefaultRequestMap() {
        Map<String, String> requiredFields = new HashMap<>();
        requiredFields.put("dp_apikey", "YOUR_API_KEY");
        requiredFields.put("dp_lang", Locale.getDefault().getLanguage());
        // The same device language code is sent under both dp_lang and dp_language.
        requiredFields.put("dp_language", Locale.getDefault().getLanguage());
        requiredFields.put("dp_session_expire", "30");
        requiredFields.put("dp_udid", Utils.getUUID());
        requiredFields.put("app_version", Utils.getAppIDString());
        return requiredFields;
    }

    /**
     * Public and generic, so the shared network error transformer can be applied to any element
     * type.
     */
    public <T> ObservableTransformer<T, T> getErrorHandler() {
        return ErrorHandler.getNetworkErrorHandler();
    }

    /**
     * Reads the current user's session id at the moment a request is built, which is why each
     * request records the session id that was active when its method was called.
     */
    private String getSessionId() {
        return UserSession.getUserInfo().getSessionId();
    }

}
