/*
 * Declares the binding for the item_home_files layout. It exposes the image view and holds the
 * HomeFileViewModel whose values fill the row. Callers get an instance from one of the inflate or
 * bind factories, then pass a view model to setViewModel. ItemHomeFilesBindingImpl implements
 * setViewModel to mark the binding dirty and schedule a rebind.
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
import com.dalsaren.root.view.main.adapters.HomeFileViewModel;

abstract public class ItemHomeFilesBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView image;
    @Bindable
    protected HomeFileViewModel mViewModel;

    protected ItemHomeFilesBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    /**
     * The implementation stores the model and requests a rebind. Null is accepted and resets the
     * row's text, colors, paddings and visibility to their defaults.
     */
    public abstract void setViewModel(@Nullable HomeFileViewModel viewModel);

    @Nullable
    public HomeFileViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemHomeFilesBinding>inflateInternal(inflater,
                R.layout.item_home_files, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the two-argument overload, so the
        // caller must add the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFilesBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemHomeFilesBinding>inflateInternal(inflater,
                R.layout.item_home_files, null, false, bindingComponent);
    }

    @NonNull
    public static ItemHomeFilesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHomeFilesBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an item_home_files layout, because the result is cast to
        // this type.
        return (ItemHomeFilesBinding)bind(bindingComponent, view, R.layout.item_home_files);
    }
}
