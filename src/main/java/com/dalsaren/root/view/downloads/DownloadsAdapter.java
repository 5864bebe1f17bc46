/*
 * Sorted, filterable RecyclerView list of Purchase rows that draws each row with a linear or grid
 * data-binding layout, using the current LayoutManagerType's ordinal as the view type. Binding the
 * last row publishes its position on loadMoreListener, which the owner turns into a page request,
 * and clear() publishes 0 to start over. Search text goes through a 300 ms debounce on the main
 * thread and then replaces the title predicate of queryFilter before the filters run again. Row
 * taps, download taps and empty-state changes are forwarded to the DownloadsAdapterEvents given at
 * construction, whenever it is non-null.
 */
package com.dalsaren.root.view.downloads;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.databinding.ItemDownloadsGridlayoutBinding;
import com.dalsaren.root.databinding.ItemDownloadsLinearlayoutBinding;
import com.dalsaren.root.models.DownloadsSorting;
import com.dalsaren.root.models.Purchase;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.rx.Rx;
import com.dalsaren.root.view.adapters.BindingHolder;
import com.dalsaren.root.view.adapters.LayoutManagerType;
import com.dalsaren.root.view.adapters.base.DrainFilter;
import com.dalsaren.root.view.adapters.base.FilterableListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

public class DownloadsAdapter extends FilterableListAdapter<Purchase, BindingHolder<ViewDataBinding>> {

  /**
   * Accepts every purchase until applySearchFilter swaps in a title predicate.
   */
  private final DrainFilter<Purchase> queryFilter = new DrainFilter<>(purchase -> true);
  /**
   * Holds the latest raw query, so getSearchQuery sees it even before the debounce fires; it stays
   * null until the first setSearchQuery.
   */
  private final BehaviorSubject<String> searchQuerySubject = BehaviorSubject.create();
  /**
   * The last value also guards onBindViewHolder against emitting the same position twice in a row.
   */
  private final BehaviorSubject<Integer> loadMoreListener = BehaviorSubject.createDefault(0);
  private DownloadsSorting sorting;
  private DownloadsAdapterEvents events;
  private LayoutManagerType currentLayout;

  DownloadsAdapter(DownloadsSorting sorting, LayoutManagerType type, DownloadsAdapterEvents events) {
    super(Purchase.class);
    this.sorting = sorting;
    this.events = events;
    // Stable ids are the license ids that getItemId returns.
    setHasStableIds(true);
    currentLayout = type;
    addFilter(queryFilter);
    // Quick typing collapses to one filter pass: "s", "su", "sun" within 300 ms filter once, for
    // "sun".
    searchQuerySubject
        .compose(Rx.applyDebounceOnMainThread(300L))
        .subscribe(Actions.base(this::applySearchFilter));
  }

  @Override public long getItemId(int position) {
    return getItem(position).getLicenseId();
  }

  /**
   * Order comes from the sorting fixed at construction, so changing the order means building a new
   * adapter.
   */
  @Override protected int compare(Purchase o1, Purchase o2) {
    return sorting.getComparator().compare(o1, o2);
  }

  /**
   * Rows count as unchanged when their huge thumbnail strings are equal; no other fields are
   * compared.
   */
  @Override protected boolean areContentsTheSame(Purchase oldItem, Purchase newItem) {
    return oldItem.getHuge_thumb().equals(newItem.getHuge_thumb());
  }

  @Override protected boolean areItemsTheSame(Purchase oldItem, Purchase newItem) {
    return oldItem.equals(newItem);
  }

  /**
   * Emitting 0 after clearing lets the owner reload from the first page.
   */
  @Override public void clear() {
    super.clear();
    loadMoreListener.onNext(0);
  }

  BehaviorSubject<Integer> onLoadMore() {
    return loadMoreListener;
  }

  /**
   * All rows share one type, so a layout switch changes the type of every row.
   */
  @Override public int getItemViewType(int position) {
    return currentLayout.ordinal();
  }

  void setCurrentLayout(LayoutManagerType layout) {
    currentLayout = layout;
    // A full refresh makes the RecyclerView create holders of the new type.
    notifyDataSetChanged();
  }

  @Override public BindingHolder<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int itemType) {
    LayoutManagerType type = LayoutManagerType.values()[itemType];
    BindingHolder holder;
    switch (type) {
      case LINEAR_VERTICAL:
        ItemDownloadsLinearlayoutBinding linearBinding =
            ItemDownloadsLinearlayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        holder = new BindingHolder<>(linearBinding);
        break;
      case GRID_VERTICAL:
        ItemDownloadsGridlayoutBinding gridBinding =
            ItemDownloadsGridlayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        holder = new BindingHolder<>(gridBinding);
        break;
      default:
        holder = null;
    }

    return holder;
  }

  /**
   * A null on either side counts as different, so a fresh binding always has its image cleared.
   */
  private boolean isEqual(Purchase lhs, Purchase rhs) {
    return lhs != null && rhs != null && lhs.getId() == rhs.getId();
  }

  @Override public void onBindViewHolder(BindingHolder<ViewDataBinding> holder, int position) {
    Purchase item = getItem(position);
    // Request the next page once the last item is bound
    if (position >= (getTotalCount() - 1) && position != loadMoreListener.getValue()) {
      loadMoreListener.onNext(position);
    }
    if (LayoutManagerType.values()[getItemViewType(position)] == LayoutManagerType.LINEAR_VERTICAL) {
      ItemDownloadsLinearlayoutBinding binding = (ItemDownloadsLinearlayoutBinding) holder.getBinding();
      // A reused holder that showed a different purchase id has its old picture dropped so it
      // doesn't linger; rebinding the same purchase keeps it.
      if (!isEqual(binding.getPurchase(), item)) {
        binding.idPhoto.setImageDrawable(null);
      }
    } else {
      ItemDownloadsGridlayoutBinding binding = (ItemDownloadsGridlayoutBinding) holder.getBinding();
      if (!isEqual(binding.getPurchase(), item)) {
        binding.image.setImageDrawable(null);
      }
    }
    // Sets the purchase and the two listeners by numeric variable id, then executes the bindings
    // at once so the row is current before it is drawn.
    holder.getBinding().setVariable(63, item);
    holder.getBinding().setVariable(7, (View.OnClickListener) v -> {
      if (null != events) {
        events.onClickEvent(item);
      }
    });

    holder.getBinding().setVariable(15, (View.OnClickListener) v -> {
      if (null != events) {
        events.onDownloadEvent(item);
      }
    });

    holder.getBinding().executePendingBindings();
  }

  /**
   * Matching is a case-insensitive substring test on the title, so "Sun" matches "sunset"; a null
   * query matches everything.
   */
  private DownloadsAdapter applySearchFilter(String query) {
    queryFilter.setPredicate(
        media -> query == null || media.getTitle().toLowerCase().contains(query.toLowerCase()));
    invalidateFilters();

    return this;
  }

  /**
   * Lives from attach to detach of the RecyclerView.
   */
  private Disposable emptyStateDisposable;

  @Override public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);

    this.emptyStateDisposable = onEmptyStateChanged().subscribe(isEmpty -> {
      if (null != events) {
        events.onEmptyChange(isEmpty);
      }
    }, Throwable::printStackTrace);
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);

    // Set in onAttachedToRecyclerView, so attach must come first.
    emptyStateDisposable.dispose();
  }

  public DownloadsSorting getSorting() {
    return sorting;
  }

  String getSearchQuery() {
    return searchQuerySubject.getValue();
  }

  /**
   * Null becomes "", which every title contains, so all items show.
   */
  DownloadsAdapter setSearchQuery(String query) {
    query = null == query ? "" : query;
    searchQuerySubject.onNext(query);
    return this;
  }

  interface DownloadsAdapterEvents {
    void onDownloadEvent(Purchase data);
    void onClickEvent(Purchase data);
    void onEmptyChange(boolean isEmpty);
  }
}
