/*
 * Declares the views of the view_list layout and its BaseListViewModel variable, and offers static
 * factories that inflate that layout or bind an existing view. Each overload without a component
 * argument passes the default data binding component to its deprecated counterpart. That
 * counterpart calls the library's inflateInternal or bind with R.layout.view_list and casts the
 * result. Subclasses supply setViewModel, and getViewModel returns the stored field.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class ViewListBinding extends ViewDataBinding {
    @NonNull
    public final com.dalsaren.root.databinding.EmptyViewBinding emptyLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView list;
    @NonNull
    public final com.dalsaren.root.custom.view.LoadingView loadingView;
    @NonNull
    public final com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom refreshLayout;
    @Bindable
    protected com.dalsaren.root.viewmodel.BaseListViewModel mViewModel;

    protected ViewListBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalsaren.root.databinding.EmptyViewBinding emptyLayout, androidx.recyclerview.widget.RecyclerView list, com.dalsaren.root.custom.view.LoadingView loadingView, com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        // Records the included empty-view binding as contained in this one, so the library treats
        // it as a child of this binding.
        setContainedBinding(this.emptyLayout);
        this.list = list;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseListViewModel viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.BaseListViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_list, root, attachToRoot, component);
    }
    @NonNull
    public static ViewListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view comes back detached, and no
        // parent layout params are applied.
        return (ViewListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_list, null, false, component);
    }
    @NonNull
    public static ViewListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view_list hierarchy that is already inflated instead of
        // inflating a new one.
        return (ViewListBinding)bind(component, view, R.layout.view_list);
    }
}
