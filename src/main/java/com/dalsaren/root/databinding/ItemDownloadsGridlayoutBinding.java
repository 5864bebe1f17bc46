/*
 * Declares the grid item binding for item_downloads_gridlayout: a square image view plus two
 * bindable variables, a Purchase and a click listener. The abstract setters leave it to the
 * concrete subclass to store values and trigger rebinding. The getters return the last values
 * stored, or null before any are set. The static inflate and bind overloads follow the pattern of
 * the other bindings: defaults go through DataBindingUtil's default component.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.GridSquareImageView;
import com.dalsaren.root.models.Purchase;

public abstract class ItemDownloadsGridlayoutBinding extends ViewDataBinding {
  @NonNull
  public final GridSquareImageView image;

  /**
   * Protected so the concrete setter can assign it; it stays null until setPurchase is called.
   */
  @Bindable
  protected Purchase mPurchase;

  @Bindable
  protected View.OnClickListener mClickListener;

  protected ItemDownloadsGridlayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GridSquareImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Implemented by the subclass, which is expected to store the value in mPurchase and request a
   * rebind.
   */
  public abstract void setPurchase(@Nullable Purchase purchase);

  @Nullable
  public Purchase getPurchase() {
    return mPurchase;
  }

  /**
   * Also implemented by the subclass, storing into mClickListener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ItemDownloadsGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadsGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates the grid item layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemDownloadsGridlayoutBinding>inflateInternal(inflater, R.layout.item_downloads_gridlayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemDownloadsGridlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDownloadsGridlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, for callers that add the item view themselves.
    return ViewDataBinding.<ItemDownloadsGridlayoutBinding>inflateInternal(inflater, R.layout.item_downloads_gridlayout, null, false, bindingComponent);
  }

  public static ItemDownloadsGridlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDownloadsGridlayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the binding for an already inflated view; the view must come from
    // item_downloads_gridlayout.
    return (ItemDownloadsGridlayoutBinding)bind(bindingComponent, view, R.layout.item_downloads_gridlayout);
  }
}
