/*
 * Declares the typed binding for R.layout.layout_loading: it holds the progress bar, the title
 * view and a bindable ILoadStateContainer, and leaves setData to a subclass. Every static inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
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
import com.dalsaren.root.view.base.ILoadStateContainer;

public abstract class LayoutLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView title;

  /**
   * Protected so the subclass setter can store the source that getData returns.
   */
  @Bindable
  protected ILoadStateContainer mData;

  /**
   * The local field count is the number of observable slots the subclass registers.
   */
  protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.title = title;
  }

  /**
   * Implementations must store the value in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable ILoadStateContainer Data);

  @Nullable
  public ILoadStateContainer getData() {
    return mData;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutLoadingBinding>inflateInternal(inflater, R.layout.layout_loading, null, false, component);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is the root of layout_loading, then casts
    // the result.
    return (LayoutLoadingBinding)bind(component, view, R.layout.layout_loading);
  }
}
