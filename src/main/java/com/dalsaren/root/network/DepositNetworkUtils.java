/*
 * Builds Retrofit clients for the API server and for upload servers, and supplies the Rx steps
 * that API calls pass through. getRestClientV2 and getRestClientV3 each build their client once,
 * on first use and under the class lock, then return the cached instance; both read the base URL
 * from resources and use the same Retrofit setup. Every Retrofit built here gets a fresh
 * OkHttpClient with 30-second timeouts and a Gson with the typed factories.
 * applyDepositTransformer runs the server-error check and then the thread switch; isInternetError
 * and isAuthError sort the failures that come out.
 */
package com.dalsaren.root.network;

import android.net.Uri;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.lightbox.LightBox;
import com.dalsaren.root.core.api.user.NotAuthenticatedException;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.network.error.DPServerError;
import com.dalsaren.root.network.response.AvailableFundsResponse;
import com.dalsaren.root.network.response.GetCategoriesResponse;
import com.dalsaren.root.network.response.GetRelatedItemsResponse;
import com.dalsaren.root.network.response.LightBoxMediaResponse;
import com.dalsaren.root.network.response.v3.SponsoredItemsResponse;
import com.dalsaren.root.network.typedFactory.AvailableFundsTypedFactory;
import com.dalsaren.root.network.typedFactory.GetCategoriesTypedFactory;
import com.dalsaren.root.network.typedFactory.GetMediaDataResponseTypedFactory;
import com.dalsaren.root.network.typedFactory.GetRelatedItemsTypedFactory;
import com.dalsaren.root.network.typedFactory.GetSponsoredItemsTypedFactory;
import com.dalsaren.root.network.typedFactory.LightBoxMediaTypedFactory;
import com.dalsaren.root.network.typedFactory.LightBoxTypedFactory;
import com.dalsaren.root.network.typedFactory.PurchaseTypedFactory;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the API server and the Rx transformers every call goes through.
 * The base URL is the string resource api_base_url; both API styles (form and batch) share it.
 */
public final class DepositNetworkUtils {

    /**
     * Used for the connect, read and write timeouts; each counts separately, so a stalled request
     * can take longer than 30 seconds in total.
     */
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * Created lazily by the synchronized getters and null until first requested.
     */
    private static RequestInterface restClientV2;
    private static RequestInterface restClientV3;

    private DepositNetworkUtils() {
    }

    /**
     * synchronized keeps two threads from building two clients on the first call.
     */
    public static synchronized RequestInterface getRestClientV2() {
        if (restClientV2 == null) {
            restClientV2 = createRetrofit(getBaseUrl()).create(RequestInterface.class);
        }
        return restClientV2;
    }

    public static synchronized RequestInterface getRestClientV3() {
        if (restClientV3 == null) {
            restClientV3 = createRetrofit(getBaseUrl()).create(RequestInterface.class);
        }
        return restClientV3;
    }

    /**
     * The client's base is the upload URL without its last path segment and query; Uploader adds
     * them back.
     */
    public static Uploader.UploadInterface getUploadClient(String uploadUrl) {
        Uri uri = Uri.parse(uploadUrl);
        // A null path is replaced by "/" so the substring below has a slash to cut at.
        String path = uri.getPath() == null ? "/" : uri.getPath();
        // Keeps the scheme, the authority and the path up to and including its last slash, so a
        // path /a/b/file becomes /a/b/ and the query is dropped; Retrofit requires a base URL that
        // ends in a slash, and this gives one.
        String base = uri.getScheme() + "://" + uri.getEncodedAuthority() + path.substring(0, path.lastIndexOf('/') + 1);
        return createRetrofit(base).create(Uploader.UploadInterface.class);
    }

    /**
     * Returns a new client on each call, so each Retrofit made by createRetrofit has its own
     * connection pool and dispatcher.
     */
    public static OkHttpClient getNewOkHttpClientV2() {
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    public static Scheduler getIOScheduler() {
        return Schedulers.io();
    }

    /**
     * Turns a reply whose type is not "success" into a DPServerError carrying the server's error.
     */
    public static <T> ObservableTransformer<T, T> applySessionHandling() {
        // flatMap lets a failed reply become an error signal, while replies that are not a
        // BaseResponse pass through untouched.
        return observable -> observable.flatMap(response -> {
            // An unsuccessful reply with no error object still passes on as a normal item; only a
            // non-null error is turned into a DPServerError.
            if (response instanceof BaseResponse && !((BaseResponse) response).isSuccessful()
                    && ((BaseResponse) response).error != null) {
                return Observable.error(new DPServerError((BaseResponse) response));
            }
            return Observable.just(response);
        });
    }

    /**
     * The request runs on the IO pool and results arrive on the main thread, so subscribers may
     * touch views.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(getIOScheduler())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> applyDepositTransformer() {
        // The session check runs before observeOn, so its error reaches the subscriber on the main
        // thread, the same as normal items.
        return observable -> observable
                .compose(DepositNetworkUtils.<T>applySessionHandling())
                .compose(DepositNetworkUtils.<T>applySchedulers());
    }

    /**
     * No connection, unknown host, timeout and the like.
     */
    public static boolean isInternetError(Throwable throwable) {
        // Server replies that parse but report failure come as DPServerError, not IOException, so
        // they return false here.
        return throwable instanceof IOException;
    }

    /**
     * True for errors saying the session is missing, invalid or expired.
     */
    public static boolean isAuthError(Throwable throwable) {
        if (throwable instanceof NotAuthenticatedException) {
            return true;
        }
        if (!(throwable instanceof DPServerError)) {
            return false;
        }
        DPServerError error = (DPServerError) throwable;
        // Two session cases are matched by the exception name and the others by the error message,
        // so a reply that carries only one of these fields is checked against that field alone.
        return DPServerError.EXCEPTION_INVALID_SESSION.equals(error.getException())
                || DPServerError.EXCEPTION_ILLEGAL_SESSION.equals(error.getException())
                || DPServerError.EXCEPTION_EXPIRED_TOKEN.equals(error.getErrorMessage())
                || DPServerError.EXCEPTION_EXPIRED_TOKEN2.equals(error.getErrorMessage())
                || DPServerError.EXCEPTION_DP_SESSION_CANNOT_BE_EMPTY.equals(error.getErrorMessage());
    }

    /**
     * Absolute URL of a page of the site, e.g. "terms-of-use.html".
     */
    public static String generateUrl(String relativePath) {
        // One slash is always inserted, so a relativePath that starts with a slash gives a double
        // slash.
        return getBaseUrl() + "/" + relativePath;
    }

    private static String getBaseUrl() {
        return App.getStr(R.string.api_base_url);
    }

    /**
     * Each call gives a separate Retrofit with its own client and Gson; getUploadClient builds one
     * per call, while the API getters cache theirs.
     */
    private static Retrofit createRetrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getNewOkHttpClientV2())
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * The typed factories reshape the replies that do not map field by field. Fields of
     * RealmObject itself are left out.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Skips only the fields declared in RealmObject itself, so the subclasses'
                        // own fields are still read and written.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapterFactory(new AvailableFundsTypedFactory(AvailableFundsResponse.class))
                .registerTypeAdapterFactory(new GetCategoriesTypedFactory(GetCategoriesResponse.class))
                .registerTypeAdapterFactory(new GetMediaDataResponseTypedFactory(DetailedMediaItem.class))
                .registerTypeAdapterFactory(new GetRelatedItemsTypedFactory(GetRelatedItemsResponse.class))
                .registerTypeAdapterFactory(new GetSponsoredItemsTypedFactory(SponsoredItemsResponse.class))
                .registerTypeAdapterFactory(new LightBoxMediaTypedFactory(LightBoxMediaResponse.class))
                .registerTypeAdapterFactory(new LightBoxTypedFactory(LightBox.class))
                .registerTypeAdapterFactory(new PurchaseTypedFactory(Purchase.class))
                .create();
    }
}
