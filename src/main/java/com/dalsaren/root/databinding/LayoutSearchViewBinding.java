/*
 * Exposes the five views of R.layout.layout_search_view as public final fields: an edit text plus
 * image views for clear, close, settings and voice. The class declares no bindable variable. Every
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or bind with that layout
 * id, and DataBindingUtil.getDefaultComponent() is supplied where no component is given.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class LayoutSearchViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchViewClear;

  @NonNull
  public final AppCompatImageView searchViewClose;

  @NonNull
  public final AppCompatImageView searchViewSettings;

  @NonNull
  public final AppCompatEditText searchViewText;

  @NonNull
  public final AppCompatImageView searchViewVoice;

  /**
   * A subclass passes in the views it found in the inflated tree and its local field count.
   */
  protected LayoutSearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchViewClear, AppCompatImageView searchViewClose,
      AppCompatImageView searchViewSettings, AppCompatEditText searchViewText,
      AppCompatImageView searchViewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchViewClear = searchViewClear;
    this.searchViewClose = searchViewClose;
    this.searchViewSettings = searchViewSettings;
    this.searchViewText = searchViewText;
    this.searchViewVoice = searchViewVoice;
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root, and otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutSearchViewBinding>inflateInternal(inflater, R.layout.layout_search_view, null, false, component);
  }

  @NonNull
  public static LayoutSearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view that is the root of layout_search_view and casts the binding found or created
    // for it.
    return (LayoutSearchViewBinding)bind(component, view, R.layout.layout_search_view);
  }
}
