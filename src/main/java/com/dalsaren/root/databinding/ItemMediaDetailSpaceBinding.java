/*
 * Declares the binding for the item_media_detail_space layout. It has no bound views and no
 * variables, so it offers only the factories. The inflate overloads build the layout, optionally
 * inside a parent, and the bind overloads wrap a view already inflated from that layout. The
 * overloads without a binding component supply DataBindingUtil's default one.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

abstract public class ItemMediaDetailSpaceBinding extends ViewDataBinding {
    /**
     * Only forwards to ViewDataBinding, since there are no fields to set.
     */
    protected ItemMediaDetailSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemMediaDetailSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDetailSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemMediaDetailSpaceBinding>inflateInternal(inflater,
                R.layout.item_media_detail_space, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMediaDetailSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add the root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDetailSpaceBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching.
        return ViewDataBinding.<ItemMediaDetailSpaceBinding>inflateInternal(inflater,
                R.layout.item_media_detail_space, null, false, bindingComponent);
    }

    @NonNull
    public static ItemMediaDetailSpaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemMediaDetailSpaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of item_media_detail_space for the cast to succeed.
        return (ItemMediaDetailSpaceBinding) bind(bindingComponent, view, R.layout.item_media_detail_space);
    }
}
