/*
 * Declares the typed handle for the auth action bar layout: six view references fixed at
 * construction, a nullable auth-bar view model, and static factories that inflate auth_action_bar
 * or wrap an already inflated view. The support screen bindings in this package hold it as an
 * included child and pass it their auth-bar model through setViewModel, then run its pending
 * bindings.
 */
package com.dalsaren.root.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class AuthActionBarBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Holds the current auth-bar model for getViewModel; subclasses write it in setViewModel, and
     * the support bindings may pass null when their own model is absent.
     */
    @Nullable
    @Bindable
    protected com.dalsaren.root.viewmodel.AuthBarViewModel mViewModel;

    /**
     * The third argument is handed to the base class as the count of observed local slots; each
     * view argument is stored unchanged in its final field.
     */
    protected AuthActionBarBinding(@Nullable Object _bindingComponent, @NonNull android.view.View v, int id, @NonNull androidx.core.widget.ContentLoadingProgressBar authActionLoading, @NonNull androidx.appcompat.widget.AppCompatImageView ivAlternativeAction, @NonNull androidx.appcompat.widget.AppCompatImageView ivNext, @NonNull android.widget.FrameLayout llAuthAction, @NonNull android.widget.RelativeLayout rlActionBlock, @NonNull android.widget.TextView tvAuthAction) {
        super(_bindingComponent, v, id);
        this.authActionLoading = authActionLoading;
        
        this.ivAlternativeAction = ivAlternativeAction;
        
        this.ivNext = ivNext;
        
        this.llAuthAction = llAuthAction;
        
        this.rlActionBlock = rlActionBlock;
        
        this.tvAuthAction = tvAuthAction;
        
    }

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar authActionLoading;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAlternativeAction;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNext;

    @NonNull
    public final android.widget.FrameLayout llAuthAction;

    @NonNull
    public final android.widget.RelativeLayout rlActionBlock;

    @NonNull
    public final android.widget.TextView tvAuthAction;

    /**
     * Returns the stored model without side effects; null until a model has been set.
     */
    @Nullable
    public com.dalsaren.root.viewmodel.AuthBarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Left to the subclass, which decides how a new model is observed and when the views are
     * rebound.
     */
    public abstract void setViewModel(@Nullable com.dalsaren.root.viewmodel.AuthBarViewModel viewModel);

    @NonNull
    public static com.dalsaren.root.databinding.AuthActionBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component to the deprecated overload, which calls
        // inflateInternal on auth_action_bar.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.dalsaren.root.databinding.AuthActionBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (com.dalsaren.root.databinding.AuthActionBarBinding) androidx.databinding.ViewDataBinding.<com.dalsaren.root.databinding.AuthActionBarBinding>inflateInternal(inflater, com.dalsaren.root.R.layout.auth_action_bar, root, attachToRoot, component);
    }

    @NonNull
    public static com.dalsaren.root.databinding.AuthActionBarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static com.dalsaren.root.databinding.AuthActionBarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller attaches the returned root
        // itself.
        return (com.dalsaren.root.databinding.AuthActionBarBinding) androidx.databinding.ViewDataBinding.<com.dalsaren.root.databinding.AuthActionBarBinding>inflateInternal(inflater, com.dalsaren.root.R.layout.auth_action_bar, null, false, component);
    }

    public static com.dalsaren.root.databinding.AuthActionBarBinding bind(@NonNull android.view.View view) {
        // Uses the default component; the view must come from auth_action_bar.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.dalsaren.root.databinding.AuthActionBarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view against auth_action_bar and casts the result to this type.
        return (com.dalsaren.root.databinding.AuthActionBarBinding)bind(component, view, com.dalsaren.root.R.layout.auth_action_bar);
    }
}
