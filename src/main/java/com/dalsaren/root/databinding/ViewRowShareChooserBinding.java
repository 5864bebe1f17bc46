/*
 * Declares the row binding for the view_row_share_chooser layout: a logo ImageView, a title
 * TextView and a SharingChooserItemViewModel variable. Static factories inflate that layout or
 * bind an existing view. The overloads without a component pass the default data binding component
 * to the deprecated ones, which call the library with R.layout.view_row_share_chooser and cast the
 * result.
 */
package com.dalsaren.root.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class ViewRowShareChooserBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView sharingLogo;
    @NonNull
    public final android.widget.TextView title;
    @Bindable
    protected com.dalsaren.root.viewmodel.SharingChooserItemViewModel mViewModel;

    protected ViewRowShareChooserBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView sharingLogo, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sharingLogo = sharingLogo;
        this.title = title;
    }
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.SharingChooserItemViewModel viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.SharingChooserItemViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ViewRowShareChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRowShareChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the new row is added to the given parent as part of
        // inflation.
        return (ViewRowShareChooserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_row_share_chooser, root, attachToRoot, component);
    }
    @NonNull
    public static ViewRowShareChooserBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRowShareChooserBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ViewRowShareChooserBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_row_share_chooser, null, false, component);
    }
    @NonNull
    public static ViewRowShareChooserBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRowShareChooserBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a row that is already inflated, for example one being reused.
        return (ViewRowShareChooserBinding)bind(component, view, R.layout.view_row_share_chooser);
    }
}
