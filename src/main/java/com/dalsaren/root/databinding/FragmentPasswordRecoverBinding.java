/*
 * Provides typed access to the views of the fragment_password_recover layout and to one bindable
 * PasswordRestoreViewModel. The views arrive once through the constructor and are final. The view
 * model setter is abstract and left to a concrete subclass, while getViewModel returns the stored
 * field. The header bar is held as the binding of an included layout rather than as a plain view.
 * Instances come from the static inflate and bind factories, which pass this layout id and a
 * DataBindingComponent to ViewDataBinding.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;
import com.dalsaren.root.viewmodel.PasswordRestoreViewModel;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentPasswordRecoverBinding extends ViewDataBinding {

    @Bindable
    protected PasswordRestoreViewModel mViewModel;

    /**
     * Binding of the included auth action bar layout, so callers reach the bar's views through it
     * rather than through plain fields here.
     */
    @NonNull
    public final AuthActionBarBinding authBar;

    @NonNull
    public final ContentLoadingProgressBar buyLoading;

    @NonNull
    public final FrameLayout card;

    @NonNull
    public final TextView fragmentSignupAgreement;

    @NonNull
    public final TextView passRecoveryButton;

    @NonNull
    public final AppCompatEditText passRecoveryEmail;

    @NonNull
    public final TextView passRecoveryHeader;

    @NonNull
    public final TextView passwordRecoverTextWith;

    @NonNull
    public final TextInputLayout recoveryEmailTextInputLayout;

    @NonNull
    public final TextInputLayout recoveryLoginTextInputLayout;

    @NonNull
    public final AppCompatEditText recoveryUsername;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvHeaderText;

    @NonNull
    public final TextView tvTextCaption;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
     * binding tracks.
     */
    protected FragmentPasswordRecoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AuthActionBarBinding authBar, ContentLoadingProgressBar buyLoading, FrameLayout card,
        TextView fragmentSignupAgreement, TextView passRecoveryButton, AppCompatEditText passRecoveryEmail,
        TextView passRecoveryHeader, TextView passwordRecoverTextWith, TextInputLayout recoveryEmailTextInputLayout,
        TextInputLayout recoveryLoginTextInputLayout, AppCompatEditText recoveryUsername,
        NestedScrollView scrollView, TextView tvHeaderText, TextView tvTextCaption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authBar = authBar;
        // Registers this binding as the container of the bar's binding, so rebind requests from
        // the bar are routed through this binding instead of being scheduled on their own.
        setContainedBinding(this.authBar);
        this.buyLoading = buyLoading;
        this.card = card;
        this.fragmentSignupAgreement = fragmentSignupAgreement;
        this.passRecoveryButton = passRecoveryButton;
        this.passRecoveryEmail = passRecoveryEmail;
        this.passRecoveryHeader = passRecoveryHeader;
        this.passwordRecoverTextWith = passwordRecoverTextWith;
        this.recoveryEmailTextInputLayout = recoveryEmailTextInputLayout;
        this.recoveryLoginTextInputLayout = recoveryLoginTextInputLayout;
        this.recoveryUsername = recoveryUsername;
        this.scrollView = scrollView;
        this.tvHeaderText = tvHeaderText;
        this.tvTextCaption = tvTextCaption;
    }

    /**
     * Abstract because storing the model must also mark the binding dirty and schedule a rebind,
     * which the concrete subclass does.
     */
    public abstract void setViewModel(@Nullable PasswordRestoreViewModel viewModel);

    @Nullable
    public PasswordRestoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the process-wide default DataBindingComponent; with attachToRoot false, root only
     * supplies layout parameters and the caller adds the returned view itself.
     */
    @NonNull
    public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal build the binding for this layout id and
        // return it as this type.
        return ViewDataBinding.<FragmentPasswordRecoverBinding>inflateInternal(inflater, R.layout.fragment_password_recover, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root view gets default layout parameters until it is
     * attached somewhere.
     */
    @Deprecated
    @NonNull
    public static FragmentPasswordRecoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPasswordRecoverBinding>inflateInternal(inflater, R.layout.fragment_password_recover, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static FragmentPasswordRecoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPasswordRecoverBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding looks up the binding class for this layout id, and the result is cast
        // back to this type.
        return (FragmentPasswordRecoverBinding)bind(component, view, R.layout.fragment_password_recover);
    }
}
