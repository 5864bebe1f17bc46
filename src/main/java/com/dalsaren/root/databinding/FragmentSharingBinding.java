/*
 * Abstract binding for the fragment_sharing layout that exposes a RecyclerView and holds a
 * SharingDialogViewModel. Subclasses decide what setViewModel does, while getViewModel just
 * returns the stored field. Every inflate and bind overload goes through
 * ViewDataBinding.inflateInternal or bind with the fragment_sharing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.SharingDialogViewModel;

public abstract class FragmentSharingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView gvSharing;
    /**
     * Protected so the concrete subclass can store the value in its setViewModel. It stays null
     * until that is called.
     */
    @Bindable
    protected SharingDialogViewModel mViewModel;

    protected FragmentSharingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView gvSharing) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gvSharing = gvSharing;
    }

    /**
     * Each concrete layout binding supplies its own handling, such as flagging a rebind or only
     * storing the value.
     */
    public abstract void setViewModel(@Nullable SharingDialogViewModel viewModel);

    @Nullable
    public SharingDialogViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic inflateInternal infers the return type, and it holds only for a binding made
        // from fragment_sharing.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sharing, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSharingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached view for the caller to place.
        return ViewDataBinding.<FragmentSharingBinding>inflateInternal(inflater, R.layout.fragment_sharing, null, false, component);
    }

    public static FragmentSharingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSharingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_sharing; bind chooses the
        // binding class from that layout id.
        return (FragmentSharingBinding)bind(component, view, R.layout.fragment_sharing);
    }
}
