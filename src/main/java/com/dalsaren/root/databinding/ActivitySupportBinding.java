/*
 * Declares the abstract binding for the activity_support layout. It holds final references to the
 * app bar, collapsing toolbar, coordinator, scroll views, text views, progress bar, photo
 * background view and card, plus the authBar and inputFields included bindings. The bindable
 * SupportViewModel is read through getViewModel and written through the abstract setViewModel,
 * which a concrete subclass implements. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the matching overloads. Those overloads give
 * R.layout.activity_support to ViewDataBinding and cast the result to this type.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.PhotoBackgroundView;
import com.dalsaren.root.viewmodel.SupportViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

@SuppressWarnings(value = "all")
public abstract class ActivitySupportBinding extends ViewDataBinding {

    /**
     * Only written by the concrete setViewModel, and may be null before one is set.
     */
    @Bindable
    protected SupportViewModel mViewModel;

  @NonNull
  public final AppBarLayout appBarLayout;
  @NonNull
  public final AuthActionBarBinding authBar;
  /**
   * btnSend is declared as a TextView, not a Button.
   */
  @NonNull
  public final TextView btnSend;
  @NonNull
  public final ContentLoadingProgressBar buyLoading;
  @NonNull
  public final FrameLayout card;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final CoordinatorLayout coordinator;
  @NonNull
  public final ViewSupportFieldsBinding inputFields;
  @NonNull
  public final TextView loginHeader;
  @NonNull
  public final PhotoBackgroundView photoBackgroundView;
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvHeaderText;
  @NonNull
  public final TextView tvTextCaption;

  /**
   * Every view is passed in by the subclass after it maps the inflated layout. This constructor
   * only stores the views and links the includes.
   */
  protected ActivitySupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AuthActionBarBinding authBar, TextView btnSend,
      ContentLoadingProgressBar buyLoading, FrameLayout card,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      ViewSupportFieldsBinding inputFields, TextView loginHeader,
      PhotoBackgroundView photoBackgroundView, NestedScrollView scrollContainer,
      NestedScrollView scrollView, Toolbar toolbar, TextView tvHeaderText, TextView tvTextCaption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.authBar = authBar;
    // authBar is linked as a contained binding so it shares this binding as its parent. The same
    // is done for inputFields below.
    setContainedBinding(this.authBar);
    this.btnSend = btnSend;
    this.buyLoading = buyLoading;
    this.card = card;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    // inputFields is a nested binding, not a view. Its views are reached through its own fields.
    this.inputFields = inputFields;
    setContainedBinding(this.inputFields);
    this.loginHeader = loginHeader;
    this.photoBackgroundView = photoBackgroundView;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHeaderText = tvHeaderText;
    this.tvTextCaption = tvTextCaption;
  }

  @Nullable
  public SupportViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Callers use this to attach or replace the view model. A null argument is permitted by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable SupportViewModel viewModel);

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so that no caller has to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Otherwise root only supplies
    // layout parameters.
    return (ActivitySupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return (ActivitySupportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_support, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_support, using the default component.
   */
  public static ActivitySupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_support, the layout id passed here.
    return (ActivitySupportBinding)bind(component, view, R.layout.activity_support);
  }
}
