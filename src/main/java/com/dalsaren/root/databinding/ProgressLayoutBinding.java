/*
 * Declares the typed handle to the progress layout: the progressContainer FrameLayout, the
 * ProgressView inside it, the bindable BaseViewModel reference and static factories. The subclass
 * setter stores into mViewModel, which getViewModel returns. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the forms that call inflateInternal or
 * bind with R.layout.progress_layout. Every entry point therefore targets that layout or a view
 * already inflated from it.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.custom.view.ProgressView;
import com.dalsaren.root.viewmodel.BaseViewModel;

public abstract class ProgressLayoutBinding extends ViewDataBinding {

    /**
     * Read by the subclass's binding pass for its isLoading value.
     */
    @Bindable
    protected BaseViewModel mViewModel;

    /**
     * The layout root itself, since the implementation takes it from slot 0 of the mapped views.
     */
    @NonNull
    public final FrameLayout progressContainer;

    @NonNull
    public final ProgressView progressView;

    protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout progressContainer
        , ProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
        this.progressView = progressView;
    }
    public abstract void setViewModel(@Nullable BaseViewModel viewModel);
    @Nullable
    public BaseViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only lends
        // layout parameters.
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.progress_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProgressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the tree comes back detached.
        return ViewDataBinding.<ProgressLayoutBinding>inflateInternal(inflater, R.layout.progress_layout, null, false, bindingComponent);
    }
    public static ProgressLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProgressLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast depends on the view coming from progress_layout.
        return ((ProgressLayoutBinding)bind(bindingComponent, view, R.layout.progress_layout));
    }
}
