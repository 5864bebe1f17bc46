/*
 * Shows one media item as a pager page and fills a details list under it. onCreateView adds a
 * RecyclerView into the base layout's mediaInfo container. load() starts loadData when the bound
 * item is not yet a DetailedMediaItem. loadData zips detailed data with related media, binds the
 * result, builds the rows, shows the bottom sheet and reports the item to the hosting activity.
 * Failed loads are re-subscribed when the network returns, the page becomes visible or the login
 * state changes, all until detach. An auth error instead logs out once and reloads. Three click
 * handlers share one time gate.
 */
package com.dalsaren.root.view.fragments.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.NavigationUtils;
import com.dalsaren.root.R;
import com.dalsaren.root.core.api.CoreApi;
import com.dalsaren.root.core.media.DetailedMediaItem;
import com.dalsaren.root.core.media.MediaItem;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.custom.listeners.BlockingOnClickListener;
import com.dalsaren.root.models.RelatedMediaType;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.network.requests.SearchRelatedRequest;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.view.adapters.MediaDetailsBuilder;
import com.dalsaren.root.view.base.BaseMediaItemViewer;
import com.dalsaren.root.view.gallery.OnMediaItemListener;
import com.dalsaren.root.view.search.SearchActivity;
import com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class MediaDetailsFragment extends BaseMediaItemViewer {

    /**
     * Milliseconds that must pass between accepted clicks in canClick.
     */
    public static final int DEFAULT_BLOCKING_TIME = 1000;
    public static String TAG = MediaDetailsFragment.class.getName();
    /**
     * The auth-error handler acts only while this is 0, so each instance does at most one
     * logout-and-reload.
     */
    int loadCount = 0;
    private RecyclerView recyclerView;
    private CoreApi coreApi;
    /**
     * Time of the last accepted click; shared by the related, more and author handlers.
     */
    private long lastClick;

    /**
     * The item travels in the arguments, serialized under "media_data".
     */
    public static MediaDetailsFragment createInstance(MediaItem mediaItem) {
        MediaDetailsFragment fragment = new MediaDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("media_data", mediaItem);
        fragment.setArguments(args);
        return fragment;
    }

    private void pushToIteractionListener(MediaItem media) {
        // Only the page the user sees reports, so off-screen pages the pager builds do not replace
        // the activity's current item.
        if (getActivity() instanceof OnMediaItemListener && getUserVisibleHint()) {
            ((OnMediaItemListener) getActivity()).onMediaItem(media, true);
        }
    }

    @Override
    protected MediaItem restoreMediaItem(Bundle savedInstanceState) {
        MediaItem mediaItem = super.restoreMediaItem(savedInstanceState);
        pushToIteractionListener(mediaItem);
        return mediaItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before anything else here because loadData and reloadSbject read it; onDestroyView
        // clears it.
        coreApi = CoreApi.getInstance(this);
        View root = super.onCreateView(inflater, container, savedInstanceState);

        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int padding = getResources().getDimensionPixelOffset(R.dimen.activity_vertical_margin);
        recyclerView.setPadding(padding, 0, padding, 0);
        parentBinding.mediaInfo.addView(recyclerView);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the list and drops the adapter and the references, so nothing from the destroyed
        // view is kept.
        parentBinding.mediaInfo.removeAllViews();
        recyclerView.setAdapter(null);
        recyclerView = null;
        coreApi = null;
        parentBinding.unbind();
    }

    // Emits when a reload is worth trying: network back, fragment visible again or login state changed
    private Observable<?> reloadSbject() {
        // The filters keep only true values: network connected, page visible. The login stream
        // passes every change. takeUntil stops the trigger at detach.
        return Observable.merge(
                NetworkReceiver
                        .networkStateChange()
                        .filter(val -> val),
                visibilitySubject
                        .filter(val -> val),
                coreApi
                        .getUserApi()
                        .loginStateChangeObservable()
        ).takeUntil(detach().toObservable());
    }

    private void loadData(MediaItem parent) {
        if (parent == null) {
            return;
        }

        // On every true visibility value until detach, this requests detailed data with the flag
        // true. It retries up to three times, then ends quietly, and reduces the stream to plain
        // completion.
        visibilitySubject
                .takeUntil(detach().toObservable())
                .filter(val -> val)
                .flatMap(val -> coreApi.getDetailedMediaData(parent.getId(), true))
                .retry(3)
                .onErrorResumeNext(err -> {
                    return Observable.empty();
                })
                .flatMapCompletable(details -> Single.just(details).toCompletable())
                .subscribe();

        // Pairs the first detailed result with the first related result; take(1) then ends the
        // chain after one combined item.
        Observable
                .zip(
                        coreApi.getDetailedMediaData(parent.getId(), false),
                        coreApi.getRelatedMedia(parent.getId()),
                        (details, related) -> {
                            // An empty related result leaves details.similar as the detail request
                            // returned it.
                            if (!related.isEmpty()) {
                                details.similar = related;
                            }
                            return details;
                        }
                )
                .take(1)
                .doOnError(Throwable::printStackTrace)
                .takeUntil(detach().toObservable())
                .retryWhen(errorObservable -> Observable.merge(
                        errorObservable.filter(DepositNetworkUtils::isAuthError).flatMap(Observable::error),
                        reloadSbject()))
                .subscribe(Actions.base(
                        mediaItem -> {
                            // Binds the item, builds the rows, shows or hides the sheet from the
                            // bound item, then reports to the activity if visible.
                            setMediaItem(mediaItem);
                            buildMediaDetails(mediaItem);
                            updateDetailsTab();
                            pushToIteractionListener(mediaItem);
                        },
                        getErrorHandler()
                ));
    }

    private void updateDetailsTab() {
        // The sheet is shown only once a detailed item is bound.
        if (parentBinding.getItem() instanceof DetailedMediaItem) {
            unhideBottomSheet();
        } else {
            hideBottomSheet();
        }
    }

    @Override
    protected void load() {
        MediaItem mediaItem = parentBinding.getItem();
        // Detailed items need no request. Otherwise the sheet stays hidden until loadData
        // delivers.
        if (!(mediaItem instanceof DetailedMediaItem)) {
            hideBottomSheet();
            loadData(mediaItem);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager calls this before the fragment is added, when the binding may still be null,
        // so the guard is needed.
        if (parentBinding != null && parentBinding.getItem() != null) {
            MediaItem media = parentBinding.getItem();
            if (isVisibleToUser) {
                pushToIteractionListener(media);
            }
            updateDetailsTab();
            // Rebuilds rows from details already loaded whenever the page becomes visible.
            if (isVisibleToUser && media instanceof DetailedMediaItem) {
                buildMediaDetails(((DetailedMediaItem) media));
            }
        }
    }


    public MediaItem getMediaItem() {
        return parentBinding.getItem();
    }

    private void buildMediaDetails(DetailedMediaItem mediaItem) {
        MediaDetailsBuilder
                .with(mediaItem)
                .addSameModel(mediaItem.sameModel)
                .addSameSeries(mediaItem.series)
                .addSimilar(mediaItem.similar)
                .addAuthor(mediaItem.authorName, mediaItem.avatar, mediaItem.getId())
                .addAuthorClickListener(clickAuthor(mediaItem))
                .addMoreSimilarClickListener(clickMore(mediaItem))
                .addOnMediaClickListener(clickRelated(mediaItem))
                .build(recyclerView);

    }

    private Consumer<Throwable> getErrorHandler() {
        return err -> {
            // The first auth error drops the session and reloads. Later auth errors are ignored,
            // because loadCount stays 1.
            if (DepositNetworkUtils.isAuthError(err)) {
                // Retry once after dropping the stale session
                if (loadCount == 0) {
                    loadCount++;
                    UserSession.logoutInternally();
                    loadData(parentBinding.getItem());
                }

            } else {
                BaseSubscriber.handleError(err);
            }

        };
    }

    private ArrayList<MediaItem> getRelatedForClickedMedia(DetailedMediaItem mediaItem, RelatedMediaType type) {
        ArrayList<MediaItem> result = new ArrayList<>();

        // The switch has no default, so any other type gives an empty list, and indexOf in
        // clickRelated then returns -1.
        switch (type) {
            case SIMILAR:
                result.addAll(mediaItem.similar.values());
                break;
            case SAME_MODEL:
                result.addAll(mediaItem.sameModel.values());
                break;
            case SAME_SERIES:
                result.addAll(mediaItem.series.values());
                break;
        }

        return result;
    }

    private boolean canClick() {
        long now = System.currentTimeMillis();
        // lastClick starts at 0, so the first click passes. After a click at 5000, one at 5600
        // gives 600, which is rejected and leaves lastClick at 5000; one at 6001 passes.
        if (now - lastClick > DEFAULT_BLOCKING_TIME) {
            lastClick = now;
            return true;
        } else {
            return false;
        }
    }

    private RelatedImageVM.RelatedMediaClickListener clickRelated(DetailedMediaItem parent) {
        return (view, item, bindedList, type) -> {
            if (!canClick()) {
                return;
            }

            ArrayList<MediaItem> list = getRelatedForClickedMedia(parent, type);
            // Passes the tapped item's index within its category list, along with the whole list.
            NavigationUtils.makeTransitionToMediaDetails(view, item, list.indexOf(item), list);

        };

    }

    private View.OnClickListener clickMore(DetailedMediaItem parent) {
        // canClick is checked on top of the listener's own blocking, so all three handlers share
        // the one-second gate.
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {
                if (!canClick()) {
                    return;
                }

                startActivity(
                        SearchActivity.generateIntentRelated(
                                v.getContext(),
                                parent,
                                SearchRelatedRequest.RelatedTypes.SIMILAR.getValue()
                        )
                );
            }
        };
    }

    private View.OnClickListener clickAuthor(DetailedMediaItem parent) {
        return new BlockingOnClickListener() {
            @Override
            public void onClick2(View v) {

                if (!canClick()) {
                    return;
                }

                startActivity(
                        SearchActivity.generateIntentAuthorImages(
                                v.getContext(),
                                parent
                        )
                );
            }
        };
    }
}
