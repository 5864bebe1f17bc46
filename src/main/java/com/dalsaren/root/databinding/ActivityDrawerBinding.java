/*
 * Declares the activity_drawer layout binding: references to the content container, the drawer
 * layout and the navigation view, plus a bindable ActivityDrawerViewModel. The static inflate and
 * bind methods build or attach an instance through ViewDataBinding, while the concrete subclass
 * decides what setViewModel does with the value.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.DrawerActivityNavigationView;
import com.dalsaren.root.custom.view.HackyDrawerLayout;
import com.dalsaren.root.viewmodel.ActivityDrawerViewModel;

public abstract class ActivityDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HackyDrawerLayout drawerLayout;

  @NonNull
  public final DrawerActivityNavigationView navigationView;

  /**
   * This is written by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected ActivityDrawerViewModel mViewModel;

  /**
   * The views arrive already resolved from the subclass's mapping; the constructor only stores
   * them.
   */
  protected ActivityDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HackyDrawerLayout drawerLayout,
      DrawerActivityNavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }

  public abstract void setViewModel(@Nullable ActivityDrawerViewModel viewModel);

  @Nullable
  public ActivityDrawerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false for attaching, so the returned root is detached.
    return ViewDataBinding.<ActivityDrawerBinding>inflateInternal(inflater, R.layout.activity_drawer, null, false, bindingComponent);
  }

  public static ActivityDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDrawerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which generated binding is created for the view before the cast.
    return (ActivityDrawerBinding)bind(bindingComponent, view, R.layout.activity_drawer);
  }
}
