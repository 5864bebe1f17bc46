/*
 * Typed binding for the item_media_details_image layout, holding a RelatedImageVM view model and a
 * public reference to its SquareImageView. All static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with that layout resource and cast the result. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(). The concrete subclass implements
 * setViewModel so that storing a model also schedules the rebind that shows its image.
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

public abstract class ItemMediaDetailsImageBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM mViewModel;

    protected ItemMediaDetailsImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalsaren.root.custom.view.SquareImageView image
    ) {
        // Taking the image view as a constructor argument lets the public field stay final.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.mediaDetails.RelatedImageVM getViewModel() {
        return mViewModel;
    }

    // views
    @NonNull
    public final com.dalsaren.root.custom.view.SquareImageView image;

    @NonNull
    public static ItemMediaDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The downcast depends on inflateInternal being given this class's own layout; with
        // attachToRoot true the new view is added to root.
        return (ItemMediaDetailsImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_details_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMediaDetailsImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflated without a parent, so nothing is attached and no parent layout params are
        // applied.
        return (ItemMediaDetailsImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_details_image, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMediaDetailsImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsImageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that already exists; the cast succeeds only for a view inflated from
        // item_media_details_image.
        return (ItemMediaDetailsImageBinding)bind(bindingComponent, view, R.layout.item_media_details_image);
    }
}
