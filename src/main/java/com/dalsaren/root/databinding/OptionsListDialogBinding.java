/*
 * Declares the typed handle to the options list dialog layout: the lvOptions ListView, the
 * bindable OptionListDialogViewModel reference and static factories. getViewModel returns whatever
 * the subclass setter last stored in mViewModel. Each inflate or bind overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent(). It then delegates to the overload that
 * names R.layout.options_list_dialog, so all entry points target that one layout.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.OptionListDialogViewModel;

public abstract class OptionsListDialogBinding extends ViewDataBinding {

    /**
     * Set only through the abstract setViewModel; null until a model is given.
     */
    @Bindable
    protected OptionListDialogViewModel mViewModel;

    @NonNull
    public final ListView lvOptions;

    protected OptionsListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView lvOptions) {
        super(_bindingComponent, _root, _localFieldCount);
        // Public and final: callers reach the list directly through this reference, which never
        // changes after construction.
        this.lvOptions = lvOptions;
    }
    public abstract void setViewModel(@Nullable OptionListDialogViewModel viewModel);
    @Nullable
    public OptionListDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.<OptionsListDialogBinding>inflateInternal(inflater, R.layout.options_list_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OptionsListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent: the returned tree is detached and has no parent layout parameters.
        return ViewDataBinding.<OptionsListDialogBinding>inflateInternal(inflater, R.layout.options_list_dialog, null, false, bindingComponent);
    }
    public static OptionsListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OptionsListDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view inflated from options_list_dialog, which the cast relies on.
        return ((OptionsListDialogBinding)bind(bindingComponent, view, R.layout.options_list_dialog));
    }
}
