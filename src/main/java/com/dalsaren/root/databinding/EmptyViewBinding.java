/*
 * Abstract binding for an empty-state layout: a LinearLayout container with an image, a main text
 * and a hint text, driven by a BaseViewModel. Its static inflate and bind methods create or attach
 * a binding for R.layout.empty_view, with overloads lacking a component argument passing the
 * default component from DataBindingUtil. The subclass implements setViewModel and decides when
 * the four views change.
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
import com.dalsaren.root.viewmodel.BaseViewModel;

public abstract class EmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView emptyViewHint;

  @NonNull
  public final AppCompatImageView emptyViewImage;

  @NonNull
  public final TextView emptyViewText;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * All four views arrive already cast by the subclass; the local field count sets how many
   * observable slots the base class tracks.
   */
  protected EmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView, TextView emptyViewHint, AppCompatImageView emptyViewImage,
      TextView emptyViewText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.emptyViewHint = emptyViewHint;
    this.emptyViewImage = emptyViewImage;
    this.emptyViewText = emptyViewText;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates R.layout.empty_view with the default component; root only serves as the parent for
   * inflation unless attachToRoot is true.
   */
  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyViewBinding>inflateInternal(inflater, R.layout.empty_view, null, false, component);
  }

  /**
   * Wraps an existing view already inflated from the empty_view layout instead of inflating a new
   * one.
   */
  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyViewBinding)bind(component, view, R.layout.empty_view);
  }
}
