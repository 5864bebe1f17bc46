/*
 * Declares the binding for the login home layout. It holds the three TextViews found in the layout
 * and two bindable click listeners for OK and cancel; subclasses implement the setters, and the
 * getters return the stored fields. Static inflate and bind methods create an instance for
 * R.layout.fragment_login_home, using either the default binding component or a given one.
 */
package com.dalsaren.root.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsaren.root.R;

public abstract class FragmentLoginHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView loginCancel;

    @NonNull
    public final TextView loginHeader;

    /**
     * Stored by the subclass setter; getCancelClick returns whatever was last stored, or null
     * before any set.
     */
    @Bindable
    protected View.OnClickListener mCancelClick;

    @Bindable
    protected View.OnClickListener mOkClick;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected FragmentLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView loginButton, TextView loginCancel, TextView loginHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.loginCancel = loginCancel;
        this.loginHeader = loginHeader;
    }

    public abstract void setCancelClick(@Nullable View.OnClickListener cancelClick);

    @Nullable
    public View.OnClickListener getCancelClick() {
        return mCancelClick;
    }

    public abstract void setOkClick(@Nullable View.OnClickListener okClick);

    @Nullable
    public View.OnClickListener getOkClick() {
        return mOkClick;
    }

    /**
     * Delegates to the four-argument overload, passing the default component from DataBindingUtil.
     */
    @NonNull
    public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginHomeBinding>inflateInternal(inflater, R.layout.fragment_login_home, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent and without attaching to one.
     */
    @NonNull
    public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginHomeBinding>inflateInternal(inflater, R.layout.fragment_login_home, null, false, component);
    }

    @NonNull
    public static FragmentLoginHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated fragment_login_home view and casts the result to this type.
     */
    @Deprecated
    public static FragmentLoginHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLoginHomeBinding)bind(component, view, R.layout.fragment_login_home);
    }
}
