/*
 * Abstract base of the auth screen binding. It holds the views any layout variant may supply, the
 * bound view model and the static factories that inflate or bind activity_auth. The factories go
 * through ViewDataBinding.inflateInternal or bind with that layout id, which pick the concrete
 * subclass for the resolved variant. The subclass constructor then passes each view, or null, up
 * to this constructor. Subclasses implement setViewModel and the binding work, while getViewModel
 * only returns the stored field.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.PhotoBackgroundView;
import com.dalsaren.root.viewmodel.ActivityAuthViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * View references for the auth screen; the variant subclasses supply setViewModel and the binding
 * logic. Views a variant does not have are null there (the auth action bar, app bar, collapsing
 * toolbar, coordinator and scroll container exist only in the phone portrait layout).
 */
@SuppressWarnings(value = "all")
public abstract class ActivityAuthBinding extends ViewDataBinding {

  @Bindable
  protected ActivityAuthViewModel mViewModel;

  @Nullable
  public final AuthActionBarBinding actionBarInclLayout;
  @Nullable
  public final AppBarLayout appBarLayout;
  @Nullable
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final FrameLayout content;
  @Nullable
  public final CoordinatorLayout coordinator;
  @NonNull
  public final FloatingActionButton floating;
  @NonNull
  public final PhotoBackgroundView photoBackgroundView;
  @Nullable
  public final NestedScrollView scrollContainer;
  @Nullable
  public final NestedScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ActivityAuthBindingImpl passes 4.
   */
  protected ActivityAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthActionBarBinding actionBarInclLayout, AppBarLayout appBarLayout,
      CollapsingToolbarLayout collapsingToolbar, FrameLayout content, CoordinatorLayout coordinator,
      FloatingActionButton floating, PhotoBackgroundView photoBackgroundView,
      NestedScrollView scrollContainer, NestedScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarInclLayout = actionBarInclLayout;
    // Registers the included action bar's binding as a child of this binding. The default
    // landscape variant passes null for it.
    setContainedBinding(this.actionBarInclLayout);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.content = content;
    this.coordinator = coordinator;
    this.floating = floating;
    this.photoBackgroundView = photoBackgroundView;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Nullable
  public ActivityAuthViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ActivityAuthViewModel viewModel);

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. Which subclass comes back depends on the activity_auth
    // layout the resources resolve.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout params apply to the
    // root.
    return ViewDataBinding.<ActivityAuthBinding>inflateInternal(inflater, R.layout.activity_auth, null, false, component);
  }

  public static ActivityAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAuthBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from activity_auth, whose variant bindings all extend
    // this class.
    return (ActivityAuthBinding)bind(component, view, R.layout.activity_auth);
  }
}
