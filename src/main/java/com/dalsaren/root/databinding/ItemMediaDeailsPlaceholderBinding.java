/*
 * Declares the binding for the item_media_deails_placeholder layout, which has no named views and
 * one bindable input, a PlaceHolder. After getting it through inflate or bind, callers pass the
 * placeholder to setViewModel. ItemMediaDeailsPlaceholderBindingImpl implements that setter and
 * schedules a rebind that writes the placeholder's text into the root view.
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
import com.dalsaren.root.viewmodel.mediaDetails.PlaceHolder;

abstract public class ItemMediaDeailsPlaceholderBinding extends ViewDataBinding {
    @Bindable
    protected PlaceHolder mViewModel;

    /**
     * Takes no view arguments, because the concrete binding keeps its only bound view, the root,
     * in a private field.
     */
    protected ItemMediaDeailsPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Null is accepted and clears the root text on the next rebind.
     */
    public abstract void setViewModel(@Nullable PlaceHolder viewModel);

    @Nullable
    public PlaceHolder getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemMediaDeailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDeailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMediaDeailsPlaceholderBinding>inflateInternal(inflater,
                R.layout.item_media_deails_placeholder, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMediaDeailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDeailsPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMediaDeailsPlaceholderBinding>inflateInternal(inflater,
                R.layout.item_media_deails_placeholder, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMediaDeailsPlaceholderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDeailsPlaceholderBinding bind(@NonNull View view,
                                                         @Nullable Object bindingComponent) {
        // The view must be the root of this layout for the cast to succeed.
        return (ItemMediaDeailsPlaceholderBinding) bind(bindingComponent, view, R.layout.item_media_deails_placeholder);
    }
}
