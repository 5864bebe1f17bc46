/*
 * Declares the typed handle for a header row. It exposes no views, only one bindable
 * BaseItemViewModel and the static factories for item_header. Views are reached only through the
 * implementation, which observes the model. The setter is abstract, and the getter returns the
 * last model set, possibly null. Factories without a component argument forward to their
 * deprecated overloads with DataBindingUtil's default component.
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

public abstract class ItemHeaderBinding extends ViewDataBinding {
    @Bindable
    protected com.dalsaren.root.viewmodel.BaseItemViewModel mViewModel;

    /**
     * The implementation passes 1 as _localFieldCount, so the base class keeps one observation
     * slot for the view model.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseItemViewModel ViewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.BaseItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemHeaderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_header, null, false, bindingComponent);
    }
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemHeaderBinding)bind(bindingComponent, view, R.layout.item_header);
    }
}
