/*
 * Typed entry points for the simple_image_view layout, which expose its single ImageView. Every
 * inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind with that layout
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(). There are no
 * bindable variables, so callers set the image on imageView themselves.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Binding for the single-image cell layout with no variables; it only exposes the image view.
 */
public abstract class SimpleImageViewBinding extends ViewDataBinding {
  /**
   * Set once by the concrete binding from its mapped views, never reassigned.
   */
  @NonNull
  public final ImageView imageView;

  protected SimpleImageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass supplies the view found by id, so this is non-null after construction.
    this.imageView = imageView;
  }

  @NonNull
  public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<SimpleImageViewBinding>inflateInternal(inflater, R.layout.simple_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleImageViewBinding>inflateInternal(inflater, R.layout.simple_image_view, null, false, component);
  }

  @NonNull
  public static SimpleImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleImageViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from simple_image_view.
    return (SimpleImageViewBinding)bind(component, view, R.layout.simple_image_view);
  }
}
