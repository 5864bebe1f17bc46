/*
 * Typed binding for the item_payment_type layout, holding a PlanModel and public references to
 * three text views. Each static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with the item_payment_type resource and casts the result. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent(). The concrete subclass implements setPlanModel, which
 * is expected to store the model and refresh the text views from it.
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

public abstract class ItemPaymentTypeBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsaren.root.view.plans.PlanModel mPlanModel;

    protected ItemPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView moneyLeft, android.widget.TextView sizeName, android.widget.TextView timeLeft
    ) {
        // The three text views are assigned once here so that the public fields can be final.
        super(_bindingComponent, _root, _localFieldCount);
        this.moneyLeft = moneyLeft;
        this.sizeName = sizeName;
        this.timeLeft = timeLeft;
    }

    public abstract void setPlanModel(@Nullable com.dalsaren.root.view.plans.PlanModel planModel);
    @Nullable
    public com.dalsaren.root.view.plans.PlanModel getPlanModel() {
        return mPlanModel;
    }

    // views
    @NonNull
    public final android.widget.TextView moneyLeft;
    @Nullable
    public final android.widget.TextView sizeName;
    @NonNull
    public final android.widget.TextView timeLeft;

    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and calls the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The downcast depends on inflateInternal being given this class's own layout; with
        // attachToRoot true the view is also added to root.
        return (ItemPaymentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the view is returned unattached and no parent layout params are
        // applied.
        return (ItemPaymentTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_type, null, false, bindingComponent);
    }
    @NonNull
    public static ItemPaymentTypeBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaymentTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast only succeeds for a view inflated from
        // item_payment_type.
        return (ItemPaymentTypeBinding)bind(bindingComponent, view, R.layout.item_payment_type);
    }
}
