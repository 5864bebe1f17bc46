/*
 * Contract for a list view model: its adapter, the factory that creates it, a span count and a
 * bindable layout manager type.
 */
package com.dalsaren.root.view.base;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.view.adapters.LayoutManagerType;

public interface IListVM<T extends RecyclerView.Adapter> extends Observable {
	T getAdapter();
	/**
	 * BaseCoreListViewModel calls this once during construction and stores the result.
	 */
	T createAdapter();

	int layoutSpanCount();

	@Bindable
	LayoutManagerType getLayoutManagerType();

}
