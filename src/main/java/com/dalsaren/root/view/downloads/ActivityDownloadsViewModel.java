/*
 * Backs the downloads screen by holding the list adapter, rebuilding it when the sort order
 * changes, and feeding it purchase pages from coreapi.getPurchases for each offset the adapter
 * asks for. Row taps and download taps come back through DownloadsAdapterEvents and are
 * republished on subjects that the screen observes until detach. Network state changes refresh the
 * bound empty-state text, and they also resubscribe the paging chain once the network reports
 * available. Each time an adapter is built, createAdapter(DownloadsSorting) disposes the previous
 * paging subscription and stores the new one in loadMoreDisposable.
 */
package com.dalsaren.root.view.downloads;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;

import com.dalsaren.root.App;
import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.core.user.UserSession;
import com.dalsaren.root.models.DownloadsSorting;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.network.NetworkReceiver;
import com.dalsaren.root.rx.BaseSubscriber;
import com.dalsaren.root.utils.Utils;
import com.dalsaren.root.view.adapters.LayoutManagerType;
import com.dalsaren.root.view.base.BaseCoreListViewModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class ActivityDownloadsViewModel extends BaseCoreListViewModel<DownloadsAdapter, DownloadsSorting>
    implements DownloadsAdapter.DownloadsAdapterEvents {
  /**
   * Relays download taps from the adapter, and onDownloadItem exposes them only until detach;
   * onClickEvent below does the same for row taps.
   */
  private final PublishSubject<Purchase> onDownloadEvent = PublishSubject.create();
  private final PublishSubject<Purchase> onClickEvent = PublishSubject.create();
  private LayoutManagerType layoutManager;
  /**
   * Sort order used when an adapter is built; onPreCreateAdapter and setSorting write it, and
   * createAdapter() reads it.
   */
  private DownloadsSorting sorting;
  public ObservableInt scrollPosition = new ObservableInt();
  /**
   * Paging subscription of the current adapter; it is disposed when a new adapter is built and in
   * onDestroy.
   */
  private Disposable loadMoreDisposable;

  public ActivityDownloadsViewModel(DownloadsSorting sorting) {
    super(sorting);

    // getEmptyStateText picks its message from internet availability, so each connectivity change
    // re-notifies the text and hint bindings, until detach.
    NetworkReceiver.networkStateChange()
        .takeUntil(detach().toObservable())
        .subscribe(this::updateEmptyViewText, Throwable::printStackTrace);
  }

  @Override protected void onPreCreateAdapter(DownloadsSorting params) {
    super.onPreCreateAdapter(params);
    this.sorting = params;
  }

  /**
   * The flag is ignored, and both bindings simply re-read their getters.
   */
  private void updateEmptyViewText(Boolean changed) {
    notifyPropertyChanged(BR.emptyStateText);
    notifyPropertyChanged(BR.emptyStateHint);
  }

  /**
   * DownloadsAdapter.clear() also emits offset 0 on its load-more subject, so clearing makes the
   * paging chain fetch the first page again.
   */
  public void update() {
    adapter.clear();
  }

  @Override public DownloadsAdapter createAdapter() {
    adapter = createAdapter(sorting);
    return adapter;
  }

  public DownloadsSorting getSorting() {
    return sorting;
  }

  /**
   * The loaded items are copied before the adapter is replaced, so the list keeps its contents in
   * the new order instead of emptying out.
   */
  public void setSorting(DownloadsSorting newSorting) {
    List<Purchase> oldList =
        adapter == null ? new ArrayList<>() : new ArrayList<>(adapter.getAllItems());

    // Selecting the current sorting again toggles its direction
    if (null != adapter && adapter.getSorting() == newSorting) {
      // For example, if the adapter is already sorted by newSorting, getReverse gives the same key
      // in the other direction.
      newSorting = DownloadsSorting.getReverse(newSorting);
    }
    sorting = newSorting;
    adapter = createAdapter(sorting);
    adapter.setItems(oldList);
    notifyPropertyChanged(BR.adapter);
  }

  private DownloadsAdapter createAdapter(DownloadsSorting sorting) {
    if (null != loadMoreDisposable) {
      loadMoreDisposable.dispose();
    }

    adapter = new DownloadsAdapter(sorting, getLayoutManagerType(), this);
    // The load-more subject starts at 0, so subscribing requests offset 0 at once. Offsets are
    // dropped when logged out, and switchMap abandons a request still in flight when a newer
    // offset arrives. The spinner shows only while the list is empty and is turned off on each
    // result or error. retryWhen resubscribes after an error, and repeatWhen after completion,
    // each when the network reports true. adapter::setItems binds the adapter that was just
    // assigned.
    loadMoreDisposable = adapter.onLoadMore()
        .filter(offset -> UserSession.isLoggedIn())
        .doOnEach(notification -> setIsLoading(getIsEmpty()))
        .switchMap(currentOffset -> coreapi.getPurchases(currentOffset))
        .doOnError(err -> setIsLoading(false))
        .doOnError(BaseSubscriber::handleError)
        .doOnEach(notification -> setIsLoading(false))
        .retryWhen(errors -> NetworkReceiver.networkStateChange().filter(aBoolean -> aBoolean))
        .takeUntil(detach().toObservable())
        .repeatWhen(o -> NetworkReceiver.networkStateChange().filter(aBoolean -> aBoolean))
        .subscribe(adapter::setItems, Throwable::printStackTrace);
    return adapter;
  }

  @Override @Bindable public DownloadsAdapter getAdapter() {
    return adapter;
  }

  /**
   * Needs an adapter to exist; search below has the same requirement.
   */
  String getSearchQuery() {
    return adapter.getSearchQuery();
  }

  public void search(String query) {
    adapter.setSearchQuery(query);
  }

  /**
   * Behaves like update(): it clears the list and reloads from offset 0.
   */
  public void load() {
    adapter.clear();
  }

  /**
   * Only the paging chain needs disposal here, because the other subscriptions end at detach
   * through takeUntil.
   */
  @Override protected void onDestroy() {
    if (null != loadMoreDisposable) {
      loadMoreDisposable.dispose();
    }
  }

  Observable<Purchase> onClickItem() {
    return onClickEvent.takeUntil(detach().toObservable());
  }

  Observable<Purchase> onDownloadItem() {
    return onDownloadEvent.takeUntil(detach().toObservable());
  }

  @Override public void onDownloadEvent(Purchase data) {
    onDownloadEvent.onNext(data);
  }

  @Override public void onClickEvent(Purchase data) {
    onClickEvent.onNext(data);
  }

  /**
   * Fed by the adapter's empty-state stream while it is attached to a RecyclerView.
   */
  @Override public void onEmptyChange(boolean isEmpty) {
    setIsEmpty(isEmpty);
  }

  /**
   * Falls back to grid on first read; createAdapter calls this, so every new adapter starts in the
   * current layout.
   */
  @Override @Bindable public LayoutManagerType getLayoutManagerType() {
    if (null == layoutManager) {
      layoutManager = LayoutManagerType.GRID_VERTICAL;
    }
    return layoutManager;
  }

  /**
   * Needs an adapter; the adapter redraws every row so that they switch to the new holder type.
   */
  public void setLayoutManagerType(LayoutManagerType type) {
    layoutManager = type;
    adapter.setCurrentLayout(layoutManager);
    notifyPropertyChanged(BR.layoutManagerType);
  }

  @Override public String TAG() {
    return ActivityDownloadsViewModel.class.getSimpleName();
  }

  @Override public String getEmptyStateText() {
    if (Utils.isInternetAvailable()) {
      return App.getStr(R.string.downloaded_files_empty_message);
    } else {
      return App.getStr(R.string.no_internet_message);
    }
  }

  @Override public int getEmptyStateImage() {
    return R.drawable.empty_downloaded;
  }

  @Override public int getEmptyStateImageColor() {
    return R.color.dark_icon_tint;
  }

  @Override public int getEmptyStateTextColor() {
    return R.color.light_text_primary;
  }

  @Override public int getLoadStateProgressTintColor() {
    return R.color.light_text_primary;
  }

  @Override public int getLoadStateTextColor() {
    return R.color.light_text_primary;
  }
}
