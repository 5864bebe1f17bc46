/*
 * Abstract data binding for the shared empty-state layout. It exposes the layout's container,
 * image, text, hint and action views, and two bindable variables: an empty-state container and a
 * load-state container. The static inflate and bind factories either pass DataBindingUtil's
 * default component to their deprecated overloads or give the layout_empty id straight to
 * ViewDataBinding. A concrete subclass implements both setters and maps the two variables onto the
 * views.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.base.IEmptyStateContainer;
import com.dalsaren.root.view.base.ILoadStateContainer;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewAction;

  @NonNull
  public final TextView emptyViewHint;

  @NonNull
  public final AppCompatImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewText;

  /**
   * Set through setData; getData returns whatever was last stored, including null.
   */
  @Bindable
  protected IEmptyStateContainer mData;

  /**
   * A separate variable from mData, so a caller can bind the load state and the empty content
   * independently.
   */
  @Bindable
  protected ILoadStateContainer mLoadingData;

  /**
   * Views arrive already resolved from the inflated layout; the local field count tells the base
   * class how many observables the subclass may register.
   */
  protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, TextView emptyViewAction, TextView emptyViewHint,
      AppCompatImageView emptyViewImage, TextView emptyViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.emptyViewAction = emptyViewAction;
    this.emptyViewHint = emptyViewHint;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewText = emptyViewText;
  }

  /**
   * Implementations are expected to store the value and schedule a rebind, since the abstract
   * class only declares the setter.
   */
  public abstract void setData(@Nullable IEmptyStateContainer data);

  @Nullable
  public IEmptyStateContainer getData() {
    return mData;
  }

  /**
   * Same contract as setData, applied to the load-state variable.
   */
  public abstract void setLoadingData(@Nullable ILoadStateContainer loadingData);

  @Nullable
  public ILoadStateContainer getLoadingData() {
    return mLoadingData;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view keeps only the attributes declared in the layout itself.
    return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, null, false, component);
  }

  public static LayoutEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the view was inflated from layout_empty.
    return (LayoutEmptyBinding)bind(component, view, R.layout.layout_empty);
  }
}
