/*
 * Declares the abstract binding for the activity_search layout. It exposes the floating search
 * button, container, item list, toolbar and the included empty and loading bindings, and holds the
 * bindable SearchResultViewModel. Each inflate and bind overload without a component passes
 * DataBindingUtil's default component to the matching overload. Those overloads hand
 * R.layout.activity_search to ViewDataBinding and cast the returned binding to this type.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.SearchResultViewModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

@SuppressWarnings(value = "all")
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * The concrete subclass writes this field in setViewModel. Here it is only read by
     * getViewModel.
     */
    @Bindable
    protected SearchResultViewModel mViewModel;

  @NonNull
  public final FloatingActionButton btnSearch;
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final RecyclerView items;
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;
  @NonNull
  public final LayoutLoadingBinding layoutLoading;
  @NonNull
  public final Toolbar toolbar;

  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton btnSearch, RelativeLayout container, RecyclerView items,
      LayoutEmptyBinding layoutEmpty, LayoutLoadingBinding layoutLoading, Toolbar toolbar) {
    // _localFieldCount is the number of observable sources the concrete subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearch = btnSearch;
    this.container = container;
    this.items = items;
    this.layoutEmpty = layoutEmpty;
    // Links each included binding to this one as its containing binding.
    setContainedBinding(this.layoutEmpty);
    this.layoutLoading = layoutLoading;
    setContainedBinding(this.layoutLoading);
    this.toolbar = toolbar;
  }

  @Nullable
  public SearchResultViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation also registers an observer on the new view model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SearchResultViewModel viewModel);

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (ActivitySearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_search rather than a fresh inflation.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
