/*
 * Base view model for list screens, backed by a RecyclerView adapter. The constructor calls the
 * onPreCreateAdapter hook and then initAdapter, which gets the adapter from the subclass's
 * createAdapter. An adapter data observer keeps the isEmpty subject matching the item count. The
 * isEmpty and isLoading subjects are relayed to data-binding property notifications until the
 * detach signal from BaseCoreViewModel. The remaining getters are default empty-state and
 * load-state values that subclasses can override.
 */
package com.dalsaren.root.view.base;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.BR;
import com.dalsaren.root.R;
import com.dalsaren.root.view.adapters.LayoutManagerType;

import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseCoreListViewModel<T extends RecyclerView.Adapter, E> extends BaseCoreViewModel
		implements ILoadStateContainer, IEmptyStateContainer, IListVM<T> {
	/**
	 * Starts as true, so the empty state shows before the adapter reports any items.
	 */
	protected BehaviorSubject<Boolean> isEmpty = BehaviorSubject.createDefault(true);
	protected BehaviorSubject<Boolean> isLoading = BehaviorSubject.createDefault(false);
	protected T adapter;
	protected E object;

	/**
	 * Both calls run inside the superclass constructor, so subclass field initializers have not
	 * yet run when onPreCreateAdapter and createAdapter are called.
	 */
	public BaseCoreListViewModel(E object) {
		onPreCreateAdapter(object);
		initAdapter();
	}

	protected void initAdapter() {
		adapter = createAdapter();
		// The full onChanged callback and range inserts or removals notified by the adapter all
		// update isEmpty.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				isEmpty.onNext((adapter.getItemCount() == 0));
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				isEmpty.onNext((adapter.getItemCount() == 0));
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				isEmpty.onNext((adapter.getItemCount() == 0));
			}
		});
		// A BehaviorSubject replays its current value on subscribe, so each binding is notified
		// once right away. Notifications stop when destroy() completes the detach signal.
		isEmpty.takeUntil(detach().toObservable())
				.subscribe(aBoolean -> notifyPropertyChanged(BR.isEmpty), Throwable::printStackTrace);
		isLoading.takeUntil(detach().toObservable())
				.subscribe(aBoolean -> notifyPropertyChanged(BR.isLoading), Throwable::printStackTrace);
	}

	/**
	 * Receives the constructor argument before the adapter exists, so subclasses can prepare state
	 * that createAdapter needs.
	 */
	protected void onPreCreateAdapter(E object) {
		//for extension
	}

	public T getAdapter() {
		return adapter;
	}

	@Override
	public int layoutSpanCount() {
		return 3;
	}

	@Bindable
	@Override
	public LayoutManagerType getLayoutManagerType() {
		return LayoutManagerType.LINEAR_VERTICAL;
	}

	@Bindable
	@Override
	public boolean getIsEmpty() {
		// Never null, because the subject is created with a default and only boolean values are
		// pushed into it.
		return isEmpty.getValue();
	}

	@Override
	public void setIsEmpty(boolean empty) {
		isEmpty.onNext(empty);
	}

	@Bindable
	@Override
	public boolean getIsLoading() {
		return isLoading.getValue();
	}

	@Override
	public void setIsLoading(boolean loading) {
		isLoading.onNext(loading);
	}

	@Override
	public int getEmptyStateImageColor() {
		return R.color.light_icon;
	}

	@Bindable
	@Override
	public int getEmptyStateHintColor() {
		return R.color.text_secondary;
	}

	@Bindable
	@Override
	public int getEmptyStateTextColor() {
		return R.color.text_primary;
	}

	/**
	 * Returns 0 rather than a resource id; subclasses override this to supply a real one.
	 */
	@Override
	public int getEmptyStateActionText() {
		return 0;
	}

	@Override
	public int getEmptyStateActionTextColor() {
		return 0;
	}

	@Override
	public View.OnClickListener getEmptyStateActionClick() {
		return null;
	}

	@Override
	public int getEmptyStateHint() {
		return 0;
	}

	@Bindable
	@Override
	public int getEmptyStateBackgroundColor() {
		return R.color.transparent;
	}

	@Bindable
	@Override
	public int getLoadStateText() {
		return R.string.loading;
	}

	@Bindable
	@Override
	public int getLoadStateTextColor() {
		return R.color.text_primary;
	}

	@Bindable
	@Override
	public int getLoadStateProgressTintColor() {
		return R.color.text_secondary;
	}

	@Bindable
	@Override
	public int getLoadStateBackgroundColor() {
		return R.color.transparent;
	}
}
