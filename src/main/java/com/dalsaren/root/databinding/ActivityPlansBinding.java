/*
 * Declares the plans screen's views and its ActivityPlansViewModel, plus static factories that
 * either inflate R.layout.activity_plans or bind an existing view. Subclasses supply setViewModel
 * and the binding logic.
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
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.SwipeRefreshLayoutCustom;
import com.dalsaren.root.view.plans.ActivityPlansViewModel;

public abstract class ActivityPlansBinding extends ViewDataBinding {

    @NonNull
    public final LayoutEmptyBinding layoutEmpty;

    @NonNull
    public final LayoutLoadingBinding layoutLoading;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayoutCustom refreshLayout;

    @NonNull
    public final PercentRelativeLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Returned as is by getViewModel; this class never assigns it, so it stays null until a
     * subclass does.
     */
    @Bindable
    protected ActivityPlansViewModel mViewModel;

    protected ActivityPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LayoutEmptyBinding layoutEmpty, LayoutLoadingBinding layoutLoading, RecyclerView list,
        SwipeRefreshLayoutCustom refreshLayout,
        PercentRelativeLayout root, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutEmpty = layoutEmpty;
        // Registers the included empty and loading layouts' bindings with this one as their
        // parent.
        setContainedBinding(this.layoutEmpty);
        this.layoutLoading = layoutLoading;
        setContainedBinding(this.layoutLoading);
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.root = root;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ActivityPlansViewModel viewModel);

    @Nullable
    public ActivityPlansViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Variant without a component uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_plans and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityPlansBinding>inflateInternal(inflater, R.layout.activity_plans, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the inflated layout is not attached to any view.
        return ViewDataBinding.<ActivityPlansBinding>inflateInternal(inflater, R.layout.activity_plans, null, false, component);
    }

    public static ActivityPlansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlansBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of the library's bind for R.layout.activity_plans to this binding type.
        return (ActivityPlansBinding)bind(component, view, R.layout.activity_plans);
    }
}
