/*
 * Abstract binding for the item_plans layout. It exposes the header text, the icon and the
 * second-line text, and it keeps a PlanModel as its bindable viewModel variable. Writing that
 * variable is left to a subclass. Every inflate overload routes to inflateInternal with
 * R.layout.item_plans, and every bind overload uses the same layout id. Overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.plans.PlanModel;

public abstract class ItemPlansBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView plansHeader;

  @NonNull
  public final AppCompatImageView plansIcon;

  @NonNull
  public final AppCompatTextView plansSecondLine;

  /**
   * Holds the last model given to setViewModel, or null before any call. The getter below returns
   * it unchanged.
   */
  @Bindable
  protected PlanModel mViewModel;

  /**
   * The subclass passes the three views in the order header, icon and second line, matching the
   * field order here.
   */
  protected ItemPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView plansHeader, AppCompatImageView plansIcon,
      AppCompatTextView plansSecondLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.plansHeader = plansHeader;
    this.plansIcon = plansIcon;
    this.plansSecondLine = plansSecondLine;
  }

  /**
   * The implementation must flag the change and request a rebind, because assigning the field
   * alone does not refresh the views.
   */
  public abstract void setViewModel(@Nullable PlanModel viewModel);

  @Nullable
  public PlanModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is an untyped Object, and attachToRoot controls whether the new view joins the
    // parent.
    return ViewDataBinding.<ItemPlansBinding>inflateInternal(inflater, R.layout.item_plans, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller places the returned root itself.
    return ViewDataBinding.<ItemPlansBinding>inflateInternal(inflater, R.layout.item_plans, null, false, component);
  }

  public static ItemPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_plans.
    return (ItemPlansBinding)bind(component, view, R.layout.item_plans);
  }
}
