/*
 * Declares the binding for the view_radio_button layout, which holds a BaseViewModel variable and
 * exposes no named views. Its static factories either inflate that layout or bind an existing
 * view. The overloads without a component pass the default data binding component to the
 * deprecated ones, which call the library with R.layout.view_radio_button and cast the result.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class ViewRadioButtonBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back by getViewModel.
     */
    @Bindable
    protected com.dalsaren.root.viewmodel.BaseViewModel mViewModel;

    protected ViewRadioButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.BaseViewModel viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.BaseViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewRadioButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_radio_button, root, attachToRoot, component);
    }
    @NonNull
    public static ViewRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRadioButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return (ViewRadioButtonBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_radio_button, null, false, component);
    }
    @NonNull
    public static ViewRadioButtonBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRadioButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewRadioButtonBinding)bind(component, view, R.layout.view_radio_button);
    }
}
