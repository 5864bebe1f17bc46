/*
 * Declares the view fields and bindable variables of the activity_downloads_detail layout binding:
 * a background image, a download FAB, a fragment container and a toolbar, plus a Purchase and a
 * click listener. The static inflate and bind methods create or attach an instance through
 * ViewDataBinding. The concrete subclass implements the setters that store the variables and
 * schedule a rebind.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.models.Purchase;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityDownloadsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final FloatingActionButton download;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * This is written by the subclass's setPurchase and read back unchanged by getPurchase, possibly
   * as null.
   */
  @Bindable
  protected Purchase mPurchase;

  @Bindable
  protected View.OnClickListener mOnFabClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already resolved by the subclass's mapping.
   */
  protected ActivityDownloadsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, FloatingActionButton download, FrameLayout fragmentContainer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.download = download;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setPurchase(@Nullable Purchase purchase);

  @Nullable
  public Purchase getPurchase() {
    return mPurchase;
  }

  public abstract void setOnFabClick(@Nullable View.OnClickListener onFabClick);

  @Nullable
  public View.OnClickListener getOnFabClick() {
    return mOnFabClick;
  }

  @NonNull
  public static ActivityDownloadsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default binding component; the four-argument form lets a caller pass
    // its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDownloadsDetailBinding>inflateInternal(inflater, R.layout.activity_downloads_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDownloadsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDownloadsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityDownloadsDetailBinding>inflateInternal(inflater, R.layout.activity_downloads_detail, null, false, bindingComponent);
  }

  public static ActivityDownloadsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDownloadsDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which generated binding is created for the view before the cast.
    return (ActivityDownloadsDetailBinding)bind(bindingComponent, view, R.layout.activity_downloads_detail);
  }
}
