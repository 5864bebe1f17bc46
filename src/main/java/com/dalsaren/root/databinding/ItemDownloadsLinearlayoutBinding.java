/*
 * Declares the typed handle for the download list row. It holds six non-null view references,
 * three bindable variables (a purchase, a row click listener and a download listener) and static
 * factories that inflate or bind the row layout. The view fields are fixed at construction. The
 * variables change only through the abstract setters, whose implementation records which one
 * changed and schedules a rebind. Getters return whatever was last set, possibly null. Each
 * factory without a component argument forwards to its deprecated counterpart with
 * DataBindingUtil's default component.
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

public abstract class ItemDownloadsLinearlayoutBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the mapped view array, so callers can use them
     * directly without looking views up.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView idAction;
    @NonNull
    public final android.widget.RelativeLayout idBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idDownloadDate;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView idImageName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView idPhoto;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView plansDivider;
    /**
     * Protected so the subclass setters can write them and its executeBindings can read them;
     * writing them directly would skip the dirty bit and the rebind.
     */
    @Bindable
    protected android.view.View.OnClickListener mClickListener;
    @Bindable
    protected android.view.View.OnClickListener mDownloadListener;
    @Bindable
    protected com.dalsaren.root.models.Purchase mPurchase;

    /**
     * _localFieldCount tells the base class how many observable slots to track. Each view argument
     * must already be cast to its widget type.
     */
    protected ItemDownloadsLinearlayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView idAction
        , android.widget.RelativeLayout idBg
        , androidx.appcompat.widget.AppCompatTextView idDownloadDate
        , androidx.appcompat.widget.AppCompatTextView idImageName
        , androidx.appcompat.widget.AppCompatImageView idPhoto
        , androidx.appcompat.widget.AppCompatImageView plansDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idAction = idAction;
        this.idBg = idBg;
        this.idDownloadDate = idDownloadDate;
        this.idImageName = idImageName;
        this.idPhoto = idPhoto;
        this.plansDivider = plansDivider;
    }
    /**
     * Implementations store the value and mark it dirty; the views change on the next rebind, not
     * during this call.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener ClickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }
    public abstract void setDownloadListener(@Nullable android.view.View.OnClickListener DownloadListener);
    @Nullable
    public android.view.View.OnClickListener getDownloadListener() {
        return mDownloadListener;
    }
    public abstract void setPurchase(@Nullable com.dalsaren.root.models.Purchase Purchase);
    @Nullable
    public com.dalsaren.root.models.Purchase getPurchase() {
        return mPurchase;
    }
    @NonNull
    public static ItemDownloadsLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDownloadsLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.item_downloads_linearlayout and returns its binding;
        // the cast assumes that layout is bound to this type.
        return (ItemDownloadsLinearlayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_downloads_linearlayout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDownloadsLinearlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDownloadsLinearlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemDownloadsLinearlayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_downloads_linearlayout, null, false, bindingComponent);
    }
    @NonNull
    public static ItemDownloadsLinearlayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemDownloadsLinearlayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemDownloadsLinearlayoutBinding)bind(bindingComponent, view, R.layout.item_downloads_linearlayout);
    }
}
