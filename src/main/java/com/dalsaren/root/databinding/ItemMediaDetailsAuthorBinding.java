/*
 * Typed binding for the item_media_details_author layout, holding an Author view model and a
 * public reference to the avatar image view. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout resource and casts the result.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass supplies setViewModel, which stores the model and schedules the rebind that copies it
 * into the views.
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

public abstract class ItemMediaDetailsAuthorBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsaren.root.viewmodel.mediaDetails.Author mViewModel;

    protected ItemMediaDetailsAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView authorAvatar
    ) {
        // The avatar view comes in through the constructor so that the public field can be final
        // and assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.authorAvatar = authorAvatar;
    }

    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.Author viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.mediaDetails.Author getViewModel() {
        return mViewModel;
    }

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView authorAvatar;

    @NonNull
    public static ItemMediaDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal is given this class's own layout resource; with
        // attachToRoot true the inflated view is also added to root.
        return (ItemMediaDetailsAuthorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_details_author, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMediaDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no layout params from a parent are applied and the view is
        // not attached anywhere.
        return (ItemMediaDetailsAuthorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_media_details_author, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMediaDetailsAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaDetailsAuthorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view that has already been inflated; the cast only succeeds if the view came
        // from item_media_details_author.
        return (ItemMediaDetailsAuthorBinding)bind(bindingComponent, view, R.layout.item_media_details_author);
    }
}
