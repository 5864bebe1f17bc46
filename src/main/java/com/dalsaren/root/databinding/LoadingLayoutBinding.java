/*
 * Declares the typed handle to the loading layout: the loadingView field, the bindable view-model
 * reference and the static entry points that inflate or bind that layout. Subclasses supply
 * setViewModel, which must store into mViewModel because getViewModel reads only that field. The
 * inflate overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * forms that call inflateInternal with R.layout.loading_layout. bind(View) applies the same
 * default before asking ViewDataBinding.bind for the binding of an existing view.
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
import com.dalsaren.root.custom.view.LoadingView;
import com.dalsaren.root.viewmodel.BaseViewModel;

public abstract class LoadingLayoutBinding extends ViewDataBinding {

    @Bindable
    protected BaseViewModel mViewModel;

    @NonNull
    public final LoadingView loadingView;

    protected LoadingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters for the inflated tree.
        return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and no attachment, so the result is a detached view tree.
        return ViewDataBinding.<LoadingLayoutBinding>inflateInternal(inflater, R.layout.loading_layout, null, false, bindingComponent);
    }
    public static LoadingLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoadingLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from loading_layout.
        return ((LoadingLayoutBinding)bind(bindingComponent, view, R.layout.loading_layout));
    }
}
