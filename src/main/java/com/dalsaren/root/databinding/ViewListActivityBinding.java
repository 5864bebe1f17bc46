/*
 * Abstract typed binding for view_list_activity, exposing its LinearLayout root, Toolbar and the
 * included ViewListBinding, plus a bindable BaseListViewModel. The constructor registers the
 * included binding as contained, so it follows this binding's rebinds. Every inflate and bind
 * overload ends in inflateInternal or bind with the view_list_activity layout id; those without a
 * component use the default one. A concrete subclass implements setViewModel and decides which
 * views the model drives.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

/**
 * Typed handle on view_list_activity: the root, the toolbar, the included view_list, and the
 * bindable list view model.
 */
public abstract class ViewListActivityBinding extends ViewDataBinding {
    /**
     * The included layout's own binding, not a plain View; its views are reached through it.
     */
    @NonNull
    public final com.dalsaren.root.databinding.ViewListBinding listLayout;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Stored by the concrete setViewModel; read at binding time and may be null.
     */
    @Bindable
    protected com.dalsaren.root.viewmodel.BaseListViewModel mViewModel;

    protected ViewListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dalsaren.root.databinding.ViewListBinding listLayout, android.widget.LinearLayout llRoot, androidx.appcompat.widget.Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        // Marks listLayout as held by this binding, so executing this binding's pending work also
        // executes the included one's.
        setContainedBinding(this.listLayout);
        this.llRoot = llRoot;
        this.toolbar = toolbar;
    }
    /**
     * Implementations store the model, flag it dirty and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseListViewModel viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.BaseListViewModel getViewModel() {
        // Last model passed to setViewModel, or null before one is set.
        return mViewModel;
    }
    @NonNull
    public static ViewListActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Explicit cast of the generic inflateInternal result; holds only for this layout's
        // binding.
        return (ViewListActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_list_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ViewListActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewListActivityBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_list_activity, null, false, component);
    }
    @NonNull
    public static ViewListActivityBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewListActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's binding is of another layout.
        return (ViewListActivityBinding)bind(component, view, R.layout.view_list_activity);
    }
}
