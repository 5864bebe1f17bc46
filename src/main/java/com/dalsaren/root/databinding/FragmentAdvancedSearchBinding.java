/*
 * Holds the advanced search screen's views and its view model for the phone and sw600dp bindings
 * that extend it. The constructor stores each view as handed in and registers searchUi as a
 * contained binding. The view model is written by the subclass setViewModel and read back through
 * getViewModel. All inflate and bind variants resolve to the fragment_advanced_search layout.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.dalsaren.root.R;
import com.dalsaren.root.view.advancedsearch.FragmentAdvancedSearchViewmodel;

/**
 * Base binding for the advanced search screen. searchUi is the included search form; the card
 * frame (nestedScroll, prlNestedParent) and the reset/search buttons exist only in the tablet
 * layouts and are null on phones, where the toolbar menu carries those actions.
 */
@SuppressWarnings(value = "all")
public abstract class FragmentAdvancedSearchBinding extends ViewDataBinding {
  @Nullable
  public final NestedScrollView nestedScroll;

  @Nullable
  public final PercentRelativeLayout prlNestedParent;

  @Nullable
  public final View rlButtons;

  @NonNull
  public final FragmentAdvancedSearchContentBinding searchUi;

  @NonNull
  public final Toolbar toolbar;

  @Nullable
  public final TextView tvReset;

  @Nullable
  public final TextView tvSearch;

  /**
   * Written only by a subclass setViewModel and returned unchanged by getViewModel, so it stays
   * null until a model is set.
   */
  @Bindable
  protected FragmentAdvancedSearchViewmodel mViewModel;

  protected FragmentAdvancedSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView nestedScroll, PercentRelativeLayout prlNestedParent,
      View rlButtons, FragmentAdvancedSearchContentBinding searchUi, Toolbar toolbar,
      TextView tvReset, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nestedScroll = nestedScroll;
    this.prlNestedParent = prlNestedParent;
    this.rlButtons = rlButtons;
    this.searchUi = searchUi;
    // Makes this binding the container of the form's binding, so rebind requests raised by the
    // form are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.searchUi);
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.tvSearch = tvSearch;
  }

  /**
   * Both concrete bindings register the model, store it in mViewModel and hand it to searchUi on
   * their next pass.
   */
  public abstract void setViewModel(@Nullable FragmentAdvancedSearchViewmodel viewModel);

  @Nullable
  public FragmentAdvancedSearchViewmodel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed to inflateInternal as the DataBindingComponent for this inflation; the
   * three-argument form supplies the default one instead.
   */
  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchBinding>inflateInternal(inflater, R.layout.fragment_advanced_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAdvancedSearchBinding>inflateInternal(inflater, R.layout.fragment_advanced_search, null, false, component);
  }

  public static FragmentAdvancedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated fragment_advanced_search layout; the result is cast to
   * this type.
   */
  @Deprecated
  public static FragmentAdvancedSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAdvancedSearchBinding)bind(component, view, R.layout.fragment_advanced_search);
  }
}
