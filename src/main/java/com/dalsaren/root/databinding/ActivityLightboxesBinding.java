/*
 * Declares handles for the lightbox screen (a floating action button, a toolbar and an included
 * list layout binding), plus the bindable view model and factories that inflate or bind the
 * lightboxes layout. The included ViewListBinding is registered with this binding at construction,
 * so its rebind requests go through this binding.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.LightBoxActivityVM;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ActivityLightboxesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabNewFolder;

  /**
   * Binding of the included list layout rather than a plain view. Its own fields give access to
   * the list's views.
   */
  @NonNull
  public final ViewListBinding listLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a subclass setter stores a view model.
   */
  @Bindable
  protected LightBoxActivityVM mViewModel;

  protected ActivityLightboxesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabNewFolder, ViewListBinding listLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabNewFolder = fabNewFolder;
    this.listLayout = listLayout;
    // Must run after the assignment because it registers the included binding just stored. Without
    // it the included layout would schedule its own rebinds independently.
    setContainedBinding(this.listLayout);
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LightBoxActivityVM viewModel);

  @Nullable
  public LightBoxActivityVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLightboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Picks the default binding component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLightboxesBinding>inflateInternal(inflater, R.layout.activity_lightboxes, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLightboxesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLightboxesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is supplied, so the hierarchy is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLightboxesBinding>inflateInternal(inflater, R.layout.activity_lightboxes, null, false, component);
  }

  public static ActivityLightboxesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLightboxesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind create the matching concrete binding for an existing view,
    // whose result is cast to this type.
    return (ActivityLightboxesBinding)bind(component, view, R.layout.activity_lightboxes);
  }
}
