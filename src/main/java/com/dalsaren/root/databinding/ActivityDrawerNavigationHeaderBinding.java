/*
 * Declares the typed view handles and bindable state for the drawer navigation header layout, plus
 * static factories that inflate or bind that layout. Callers get an instance through inflate or
 * bind, then push a header view model and a progress flag through the abstract setters. A concrete
 * subclass implements those setters to store the value and mark the affected views for rebinding.
 * The getters only return the last values stored in the protected fields and never read the views.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.ActivityDrawerHeaderViewModel;

public abstract class ActivityDrawerNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final FrameLayout headerCoverParent;

  @NonNull
  public final PercentFrameLayout headerParent;

  @NonNull
  public final ProgressBar progressWheel;

  @NonNull
  public final View statusBarPlaceholder;

  @NonNull
  public final TextView username;

  /**
   * Holds the last view model passed to setViewModel and may be null. getViewModel returns this
   * reference unchanged.
   */
  @Bindable
  protected ActivityDrawerHeaderViewModel mViewModel;

  /**
   * Flag for the progress wheel; it stays false until setProgressVisible stores another value.
   */
  @Bindable
  protected boolean mProgressVisible;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. The views are
   * stored exactly in parameter order.
   */
  protected ActivityDrawerNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView avatar, AppCompatImageView cover,
      FrameLayout headerCoverParent, PercentFrameLayout headerParent, ProgressBar progressWheel,
      View statusBarPlaceholder, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cover = cover;
    this.headerCoverParent = headerCoverParent;
    this.headerParent = headerParent;
    this.progressWheel = progressWheel;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.username = username;
  }

  public abstract void setViewModel(@Nullable ActivityDrawerHeaderViewModel viewModel);

  @Nullable
  public ActivityDrawerHeaderViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProgressVisible(boolean progressVisible);

  public boolean getProgressVisible() {
    return mProgressVisible;
  }

  @NonNull
  public static ActivityDrawerNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the new hierarchy is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDrawerNavigationHeaderBinding>inflateInternal(inflater, R.layout.activity_drawer_navigation_header, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDrawerNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityDrawerNavigationHeaderBinding>inflateInternal(inflater, R.layout.activity_drawer_navigation_header, null, false, component);
  }

  public static ActivityDrawerNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerNavigationHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The layout id lets the base call create the matching
    // concrete binding, whose result is cast to this type.
    return (ActivityDrawerNavigationHeaderBinding)bind(component, view, R.layout.activity_drawer_navigation_header);
  }
}
