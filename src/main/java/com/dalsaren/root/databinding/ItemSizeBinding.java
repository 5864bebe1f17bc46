/*
 * Abstract data binding for the size item layout. It exposes three text views for size name, pixel
 * size and info, and holds a SizeVM view model. The static inflate and bind factories either pass
 * DataBindingUtil's default component to their deprecated overloads or use the item_size layout id
 * directly. The concrete subclass supplies setViewModel and does the actual view updates.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.mediaDetails.SizeVM;

public abstract class ItemSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView sizeInfo;

  @NonNull
  public final TextView sizeName;

  @NonNull
  public final TextView sizePixels;

  /**
   * Holds the bound model for the subclass to read when binding; getViewModel returns this field
   * unchanged.
   */
  @Bindable
  protected SizeVM mViewModel;

  /**
   * The subclass passes the views already looked up from the inflated layout, so these final
   * fields are never null after construction.
   */
  protected ItemSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sizeInfo, TextView sizeName, TextView sizePixels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeInfo = sizeInfo;
    this.sizeName = sizeName;
    this.sizePixels = sizePixels;
  }

  /**
   * Implementations also register the model for change notifications, so later property changes
   * update the views.
   */
  public abstract void setViewModel(@Nullable SizeVM viewModel);

  @Nullable
  public SizeVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the concrete binding for item_size, attaching it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemSizeBinding>inflateInternal(inflater, R.layout.item_size, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSizeBinding>inflateInternal(inflater, R.layout.item_size, null, false, component);
  }

  public static ItemSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails at runtime if the view does not come from the item_size layout.
    return (ItemSizeBinding)bind(component, view, R.layout.item_size);
  }
}
