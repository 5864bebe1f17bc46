/*
 * Declares the typed handle to the recent-search chip layout: the public image view, the bindable
 * RecentSearchItem and static factories. getItem returns whatever the subclass setItem stored in
 * mItem. Each overload lacking a component argument supplies DataBindingUtil.getDefaultComponent()
 * and delegates to the form that names R.layout.recent_search_chip. That form either inflates a
 * new tree or binds one already inflated from that layout.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.models.home.RecentSearchItem;

public abstract class RecentSearchChipBinding extends ViewDataBinding {

    /**
     * The chip's data; null until setItem is called, and the binding pass then writes null query
     * and thumbnail values.
     */
    @Bindable
    protected RecentSearchItem mItem;

    /**
     * The only view exposed publicly; the chip's text view stays private to the implementation.
     */
    @NonNull
    public final AppCompatImageView image;

    protected RecentSearchChipBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    public abstract void setItem(@Nullable RecentSearchItem item);
    @Nullable
    public RecentSearchItem getItem() {
        return mItem;
    }

    @NonNull
    public static RecentSearchChipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecentSearchChipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // attachToRoot true adds the chip to root; false only uses root for layout parameters.
        return ViewDataBinding.<RecentSearchChipBinding>inflateInternal(inflater, R.layout.recent_search_chip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecentSearchChipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecentSearchChipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, leaving the chip detached.
        return ViewDataBinding.<RecentSearchChipBinding>inflateInternal(inflater, R.layout.recent_search_chip, null, false, bindingComponent);
    }
    public static RecentSearchChipBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecentSearchChipBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the view having been inflated from recent_search_chip.
        return ((RecentSearchChipBinding)bind(bindingComponent, view, R.layout.recent_search_chip));
    }
}
