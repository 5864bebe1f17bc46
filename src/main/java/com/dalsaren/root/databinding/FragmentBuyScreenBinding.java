/*
 * Holds typed references to the views of the buy screen layout and the BuyScreenVM bound to it,
 * and offers static factories that inflate that layout or attach to an existing view. Subclasses
 * pass the views in through the constructor and implement setViewModel; the inflate and bind
 * methods hand back an instance for the fragment_buy_screen layout. The view fields are final and
 * set once, while the view model can be replaced at any time.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.view.fragments.gallery.BuyScreenVM;

public abstract class FragmentBuyScreenBinding extends ViewDataBinding {
    @NonNull
    public final Button buy;

    @NonNull
    public final ContentLoadingProgressBar buyLoading;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final AppCompatImageView ivDownloadIc;

    @NonNull
    public final AppCompatImageView ivSizeIc;

    @NonNull
    public final AppCompatSpinner mediaSize;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RelativeLayout parent;

    @NonNull
    public final AppCompatSpinner paymentType;

    @NonNull
    public final TextView tvDownloadPh;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvPriceDesc;

    @NonNull
    public final TextView tvSizePh;

    /**
     * Annotated as bindable so changes to it can be observed through getViewModel.
     */
    @Bindable
    protected BuyScreenVM mViewModel;

    /**
     * _localFieldCount is how many observable fields the subclass tracks; the views arrive already
     * found in the inflated layout and are only stored here.
     */
    protected FragmentBuyScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button buy, ContentLoadingProgressBar buyLoading, TextView headerText, ImageView itemImage,
        AppCompatImageView ivDownloadIc, AppCompatImageView ivSizeIc, AppCompatSpinner mediaSize,
        NestedScrollView nestedScroll, RelativeLayout parent, AppCompatSpinner paymentType,
        TextView tvDownloadPh, TextView tvPrice, TextView tvPriceDesc, TextView tvSizePh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buy = buy;
        this.buyLoading = buyLoading;
        this.headerText = headerText;
        this.itemImage = itemImage;
        this.ivDownloadIc = ivDownloadIc;
        this.ivSizeIc = ivSizeIc;
        this.mediaSize = mediaSize;
        this.nestedScroll = nestedScroll;
        this.parent = parent;
        this.paymentType = paymentType;
        this.tvDownloadPh = tvDownloadPh;
        this.tvPrice = tvPrice;
        this.tvPriceDesc = tvPriceDesc;
        this.tvSizePh = tvSizePh;
    }

    /**
     * Each subclass decides how the new model is observed and when views are refreshed.
     */
    public abstract void setViewModel(@Nullable BuyScreenVM viewModel);

    @Nullable
    public BuyScreenVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBuyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root is used only for layout parameters and the returned
        // view is not added to it.
        return ViewDataBinding.<FragmentBuyScreenBinding>inflateInternal(inflater, R.layout.fragment_buy_screen, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBuyScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBuyScreenBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the inflated root has no layout parameters from a container and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentBuyScreenBinding>inflateInternal(inflater, R.layout.fragment_buy_screen, null, false, component);
    }

    public static FragmentBuyScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBuyScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // Ties the binding to an already inflated view; the cast assumes the view was inflated
        // from fragment_buy_screen.
        return (FragmentBuyScreenBinding)bind(component, view, R.layout.fragment_buy_screen);
    }
}
