/*
 * Declares the Retrofit endpoints used by the network layer. Each one returns an RxJava Observable
 * that sends its POST when subscribed. There are two request shapes. Batch calls post a
 * ParentRequest body to /batch/index and get back a ParentResponse that wraps a typed payload.
 * Form calls post url-encoded field maps to the root path and receive their response type
 * directly. Many methods share one path, so the server tells calls apart mainly by the body
 * contents.
 */
package com.dalsaren.root.network;

import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.network.requests.ParentRequest;
import com.dalsaren.root.network.response.AvailableFundsResponse;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetFavoriteFoldersResponse;
import com.dalsaren.root.network.response.GetFolderContentResponse;
import com.dalsaren.root.network.response.GetPurchasesResponse;
import com.dalsaren.root.network.response.GetRelatedItemsResponse;
import com.dalsaren.root.network.response.GetUploadAvatarUrlResponse;
import com.dalsaren.root.network.response.GetUrlResponse;
import com.dalsaren.root.network.response.GetUserDataResponse;
import com.dalsaren.root.network.response.LightboxResponse;
import com.dalsaren.root.network.response.LoginResponse;
import com.dalsaren.root.network.response.ParentResponse;
import com.dalsaren.root.network.response.RegisterResponse;
import com.dalsaren.root.network.response.SearchResponse;
import com.dalsaren.root.network.response.SearchSuggestionsResponse;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.network.response.v3.DynamicBannersResponse;
import com.dalsaren.root.network.response.v3.FreeFilesResponse;
import com.dalsaren.root.network.response.v3.LastCollectionsResponse;
import com.dalsaren.root.network.response.v3.NewestFilesResponse;
import com.dalsaren.root.network.response.v3.RecentlySearchedResponse;
import com.dalsaren.root.network.response.v3.RecentlyViewedResponse;
import com.dalsaren.root.network.response.v3.SponsoredItemsResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RequestInterface {

    /**
     * Batch call: the ParentRequest wraps a typed request object, and the payload sits inside the
     * ParentResponse wrapper. NetworkInterfaceAdapter unwraps it with getData before handing it
     * on.
     */
    @POST("/batch/index")
    Observable<ParentResponse<GetUserDataResponse>> getUserData(@Body ParentRequest parentRequest);

    /**
     * Logout and password recovery declare the plain BaseResponse as their payload type rather
     * than a dedicated response class.
     */
    @POST("/batch/index")
    Observable<ParentResponse<BaseResponse>> logout(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<RegisterResponse>> registerNewUser(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<BaseResponse>> recoverPassword(@Body ParentRequest parentRequest);

    /**
     * Form call: each map entry becomes one url-encoded field, and the server command is picked by
     * the dp_command entry. Retrofit rejects a map holding a null key or value before sending.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<GetUploadAvatarUrlResponse> getUploadAvatarUrl(@FieldMap Map<String, String> bodyParams);

    @FormUrlEncoded
    @POST("/")
    Observable<GetCategoriesResponse> getCategoriesList(@FieldMap Map<String, String> bodyParams);

    /**
     * getMediaAP, reDownload and getMedia all decode into WebPurchaseReceipt, so one receipt type
     * serves these three purchase and download calls.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<WebPurchaseReceipt> getMediaAP(@FieldMap Map<String, String> bodyParams);

    @FormUrlEncoded
    @POST("/")
    Observable<WebPurchaseReceipt> reDownload(@FieldMap Map<String, String> bodyParams);

    /**
     * The query string is appended to the batch path. The body is the same ParentRequest shape as
     * the other batch calls, and the payload decodes as SearchResponse.
     */
    @POST("/batch/index?unnededparam=searchv3")
    Observable<ParentResponse<SearchResponse>> advancedSearch(@Body ParentRequest parentRequest);

    @FormUrlEncoded
    @POST("/")
    Observable<SearchSuggestionsResponse> getSearchSuggestions(@FieldMap Map<String, String> bodyParams);

    @POST("/batch/index")
    Observable<ParentResponse<NewestFilesResponse>> getNewestFilesInternal(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<LastCollectionsResponse>> getLastCollectionsInternal(@Body ParentRequest parentRequest);

    /**
     * The parameter named password carries the whole field map: login name, password and the
     * default fields the adapter adds.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<LoginResponse> loginAsUser(@FieldMap Map<String, String> password);

    @FormUrlEncoded
    @POST("/")
    Observable<GetFolderContentResponse> getFavoriteFolderContent(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<AvailableFundsResponse> getAvailableFunds(@FieldMap Map<String, String> bodyParams);

    /**
     * Parameter names such as sessionId and subscribeType are only labels. Retrofit encodes every
     * entry of the map as a form field.
     */
    @FormUrlEncoded
    @POST("/")
    Observable<GetPurchasesResponse> getPurchases(@FieldMap Map<String, String> sessionId);

    @FormUrlEncoded
    @POST("/")
    Observable<GetUrlResponse> getSubscribeLink(@FieldMap Map<String, String> subscribeType);

    @FormUrlEncoded
    @POST("/")
    Observable<GetUrlResponse> getRequestEarningLink(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<GetRelatedItemsResponse> getRelatedItems(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<WebPurchaseReceipt> getMedia(@FieldMap Map<String, String> bodyParams);

    @FormUrlEncoded
    @POST("/")
    Observable<LoginResponse> loginSocial(@FieldMap Map<String, String> fieldsMap);

    @POST("/batch/index")
    Observable<ParentResponse<SponsoredItemsResponse>> getSponsoredItems(@Body ParentRequest parentRequest);

    /**
     * This batch variant decodes related items as SearchResponse, the same payload type as
     * advancedSearch, not the GetRelatedItemsResponse used by the form-based getRelatedItems.
     */
    @POST("/batch/index?unnededparam=relatedv3")
    Observable<ParentResponse<SearchResponse>> getRelatedV3(@Body ParentRequest parentRequest);

    @FormUrlEncoded
    @POST("/")
    Observable<LightboxResponse> createLightbox(@FieldMap Map<String, String> bodyParams);

    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse> updateLightbox(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse> removeLightbox(@FieldMap Map<String, String> bodyParams);

    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse> removeFromLightbox(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse> sendMessage(@FieldMap Map<String, String> bodyParams);

    /**
     * The payload type is the domain class DetailedMediaItem itself, so the data in the batch
     * response decodes straight into it.
     */
    @POST("/batch/index")
    Observable<ParentResponse<DetailedMediaItem>> getMediaData(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<GetFavoriteFoldersResponse>> getFavoriteFolders(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<RecentlyViewedResponse>> getRecentlyViewed(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<RecentlySearchedResponse>> getRecentlySearched(@Body ParentRequest parentRequest);

    /**
     * Adding to a lightbox goes through the batch endpoint, while creating, updating and removing
     * lightboxes use form calls, so the two need differently built requests.
     */
    @POST("/batch/index")
    Observable<ParentResponse<BaseResponse>> addToLightbox(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<FreeFilesResponse>> getFreeFiles(@Body ParentRequest parentRequest);

    @POST("/batch/index")
    Observable<ParentResponse<DynamicBannersResponse>> getDynamicBanners(@Body ParentRequest parentRequest);
}
