/*
 * Typed binding for the item_more layout, holding a MoreSimilarViewModel and public references to
 * six views: four guidelines, a ConstraintLayout and a SquareImageView. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with the item_more resource and
 * casts the result. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass implements setViewModel and attaches the model's click listener to the image.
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

public abstract class ItemMoreBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel mViewModel;

    protected ItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline bGuide, androidx.constraintlayout.widget.ConstraintLayout frameLayout, com.dalsaren.root.custom.view.SquareImageView image, androidx.constraintlayout.widget.Guideline lGuide, androidx.constraintlayout.widget.Guideline rGuide, androidx.constraintlayout.widget.Guideline tGuide
    ) {
        // All six views arrive through the constructor so each public field can be final; the
        // subclass decides which mapped slot feeds each parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.bGuide = bGuide;
        this.frameLayout = frameLayout;
        this.image = image;
        this.lGuide = lGuide;
        this.rGuide = rGuide;
        this.tGuide = tGuide;
    }

    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel viewModel);
    @Nullable
    public com.dalsaren.root.viewmodel.mediaDetails.MoreSimilarViewModel getViewModel() {
        return mViewModel;
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.Guideline bGuide;
    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout frameLayout;
    @Nullable
    public final com.dalsaren.root.custom.view.SquareImageView image;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline rGuide;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline tGuide;

    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal receiving R.layout.item_more; with attachToRoot true
        // the new view is added to root.
        return (ItemMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so no parent layout params apply and the view is returned
        // unattached.
        return (ItemMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_more, null, false, bindingComponent);
    }
    @NonNull
    public static ItemMoreBinding bind(@NonNull View view) {
        // Same as the two-argument bind, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view; the cast only succeeds for a view inflated from item_more.
        return (ItemMoreBinding)bind(bindingComponent, view, R.layout.item_more);
    }
}
