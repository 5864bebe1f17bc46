/*
 * Abstract binding for the item_plan_card layout. It holds the llFrame view and the
 * PlanCategoryViewModel variable, and it leaves the setter to a subclass. Every inflate overload
 * ends in inflateInternal with R.layout.item_plan_card, and every bind overload ends in the base
 * bind for the same layout id. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.PlanCategoryViewModel;

public abstract class ItemPlanCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFrame;

  /**
   * Written only through the subclass setter. The getter returns whatever was last set, which is
   * null before any set.
   */
  @Bindable
  protected PlanCategoryViewModel mViewModel;

  protected ItemPlanCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFrame = llFrame;
  }

  /**
   * The implementation must store the value, mark it dirty and request a rebind for the card to
   * update.
   */
  public abstract void setViewModel(@Nullable PlanCategoryViewModel viewModel);

  @Nullable
  public PlanCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is taken as a plain Object, and attachToRoot decides whether the inflated root
    // is added to the given parent.
    return ViewDataBinding.<ItemPlanCardBinding>inflateInternal(inflater, R.layout.item_plan_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it.
    return ViewDataBinding.<ItemPlanCardBinding>inflateInternal(inflater, R.layout.item_plan_card, null, false, component);
  }

  public static ItemPlanCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlanCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_plan_card, because the lookup is keyed by
    // that layout id.
    return (ItemPlanCardBinding)bind(component, view, R.layout.item_plan_card);
  }
}
