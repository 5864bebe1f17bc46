/*
 * Abstract binding for a content-loading empty view: a ProgressBar and a title TextView tied to a
 * BaseViewModel. Its static inflate and bind methods produce a binding for
 * R.layout.empty_view_content_loading, with the overloads that lack a component argument supplying
 * DataBindingUtil's default component. The subclass provides setViewModel and any view updates.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.BaseViewModel;

public abstract class EmptyViewContentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Both views come already located by the subclass; the local field count sets how many
   * observable slots the base class keeps.
   */
  protected EmptyViewContentLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout with the default component; root is attached to only when attachToRoot is
   * true.
   */
  @NonNull
  public static EmptyViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyViewContentLoadingBinding>inflateInternal(inflater, R.layout.empty_view_content_loading, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the new root view is not attached to any container.
   */
  @NonNull
  public static EmptyViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyViewContentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyViewContentLoadingBinding>inflateInternal(inflater, R.layout.empty_view_content_loading, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one, using
   * the default component.
   */
  public static EmptyViewContentLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyViewContentLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmptyViewContentLoadingBinding)bind(component, view, R.layout.empty_view_content_loading);
  }
}
