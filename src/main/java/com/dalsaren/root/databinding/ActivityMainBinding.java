/*
 * Declares the home screen's typed view fields and the factories that inflate or bind the
 * activity_main layout into a concrete binding. Each static factory defers to ViewDataBinding,
 * which creates the binding for that layout and returns it as this type. The constructor only
 * stores the views that the concrete binding maps. The view model lives in a protected field that
 * getViewModel reads and the abstract setViewModel fills in.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.SearchView;
import com.dalsaren.root.view.main.MainViewModel;
import com.dalsaren.root.view.main.banners.BannerView;
import com.google.android.material.tabs.TabLayout;

/**
 * View references for the home screen; the subclass supplies setViewModel and the binding logic.
 * searchContainer holds the search view and the suggestions container and is shown only while a
 * search is being typed.
 */
@SuppressWarnings(value = "all")
public abstract class ActivityMainBinding extends ViewDataBinding {

  @Bindable
  protected MainViewModel mViewModel;

  @NonNull
  public final RecyclerView collectionsList;
  @NonNull
  public final TabLayout collectionsTabs;
  @NonNull
  public final TextView freeFilesLabel;
  @NonNull
  public final RecyclerView freeFilesList;
  @NonNull
  public final RecyclerView mediaTypeList;
  @NonNull
  public final TabLayout mediaTypeTabs;
  @NonNull
  public final TextView recentlySearchesLabel;
  @NonNull
  public final RecyclerView recentlySearchesList;
  @NonNull
  public final TextView recentlyViewedLabel;
  @NonNull
  public final RecyclerView recentlyViewedList;
  @NonNull
  public final FrameLayout rootContainer;
  @NonNull
  public final NestedScrollView scrollContainer;
  @NonNull
  public final CardView searchContainer;
  @NonNull
  public final FrameLayout searchSuggestions;
  @NonNull
  public final SearchView searchView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final BannerView viewPager;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its observer slots with it; each
   * view argument is stored unchanged in the matching final field.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView collectionsList, TabLayout collectionsTabs, TextView freeFilesLabel,
      RecyclerView freeFilesList, RecyclerView mediaTypeList, TabLayout mediaTypeTabs,
      TextView recentlySearchesLabel, RecyclerView recentlySearchesList,
      TextView recentlyViewedLabel, RecyclerView recentlyViewedList, FrameLayout rootContainer,
      NestedScrollView scrollContainer, CardView searchContainer, FrameLayout searchSuggestions,
      SearchView searchView, Toolbar toolbar, BannerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collectionsList = collectionsList;
    this.collectionsTabs = collectionsTabs;
    this.freeFilesLabel = freeFilesLabel;
    this.freeFilesList = freeFilesList;
    this.mediaTypeList = mediaTypeList;
    this.mediaTypeTabs = mediaTypeTabs;
    this.recentlySearchesLabel = recentlySearchesLabel;
    this.recentlySearchesList = recentlySearchesList;
    this.recentlyViewedLabel = recentlyViewedLabel;
    this.recentlyViewedList = recentlyViewedList;
    this.rootContainer = rootContainer;
    this.scrollContainer = scrollContainer;
    this.searchContainer = searchContainer;
    this.searchSuggestions = searchSuggestions;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the concrete binding, which decides how a new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main with root as the parent, attaching it only if
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, so layout params that a parent would supply
    // are not applied to the root view.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated activity_main view; the base method looks up the binding by this
    // layout id.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
