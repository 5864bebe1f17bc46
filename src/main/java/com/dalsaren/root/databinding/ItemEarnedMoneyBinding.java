/*
 * Declares the typed handle for the earned-money row: a header text view, an icon image view and
 * one bindable PlanModel, plus static factories that inflate or bind item_earned_money. The view
 * model is set through the abstract setter and returned unchanged by the getter. Factories without
 * a component argument forward to their deprecated overloads using DataBindingUtil's default
 * component.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class ItemEarnedMoneyBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView plansHeader;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plansIcon;
    /**
     * Written only through setViewModel. Null is allowed; the implementation then hides the icon
     * and shows no header text.
     */
    @Bindable
    protected com.dalsaren.root.view.plans.PlanModel mViewModel;

    /**
     * Stores the two mapped views once; they stay the same for the lifetime of the binding.
     */
    protected ItemEarnedMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView plansHeader
        , androidx.appcompat.widget.AppCompatImageView plansIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.plansHeader = plansHeader;
        this.plansIcon = plansIcon;
    }
    public abstract void setViewModel(@Nullable com.dalsaren.root.view.plans.PlanModel ViewModel);
    @Nullable
    public com.dalsaren.root.view.plans.PlanModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemEarnedMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEarnedMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemEarnedMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_earned_money, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEarnedMoneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEarnedMoneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemEarnedMoneyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_earned_money, null, false, bindingComponent);
    }
    @NonNull
    public static ItemEarnedMoneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemEarnedMoneyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemEarnedMoneyBinding)bind(bindingComponent, view, R.layout.item_earned_money);
    }
}
