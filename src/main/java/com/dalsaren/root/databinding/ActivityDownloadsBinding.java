/*
 * Abstract base for the downloads screen binding. It holds the list, a custom swipe-refresh
 * layout, included bindings for the empty and loading states, the parent layout, the toolbar and
 * the bound ActivityDownloadsViewModel. Its static inflate and bind overloads build a concrete
 * binding for R.layout.activity_downloads, and the overloads without a component use
 * DataBindingUtil's default component. A subclass supplies setViewModel.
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
import com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom;
import com.dalsaren.root.view.downloads.ActivityDownloadsViewModel;

public abstract class ActivityDownloadsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fdDownloads;

  @NonNull
  public final SwipeRefreshLayoutCustom fdRefreshLayout;

  /**
   * Binding of the included empty-state layout, registered as contained in the constructor.
   */
  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final RelativeLayout parent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected ActivityDownloadsViewModel mViewModel;

  protected ActivityDownloadsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fdDownloads, SwipeRefreshLayoutCustom fdRefreshLayout,
      LayoutEmptyBinding layoutEmpty, LayoutLoadingBinding layoutLoading,
      RelativeLayout parent, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fdDownloads = fdDownloads;
    this.fdRefreshLayout = fdRefreshLayout;
    this.layoutEmpty = layoutEmpty;
    // Each included binding is registered as contained right after it is assigned, so the base
    // class manages it as a child of this binding.
    setContainedBinding(this.layoutEmpty);
    this.layoutLoading = layoutLoading;
    setContainedBinding(this.layoutLoading);
    this.parent = parent;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ActivityDownloadsViewModel viewModel);

  @Nullable
  public ActivityDownloadsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates against root but attaches to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDownloadsBinding>inflateInternal(inflater, R.layout.activity_downloads, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDownloadsBinding>inflateInternal(inflater, R.layout.activity_downloads, null, false, component);
  }

  public static ActivityDownloadsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_downloads layout.
    return (ActivityDownloadsBinding)bind(component, view, R.layout.activity_downloads);
  }
}
