/*
 * Typed entry points for the search_favorite_folders_fragment layout. Each inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with that one layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The class exposes no
 * view fields and no variables, so callers reach the inflated tree only through getRoot().
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Binding for the favourite-folders search fragment layout, with no variables and no views
 * reached by id.
 */
public abstract class SearchFavoriteFoldersFragmentBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the concrete binding watches; the subclass
   * passes 0.
   */
  protected SearchFavoriteFoldersFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static SearchFavoriteFoldersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteFoldersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchFavoriteFoldersFragmentBinding>inflateInternal(inflater, R.layout.search_favorite_folders_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SearchFavoriteFoldersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteFoldersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view whose root layout parameters are
    // not resolved against any parent.
    return ViewDataBinding.<SearchFavoriteFoldersFragmentBinding>inflateInternal(inflater, R.layout.search_favorite_folders_fragment, null, false, component);
  }

  @NonNull
  public static SearchFavoriteFoldersFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchFavoriteFoldersFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout.
    return (SearchFavoriteFoldersFragmentBinding)bind(component, view, R.layout.search_favorite_folders_fragment);
  }
}
